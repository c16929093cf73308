/*
 * Pause screen of an exam. The two strings are shown as given under fixed labels. The only way out
 * is the continue button, which closes the dialog and then calls the listener.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;

/**
 * 考试暂停: shows how many questions are answered and the time left; only continue closes it.
 */
public class DialogExamPuase extends BaseDialog {

    private final String mProgress;
    private final String mCurrTime;
    private final OnExamContinueClickListener mListener;

    public DialogExamPuase(Context context, String progress, String currTime, OnExamContinueClickListener listener) {
        super(context);
        mProgress = progress;
        mCurrTime = currTime;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_exam_puase);
        ((TextView) findViewById(R.id.tv_progress)).setText("已答题 " + mProgress);
        ((TextView) findViewById(R.id.tv_time)).setText("剩余时间 " + (mCurrTime == null ? "" : mCurrTime));
        findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing first means the listener can resume the exam or show another dialog
                // without this one still on screen.
                dismiss();
                if (mListener != null) {
                    mListener.onContiue();
                }
            }
        });
        // Placed after setContentView, as BaseDialog requires, leaving 50dp free on each side.
        setCenterDialog(getContext().getResources().getDimensionPixelSize(R.dimen.dimen_50dp));
        // With both turned off, the user can only leave through the continue button, so the
        // listener hears of every exit the user makes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface OnExamContinueClickListener {
        void onContiue();
    }
}
