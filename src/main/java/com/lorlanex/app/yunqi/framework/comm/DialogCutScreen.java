/*
 * Non-cancelable centered warning shown when the exam screen is left, counting departures against
 * an allowed total. The caller passes each new count to updateLeaveNum. Below the total, it
 * rewrites the summary. Once the count reaches the total, the dialog switches to forced-submission
 * mode and rebuilds its title, icon and text. The confirm button always dismisses, and it calls
 * the positive listener only in forced mode.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

/**
 * 防切屏
 *
 */
public class DialogCutScreen extends BaseDialog {

    private int mLeaveNum;
    private TextView summaryView;
    /**
     * Set once the leave count reaches the total and never cleared, so later updates stay in
     * forced mode.
     */
    private boolean mForcePaper;
    private int mTotalNum;
    private View.OnClickListener mPositiveButtonClickListener;

    public DialogCutScreen(Context context, int totalNum) {
        super(context);
        this.mTotalNum = totalNum;
    }

    public void setPositiveButtonClickListener(View.OnClickListener positiveButtonClickListener) {
        mPositiveButtonClickListener = positiveButtonClickListener;
    }

    /**
     * summaryView is assigned in initView, so this relies on onCreate having run. For example,
     * with a total of 3, a count of 2 reformats the summary with 2 and 3, while a count of 3 or
     * more switches to forced mode.
     */
    public void updateLeaveNum(int leaveNum) {
        mLeaveNum = leaveNum;
        if (leaveNum < mTotalNum) {
            summaryView.setText(Html.fromHtml(getContext().getResources().getString(R.string.module_leave_exam, mLeaveNum, mTotalNum)));
        } else {
            mForcePaper = true;
            initView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_cut_screen);
        initView();
        int paddingCustom = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_66dp);
        setCenterDialog(paddingCustom);
        // Together these stop the back key and outside taps from closing it, so the user leaves
        // through the confirm button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivTip = findViewById(R.id.iv_tips);
        summaryView = findViewById(R.id.tv_summary);

        if (mForcePaper) {
            tvTitle.setText(getContext().getResources().getString(R.string.module_force_paper_title));
            ivTip.setImageResource(R.drawable.icon_force_paper);
            summaryView.setText(Html.fromHtml(getContext().getResources().getString(R.string.module_leave_exam_force_paper, mTotalNum)));
        } else {
            tvTitle.setText(getContext().getResources().getString(R.string.module_leave_exam_title));
            ivTip.setImageResource(R.drawable.icon_cut_screen_tip);
            summaryView.setText(Html.fromHtml(getContext().getResources().getString(R.string.module_leave_exam, mLeaveNum, mTotalNum)));
        }

        // initView runs again on the forced switch, and setOnClickListener replaces the earlier
        // listener rather than adding a second one.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mForcePaper && mPositiveButtonClickListener != null) {
                    mPositiveButtonClickListener.onClick(view);
                }
                dismiss();
            }
        });
    }
}
