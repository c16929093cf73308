/*
 * Decides when the teacher-info page is loaded, shown or refreshed. The constructor copies
 * launcher values once into a UrlParamsModel that every load reuses. attachView then loads the
 * page and applies the current portrait page. EventBus main-thread handlers repeat those steps on
 * visibility or page changes and forward a successful appraisal to the view. Loading and reloading
 * both need a non-zero lesson id, an attached view and teacher info marked visible.
 */
package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.teacherinfo.event.TeacherInfoVisibleChangedEvent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.teacherappraise.event.AddTeacherAppraiseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

/**
 * 老师信息Presenter
 */

public class TeacherInfoPresenter extends EventPresenter implements TeacherInfoContract.Presenter {
	private static final String TAG = "TeacherInfoPresenter";
	
	// View
	private TeacherInfoContract.View mView;
	// mLauncher
	private EduLauncher mLauncher;
	private TeacherInfoComponent mTeacherInfo;
	private ViewStateComponent mViewStateComponent;

	private UrlParamsModel paramsModel;
	
	public TeacherInfoPresenter(EduLauncher launcher,
								TeacherInfoComponent teacherInfo,
								ViewStateComponent viewStateComponent) {
		mLauncher = launcher;
		mTeacherInfo = teacherInfo;
		mViewStateComponent = viewStateComponent;

		// Filled only here, so later launcher changes are not seen; full_screen is not assigned
		// here.
		paramsModel = new UrlParamsModel();
		paramsModel.appId = mLauncher.getAppId();
		paramsModel.appToken = mLauncher.getAppToken();
		paramsModel.appVer = mLauncher.getAppVer();
		paramsModel.orgId = mLauncher.getOrgId();
		paramsModel.room_id = mLauncher.getRoomid();
		paramsModel.lesson_id = mLauncher.getLessonId();
		paramsModel.room_name = mLauncher.getCourseName();
		paramsModel.wechat_appid = mLauncher.getWechatAppId();
		paramsModel.hq_uid = mLauncher.getAppUid();
		paramsModel.lesson_name = mLauncher.getLessonName();
	}

	@Override
	public void attachView(TeacherInfoContract.View view) {
		mView = view;
		tryLoadTeacherInfo();
		updateSelectedPage(mViewStateComponent.getCurrentPage());
	}

	@Override
	public void detachView() {
		mView = null;
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	//
	// 监听处理 评价老师成功
	//
	public void onEventMainThread(AddTeacherAppraiseEvent event) {
		if (mView != null) {
			mView.addAppraise();
		}
	}

	/**
	 * Re-checks the load conditions, so a page withheld while teacher info was hidden loads once
	 * it becomes visible.
	 */
	public void onEventMainThread(TeacherInfoVisibleChangedEvent event) {
		tryLoadTeacherInfo();
	}

	public void onEventMainThread(OnPortraitPageChangedEvent event) {
		updateSelectedPage(event.getPage());
	}

	// 满足条件加载老师view
	private void tryLoadTeacherInfo(){
		if (mTeacherInfo.getLessonId() != 0 && mView != null && mTeacherInfo.isTeacherInfoVisible()) {
			mView.loadView(paramsModel);
		}
	}

	// 重新加载评价界面（新的评价）
	private void tryReloadAppraise(){
		if (mTeacherInfo.getLessonId() != 0 && mView != null && mTeacherInfo.isTeacherInfoVisible()) {
			mView.reloadAppraise();
		}
	}

	private void updateSelectedPage(PortraitPage page) {
		if (mView != null) {
			// Each switch onto the teacher page also asks the page to reload its appraisals, so
			// one added meanwhile shows up.
			if (page == PortraitPage.TeacherInfo) {
				mView.showView();
				// 当老师界面显示出来时查看是否有新的评价
				tryReloadAppraise();
			} else {
				mView.hideView();
			}
		}
	}
}
