/*
 * Shows a full-width dialog at the bottom of the screen. It enables a submit action only after the
 * user's WeChat account is confirmed as bound. onCreate sizes the window and calls initView, which
 * disables submit and starts getData. getData's callbacks switch the views to a bound state or an
 * unbound state. Taps on the bind view and the submit view reach the listener as status 1 and
 * status 2, and only submit closes the dialog.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.model.ConfirmOrderModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class DialogSendRedpack extends Dialog implements View.OnClickListener {

	/**
	 * Used as a Context and also for bindToLifecycle, so the account request is tied to this
	 * activity's lifecycle.
	 */
	private RxAppCompatActivity mContext;

	private OnResetSendRedpackListener mListener;
	private TextView tvWxName, tvBindWx, tvBindSubmit;
	private ConfirmOrderModel mModel;

	public DialogSendRedpack(RxAppCompatActivity context, OnResetSendRedpackListener listener) {
		super(context, R.style.DialogTheme);
		this.mContext = context;
		this.mListener = listener;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.module_dialog_reset_send_redpack);
		setCanceledOnTouchOutside(true);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// A y offset of 0 with BOTTOM gravity keeps the dialog flush against the bottom edge.
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		initView();
	}

	private void initView() {
		tvWxName = (TextView) findViewById(R.id.tv_wx_name);
		tvBindWx = (TextView) findViewById(R.id.tv_bind_wx);
		tvBindWx.setOnClickListener(this);
		tvBindSubmit = (TextView) findViewById(R.id.tv_bind_submit);
		tvBindSubmit.setOnClickListener(this);
		mModel = new ConfirmOrderModel();
		// This must come after setOnClickListener, which makes the view clickable again. Submit
		// stays disabled until a successful lookup enables it.
		tvBindSubmit.setClickable(false);
		getData();
	}
	/**
	 * This is public and rebuilds the model if it is missing. Its callbacks write to the fields
	 * set in initView, so those views must already exist.
	 */
	public void getData() {
		if (mModel == null)
			mModel = new ConfirmOrderModel();
		mModel.onGerUserWxInfo(mContext, false, mContext.bindToLifecycle(), new ObserverResponseListener() {
			@Override
			public void onSuccess(BaseResponse response) {
				if(mContext != null){
					// The result is cast to String, and the account name is shown inside the
					// label.
					String  wx =(String)response.getResult();
					tvWxName.setText("微信号（"+wx+"）");
					tvBindWx.setText("重新绑定");
					tvBindWx.setTextColor(mContext.getResources().getColor(R.color.comm_blue_color));
					tvBindWx.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.icon_blue_in, 0);
					tvBindSubmit.setBackgroundResource(R.drawable.module_blue_5dp_shape);
					tvBindSubmit.setClickable(true);
				}
			}

			@Override
			public void onError(String error, int code) {
				if(mContext != null){
					ToastUtil.showShortToast(error);
					// Only this exact code and message pair switches the views to the unbound
					// state. Other errors show just the toast and leave the views and the submit
					// state as they were.
					if (code == 40009 && error.equals("未绑定微信账户")) {
						tvWxName.setText("未绑定微信账户");
						tvBindWx.setText("立即绑定");
						tvBindWx.setTextColor(mContext.getResources().getColor(R.color.module_fe5a0a_color));
						tvBindWx.setCompoundDrawablesWithIntrinsicBounds(0, 0,
								R.drawable.icon_bindwx_jt, 0);
						tvBindSubmit.setBackgroundResource(R.drawable.module_e3e3e3_2dp_shape);
						tvBindSubmit.setClickable(false);
					}
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_bind_wx:
				// Status 1 leaves the dialog open, and status 2 dismisses it after the listener is
				// told. The listener is used without a null check.
				mListener.onResetSendRedpack(1);
				break;
			case R.id.tv_bind_submit:
				mListener.onResetSendRedpack(2);
				dismiss();
				break;
		}
	}

	//status   1.重新绑定 2.立即提交
	public interface OnResetSendRedpackListener{
		void onResetSendRedpack(int status);
	}
}
