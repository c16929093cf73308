/*
 * Network-error dialog. Message and button text are set before the first show and applied in
 * onCreate. Its one button calls the OnResetNetListener, and outside taps cannot close it. The
 * button does not dismiss the dialog, so the listener decides what closes it.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

public class DialogNetWork extends Dialog implements View.OnClickListener {

    private OnResetNetListener mOnResetNetListener;
    private String mMsg;
    private String mConfirmText;
    private Context mContext;

    public interface OnResetNetListener {
        void onReset();
    }

    public void setOnResetNetListener(OnResetNetListener onResetNetListener) {
        mOnResetNetListener = onResetNetListener;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setConfirmText(String confirmText) {
        mConfirmText = confirmText;
    }

    public DialogNetWork(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_network);
        setCanceledOnTouchOutside(false);
        TextView tvMsg = (TextView) findViewById(R.id.dialog_tv_msg);
        // Null values keep the layout's own text; onCreate runs once, so setters called after the
        // first show change nothing on screen.
        if (mMsg != null) {
            tvMsg.setText(mMsg);
        }
        TextView tvReset = (TextView) findViewById(R.id.dialog_tv_reset);
        if (mConfirmText != null) {
            tvReset.setText(mConfirmText);
        }

        tvReset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap on the reset label goes straight to the listener, so it must be set before the
        // dialog is shown.
        mOnResetNetListener.onReset();
    }
}
