/*
 * Keeps at most one CountDownTimer in mTimer, and a non-null timer means the count is running.
 * start() and reset() are the only methods that set or clear it. Colours are applied only when
 * their resource ids are non-zero, so the setters need to be called before start().
 */
package com.lorlanex.app.yunqi.framework.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Counts down on the get-code button. start() tells the listener to send the code and disables
 * the button until the count ends or reset() is called; then the button's own text returns.
 */
public class CountDownUtil {

    public interface OnSendSuccessListener {
        void sendSuccess();
    }

    private final TextView mTextView;
    /**
     * Captured when the object is built, so reset() restores the text the button had at that time.
     */
    private final CharSequence mText;
    private long mCountDownMillis = 60 * 1000L;
    private int mAvailableColorId;
    private int mCountingColorId;
    private CountDownTimer mTimer;
    private OnSendSuccessListener mOnSendSuccessListener;

    public CountDownUtil(TextView textView) {
        mTextView = textView;
        mText = textView.getText();
    }

    public CountDownUtil setCountDownMillis(long millis) {
        mCountDownMillis = millis;
        return this;
    }

    /**
     * Colour resources: the button's colour while it can be tapped, and while counting.
     */
    public CountDownUtil setCountDownColor(int availableColorId, int countingColorId) {
        mAvailableColorId = availableColorId;
        mCountingColorId = countingColorId;
        return this;
    }

    public void setOnSendSuccessListener(OnSendSuccessListener onSendSuccessListener) {
        mOnSendSuccessListener = onSendSuccessListener;
    }

    public void start() {
        // A start() during a count is ignored, so the listener is not told to send twice.
        if (mTimer != null) {
            return;
        }
        if (mOnSendSuccessListener != null) {
            mOnSendSuccessListener.sendSuccess();
        }
        mTextView.setEnabled(false);
        if (mCountingColorId != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), mCountingColorId));
        }
        mTimer = new CountDownTimer(mCountDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4001 ms left shows "5s" and 4000 ms shows "4s".
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // reset() clears mTimer, which lets start() run again.
                reset();
            }
        };
        mTimer.start();
    }

    public void reset() {
        if (mTimer != null) {
            // Cancelled before the text is restored, so no later tick overwrites it.
            mTimer.cancel();
            mTimer = null;
        }
        mTextView.setEnabled(true);
        mTextView.setText(mText);
        if (mAvailableColorId != 0) {
            mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), mAvailableColorId));
        }
    }
}
