/*
 * Shows the appraisal form in a modal, centred dialog when the presenter asks, and tears the
 * dialog down when the page or the close button says so. showView builds the dialog lazily, shows
 * it, and loads the URL half a second later through a Handler. hideView and destroy dismiss,
 * destroy and drop the dialog, so the next showView starts from a fresh one. The inner dialog
 * routes its AppraiseWebView callbacks back to the outer view and posts LiveReportEvent clicks on
 * the default EventBus. setPresenter must run before destroy, which calls into the presenter.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.group.GroupPriority;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.utils.LayoutHelper;

import de.greenrobot.event.EventBus;

/**
 * 评价老师view
 */

public class TeacherAppraiseView implements TeacherAppraiseContract.View {
	private static final String TAG = "TeacherAppraiseView";
	private Context mContext;
	private GroupManager mGroup;
	private TeacherAppraiseContract.Presenter mPresenter;

	private AppraiseDialog mDialog;
	// 用于延迟加载评价页面
	private Handler mEventHandler;

	public TeacherAppraiseView(Context context, GroupManager group) {
		this.mContext = context;
		this.mGroup = group;
	}

	@Override
	public void setPresenter(TeacherAppraiseContract.Presenter presenter) {
		mPresenter = presenter;
		// Registers this view with the presenter, so presenter events reach showView from now on.
		mPresenter.attachView(this);
	}

	@Override
	public void destroy() {
		mPresenter.detachView();

		if (mDialog != null) {
			mDialog.dismiss();
			mDialog.destroy();
			mDialog = null;
		}
		mEventHandler = null;
	}

	@Override
	public void showView(final String url) {
		if (mDialog == null) {
			mDialog = new AppraiseDialog(mContext, mGroup);
		}
		// 弹窗显示后延迟一段时间再加载页面
		if (!mDialog.isShowing()) {
			mDialog.show();
			if (mEventHandler == null) {
				// Created on the first show and bound to the looper of the calling thread.
				mEventHandler = new Handler();
			}
			mEventHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The dialog may have been hidden or destroyed within the 500 ms delay; in
					// that case nothing is loaded.
					if (mDialog != null) {
						mDialog.loadUrl(url);
					}
				}
			}, 500);
		}
	}

	@Override
	public void hideView() {
		if (mDialog != null) {
			// The dialog's dismiss also posts the close report, so every hide, including one after
			// a successful appraisal, is reported as a close.
			mDialog.dismiss();
			mDialog.destroy();
			mDialog = null;
		}
	}

	private class AppraiseDialog extends FineDialog {
		private AppraiseWebView mWebView;
		private View loadingView;

		public AppraiseDialog(Context context, GroupManager group) {
			super(context);
			setDim(true);
			setModal(true);
			setNoTitle();
			setTransparent();
			setGravity(Gravity.CENTER);
			setCanceledOnTouchOutside(false);
			setup(group);
			setGroupPriority(GroupPriority.TeacherAppraise);
			// 设置View
			setContentView(R.layout.lc_dialog_teacher_appraise);
			loadingView = findViewById(R.id.lc_p_loading_view);
			mWebView = (AppraiseWebView) findViewById(R.id.lc_dialog_webview);
			mWebView.setCallback(new AppraiseWebView.Callback() {
				@Override
				public void hideView() {
					AppraiseDialog.this.getTeacherAppraiseView().hideView();
				}

				@Override
				public void loadComplete() {
					setLoadingViewVisible(false);
				}

				@Override
				public void evaluationSubmit() {
					if (mContext != null) {
						eventReport(getTeacherAppraiseView().mContext.getResources().getString(R.string.event_button_evaluation_submit));
					}
				}
			});

			// Width is 72% of the portrait screen width and height is 1.2 times that, both
			// truncated: a 1080 px width gives 777 by 932.
			int appraiseWind = (int) (ViewLayout.PORTRAIT_SCREEN_WIDTH * 0.72f);
			int appraiseHeight = (int) (appraiseWind * 1.2f / 1f);
			LayoutHelper.setSize(mWebView, appraiseWind, appraiseHeight);

			View closeView = findViewById(R.id.lc_dialog_close);
			closeView.setClickable(true);
			closeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppraiseDialog.this.getTeacherAppraiseView().hideView();
				}
			});

			Log.e(TAG, "size:" + appraiseWind + ", " + appraiseHeight);
		}

		@Override
		public void dismiss() {
			super.dismiss();
			if (mContext != null) {
				eventReport(getTeacherAppraiseView().mContext.getResources().getString(R.string.event_button_close));
			}
		}

		private void eventReport(String label) {
			LiveReportEvent event = new LiveReportEvent("LiveRoomClick",
					mContext.getResources().getString(R.string.event_belong_seat_evaluation), label, null);
			EventBus.getDefault().post(event);
		}

		private void loadUrl(String url) {
			// 加载评价页面
			setLoadingViewVisible(true);
			mWebView.loadUrl2(url);
		}

		public void setLoadingViewVisible(boolean visible) {
			if (visible) {
				loadingView.setVisibility(View.VISIBLE);
			} else {
				loadingView.setVisibility(View.GONE);
			}
		}

		final TeacherAppraiseView getTeacherAppraiseView() {
			return TeacherAppraiseView.this;
		}
	}
}
