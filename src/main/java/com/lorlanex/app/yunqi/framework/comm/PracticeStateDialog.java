/*
 * Restart-or-continue prompt for an unfinished practice. Each button reports its state to the
 * listener, if one is set at tap time, and neither button closes the dialog.
 */
package com.lorlanex.app.yunqi.framework.comm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorlanex.app.yunqi.R;

/**
 * A practice left unfinished: start it again (state 0) or go on where it stopped (state 1).
 */
public class PracticeStateDialog extends BaseDialog {

    private OnPracticeStateClickListener mListener;

    public PracticeStateDialog(Context context) {
        super(context);
    }

    public void setOnPracticeStateClickListener(OnPracticeStateClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_practice_state);
        findViewById(R.id.tv_restart_practice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after the callback, so dismissing it is left to the
                // listener.
                if (mListener != null) {
                    mListener.onPracticeStateClick(0);
                }
            }
        });
        findViewById(R.id.tv_continue_practice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPracticeStateClick(1);
                }
            }
        });
        // Placed after setContentView, as BaseDialog requires. Cancellation is left at the Dialog
        // default, so the back button can close it without any callback.
        setCenterDialog(getContext().getResources().getDimensionPixelSize(R.dimen.dimen_50dp));
    }

    public interface OnPracticeStateClickListener {
        void onPracticeStateClick(int state);
    }
}
