/*
 * Popup content that counts down whole seconds in a text view while a progress bar fills once per
 * second. startCountdown records the start time and enters updateTime, which reschedules itself
 * through a main-looper Handler every 8 ms until the count drops below zero or cancelCountdown
 * removes the pending message. State is the start time and the last shown second.
 */
package com.zaltenex.edu.module.miccontrol.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.common.widget.CommonPopupView;

public class CountdownView extends CommonPopupView {

    private TextView mTextView;
    private ProgressBar mProgressBar;
    private Handler mUpdateHandler;

    private long mStartTime;
    private long mCountDownSecond = 3;
    /**
     * The bar runs from 0 to one million, so each second's fraction maps to fine-grained progress.
     */
    private int mProgressMax = 1000 * 1000;

    /**
     * Last second written to the text view; comparing against it avoids resetting the text on
     * every 8 ms tick.
     */
    private long mDisplaySecond;

    public CountdownView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lc_dlg_countdown, this, true);
        mTextView = view.findViewById(R.id.lc_dialog_countdown_time);
        mProgressBar = view.findViewById(R.id.lc_dialog_countdown_progress);

        mProgressBar.setMax(mProgressMax);

        mUpdateHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                updateTime();
            }
        };
    }

    public void startCountdown() {
        mStartTime = System.currentTimeMillis();
        updateTime();
    }

    public void cancelCountdown() {
        mUpdateHandler.removeMessages(100);
    }

    private void updateTime() {
        // Elapsed time is split into whole seconds and a millisecond remainder; at 2500 ms, s = 2
        // and ms = 500, so the text shows 1 and the bar sits at 500000.
        long ct = System.currentTimeMillis() - mStartTime;
        long s = ct / 1000;
        long ms = ct % 1000;

        if (mCountDownSecond - s != mDisplaySecond) {
            mDisplaySecond = mCountDownSecond - s;

            // With a 3-second count the text shows 3, 2, 1, 0, and the value reaches -1 at 4000
            // ms; the bar is filled, the callback fires, and the return skips rescheduling, which
            // ends the loop.
            if (mDisplaySecond < 0) {
                mProgressBar.setProgress(mProgressMax);
                if (mCallback != null) {
                    mCallback.onDismissPopup();
                }
                return;
            }

            mTextView.setText("" + mDisplaySecond);
        }

        int p = (int) ((ms / 1000f) * mProgressMax);
        mProgressBar.setProgress(p);

        // Message code 100 must match the one cancelCountdown removes.
        mUpdateHandler.sendEmptyMessageDelayed(100, 8);
    }
}
