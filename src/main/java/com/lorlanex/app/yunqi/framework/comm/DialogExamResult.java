/*
 * Summary shown before an exam is submitted. The counts, the score against the pass mark and the
 * time left are formatted once in onCreate from values fixed in the constructor. Each of the two
 * buttons closes the dialog and then reports a type to the listener.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.BDUtil;

/**
 * 交卷确认: the answer summary before submitting; type 1 submits, type 2 goes back to answering.
 */
public class DialogExamResult extends BaseDialog {

    private final int mTotal;
    private final int mAnswered;
    private final int mRight;
    private final int mWrong;
    private final double mScore;
    private final double mQualified;
    /**
     * Time left in milliseconds; onCreate drops any part under a second.
     */
    private final long mTime;
    private final OnExamClickListener mListener;

    public DialogExamResult(Context context, int total, int answered, int right, int wrong, double score,
                            double qualified, long time, OnExamClickListener listener) {
        super(context);
        mTotal = total;
        mAnswered = answered;
        mRight = right;
        mWrong = wrong;
        mScore = score;
        mQualified = qualified;
        mTime = time;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_exam_result);
        ((TextView) findViewById(R.id.tv_answer_num)).setText("已答 " + mAnswered + "/" + mTotal + "，答对 " + mRight + "，答错 " + mWrong);
        ((TextView) findViewById(R.id.tv_score)).setText("得分 " + BDUtil.deletesScoreZero(mScore) + "，合格分 " + BDUtil.deletesScoreZero(mQualified));
        // For example, 125500 ms gives 125 s, shown as 02:05. 6000 s gives 100:00, since %02d only
        // pads and never cuts.
        long second = mTime / 1000;
        ((TextView) findViewById(R.id.tv_time)).setText(String.format("剩余时间 %02d:%02d", second / 60, second % 60));
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback lets the listener submit or go back without this
                // dialog still showing.
                dismiss();
                mListener.onExamClick(1);
            }
        });
        findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onExamClick(2);
            }
        });
        // Set after setContentView, as BaseDialog requires. The dialog is also made uncancellable,
        // so the user's choice always comes through one of the two buttons.
        setCenterDialog(getContext().getResources().getDimensionPixelSize(R.dimen.dimen_50dp));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface OnExamClickListener {
        void onExamClick(int type);
    }
}
