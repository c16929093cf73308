/*
 * Full-screen, centred agreement dialog that outside taps cannot close. AgreeSpanClickUtil builds
 * its body text from a string resource. Its cancel and confirm labels send state 1 or 2 to the
 * listener given in the constructor.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.AgreeSpanClickUtil;

public class DialogAgreement extends Dialog implements View.OnClickListener {
    /**
     * Set only through the constructor and called from both buttons.
     */
    private OnDialogAgreementClickListener mOnDialogAgreementClickListener;
    private TextView tvCancel, tvConfirm, tvContent;
    private Context mContext;

    public interface OnDialogAgreementClickListener {
        void onClickState(int state);
    }

    public DialogAgreement(Context context, OnDialogAgreementClickListener onDialogAgreementClickListener) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        mOnDialogAgreementClickListener = onDialogAgreementClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_agreement);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        tvContent = (TextView) findViewById(R.id.agreement_dialog_tv_content);
        tvCancel = (TextView) findViewById(R.id.agreement_dialog_tv_cancel);
        tvCancel.setOnClickListener(DialogAgreement.this);
        tvConfirm = (TextView) findViewById(R.id.agreement_dialog_tv_confirm);
        tvConfirm.setOnClickListener(DialogAgreement.this);
        // Runs after the views are found because it writes into tvContent, and it uses the stored
        // context rather than the dialog's own.
        AgreeSpanClickUtil.setClickTextViews(mContext, mContext.getResources().getString(R.string.module_dialog_agreement_content), tvContent, 1);
    }

    @Override
    public void onClick(View view) {
        // The dialog does not dismiss itself in either case, so the listener decides whether to
        // close it.
        switch (view.getId()) {
            case R.id.agreement_dialog_tv_cancel:
                mOnDialogAgreementClickListener.onClickState(1);
                break;
            case R.id.agreement_dialog_tv_confirm:
                mOnDialogAgreementClickListener.onClickState(2);
                break;
        }
    }

}
