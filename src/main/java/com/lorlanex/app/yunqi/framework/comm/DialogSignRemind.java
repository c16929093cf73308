/*
 * Shows a reminder about study-points sign-in that cannot be cancelled. Only the close icon and
 * the sign area dismiss it; the sign area first sets YqApplication.logn to 0 and opens
 * StudyIntegralActivity.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.StudyIntegralActivity;

/**
 * 学习积分-签到提醒
 */
public class DialogSignRemind extends Dialog implements View.OnClickListener {

    private TextView tvDialogSignContent;
    private TextView tvDialogSign;
    private RelativeLayout rlDialogSign;
    private ImageView ivDialogSignClose;

    private Context mContext;

    /**
     * Uses the app's DialogTheme and keeps the passed context so it can start the activity on tap.
     */
    public DialogSignRemind(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_sign_remind);
        // With cancelable off, neither the back key nor a touch outside closes the dialog, so the
        // two click targets below are the only ways out.
        setCancelable(false);

        tvDialogSignContent = (TextView) findViewById(R.id.tv_dialog_sign_content);
        TextUtil.setTextMedium(tvDialogSignContent);
        tvDialogSign = (TextView) findViewById(R.id.tv_dialog_sign);
        TextUtil.setTextMedium(tvDialogSign);

        rlDialogSign = (RelativeLayout) findViewById(R.id.rl_dialog_sign);
        rlDialogSign.setOnClickListener(this);
        ivDialogSignClose = (ImageView) findViewById(R.id.iv_dialog_sign_close);
        ivDialogSignClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_sign_close:
                dismiss();
                break;
            case R.id.rl_dialog_sign:
                YqApplication.logn = 0;
                mContext.startActivity(new Intent(mContext, StudyIntegralActivity.class));
                dismiss();
                break;
        }
    }
}
