/*
 * Receives ShowTeacherAppraiseEvent and passes its URL to the attached view's showView; between
 * detachView and the next attachView the event is ignored. By EventBus naming, onEvent runs on the
 * thread that posted the event.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import com.zaltenex.edu.module.teacherappraise.event.ShowTeacherAppraiseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

/**
 * 评价老师Presenter
 */

public class TeacherAppraisePresenter extends EventPresenter implements TeacherAppraiseContract.Presenter {
	private static final String TAG = "TeacherAppraisePresenter";
	
	// View
	private TeacherAppraiseContract.View mView;

	public TeacherAppraisePresenter() {
	}

	@Override
	public void attachView(TeacherAppraiseContract.View view) {
		mView = view;
	}

	@Override
	public void detachView() {
		mView = null;
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	public void onEvent(ShowTeacherAppraiseEvent event) {
		if (mView != null) {
			mView.showView(event.getUrl());
		}
	}

}
