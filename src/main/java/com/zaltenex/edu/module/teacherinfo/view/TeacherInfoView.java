package com.zaltenex.edu.module.teacherinfo.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.module.teacherappraise.event.ShowTeacherAppraiseEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import de.greenrobot.event.EventBus;

/**
 * 显示老师个人信息的webView
 */

public class TeacherInfoView extends Fragment implements TeacherInfoContract.View {
	private static final String TAG = "TeacherInfoView";

	// 加载老师信息的url
	private static final String INFO_URL =  "https://h5.example/statics/m/js/AppLivePush/#/pages/teacherEvaluation/index";
	// 添加评价的url
	private static final String ADD_URL =  "https://h5.example/statics/m/js/AppLivePush/#/pages/writeEvaluation/index";
	
	// Presenter
	private TeacherInfoContract.Presenter mPresenter;

	private WebViewExt mWebView;

    public TeacherInfoView() {
    }

	@Override
	public void setPresenter(TeacherInfoContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mWebView = new TeacherInfoWebView(inflater.getContext());
		// Attached only once the web view exists, since attachView may call loadView at once.
		mPresenter.attachView(this);
		return mWebView;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mPresenter.detachView();
	}
	
	@Override
	public void showView() {
		// Skipped when the fragment is already in the wanted state, so repeated page-change events
		// commit no empty transactions.
		if (!isVisible()) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.show(this);
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void hideView() {
		if (isVisible()) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.hide(this);
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void loadView(UrlParamsModel paramsModel) {
		// 加载老师信息
		StringBuilder sb = new StringBuilder(INFO_URL);

		// Each fixed parameter is followed by '&'; room_id comes last without one, and the
		// optional names add their own leading '&'.
		sb.append("?");
		String urlParamSeparator = "&";
		sb.append("_appid=");
		sb.append(paramsModel.appId);
		sb.append(urlParamSeparator);

		sb.append("_v=");
		sb.append(paramsModel.appVer);
		sb.append(urlParamSeparator);

		sb.append("_t=");
		// Current time in milliseconds, so each load requests a distinct URL.
		sb.append(System.currentTimeMillis());
		sb.append(urlParamSeparator);

		sb.append("_os=");
		int os = 1;
		sb.append(os);
		sb.append(urlParamSeparator);

		sb.append("os=");
		sb.append(os);
		sb.append(urlParamSeparator);

		sb.append("org_id=");
		sb.append(paramsModel.orgId);
		sb.append(urlParamSeparator);

		sb.append("platform=");
		sb.append("app");
		sb.append(urlParamSeparator);

		// 课程id
		sb.append("lastLessonId=");
		sb.append(paramsModel.lesson_id);
		sb.append(urlParamSeparator);

		// Token
		sb.append("zaltenex_token=");
		sb.append(paramsModel.appToken);
		sb.append(urlParamSeparator);

		// 课程id
		sb.append("lesson_id=");
		sb.append(paramsModel.lesson_id);
		sb.append(urlParamSeparator);

		// isFullScreen
		sb.append("isFullScreen=");
		sb.append(paramsModel.full_screen);
		sb.append(urlParamSeparator);

		// room_id
		sb.append("room_id=");
		sb.append(paramsModel.room_id);

		// lesson_name
		if (!StringUtils.isNullOrEmpty(paramsModel.lesson_name)) {
			sb.append(urlParamSeparator);
			sb.append("lesson_name=");
			sb.append(Uri.encode(paramsModel.lesson_name));
		}

		// room_name
		if (!StringUtils.isNullOrEmpty(paramsModel.room_name)) {
			sb.append(urlParamSeparator);
			sb.append("room_name=");
			sb.append(Uri.encode(paramsModel.room_name));
		}

		CLog.i(TAG, "teacherinfo url:" + INFO_URL);
		mWebView.loadUrl2(sb.toString());
	}

	@Override
	public void addAppraise() {
		CLog.i(TAG, "addAppraise");
		// Runs the page's own onEvaluationSuccess function, so it only has an effect after
		// loadView has loaded the page.
		mWebView.loadJs2("onEvaluationSuccess()");
	}

	@Override
	public void reloadAppraise() {
		CLog.i(TAG, "reloadAppraise");
		mWebView.loadJs2("onEvaluationReload()");
	}

	@Override
	public void destroy() {

	}

	public class TeacherInfoWebView extends WebViewExt {
		public TeacherInfoWebView(Context context) {
			super(context);
			final WebSettings webSettings = this.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
			setBackgroundColor(Color.TRANSPARENT);
			setTouchable(true);
			setWebViewClient(new WebViewClientExt() {
				// 证书校验失败时不继续加载
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					handler.cancel();
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (url.startsWith("hqclasssdk://open_evaluation")) {
						CLog.i(TAG, "show add appraise dialog");
						// 显示添加评价弹窗
						String modifyUrl = url.replace("hqclasssdk://open_evaluation", ADD_URL) + "&os=2";
						EventBus.getDefault().post(new ShowTeacherAppraiseEvent(modifyUrl));
						LiveReportEvent event = new LiveReportEvent("LiveRoomClick",
								getContext().getResources().getString(R.string.event_belong_seat_teacherinfo), getContext().getResources().getString(R.string.event_button_teacherinfo_evaluation), null);
						EventBus.getDefault().post(event);
						// Returning true keeps this web view from navigating to the intercepted
						// address itself.
						return true;
					}
					return super.shouldOverrideUrlLoading(view, url);
				}
			});
		}

	}

}
