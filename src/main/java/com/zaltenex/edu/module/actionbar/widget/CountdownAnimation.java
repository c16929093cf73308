/*
 * Runs a mic countdown over a view that holds a number label, a panel and a MicCountdonwView.
 * start posts doFirst, which pulses the label through 3, 2, 1 and 0 with one-second animator sets
 * chained by their end listeners. After 0, doSecond hides the panel and has the mic view shrink on
 * its own thread. When the shrink ends, that thread sends MIC_COUNTDOWN to AnimatorHandler, which
 * slides the mic view to the target point and then calls the listener. mRunning and isFinish are
 * shared by all these steps, and stop sets both so that pending callbacks return early.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CountdownAnimation {
    /**
     * Used both as the starting count and as the message what that the mic view's thread sends
     * when its shrink is done.
     */
    public static final int MIC_COUNTDOWN = 3;
    private MicCountdonwView mMicCountdownView;
    private TextView mTime;
    private RelativeLayout mRelativeLayout;
    private AnimatorHandler mAnimationHandler;
    private View mView;
    /**
     * True when no countdown is live; each animator end listener checks it, so a cancel from stop
     * ends the chain instead of starting the next step.
     */
    private boolean isFinish = true;
    private int buttonWidth;
    private int buttonHeight;
    private boolean mRunning = false;
    private AnimatorSet mAnimatorset;
    private Animator[] arrayAnimator;
    private float mDstX;
    private float mDstY;
    private Listener mListener;

    public CountdownAnimation(View view) {
        mView = view;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Ignored while a countdown runs. dstX and dstY are where the mic view's centre ends up, in
     * the same coordinates as its left, top, right and bottom.
     */
    public void start(float dstX, float dstY, Listener listener) {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mDstX = dstX;
        mDstY = dstY;
        mListener = listener;

        isFinish = false;
        mView.setVisibility(View.VISIBLE);
        mTime = mView.findViewById(R.id.tv2);
        mTime.setAlpha(1.0f);
        mTime.setScaleX(1.0f);
        mTime.setScaleY(1.0f);
        mMicCountdownView = mView.findViewById(R.id.myview);
        // A zero x tells MicCountdonwView to reset its size and progress, stop its thread and
        // redraw.
        mMicCountdownView.startRun(0.0f, 0.0f, null, null);
        // Undoes the slide of a previous run, which leaves the mic view moved to its target.
        mMicCountdownView.setTranslationX(0);
        mMicCountdownView.setTranslationY(0);
        mView.findViewById(R.id.tv1).setAlpha(1.0f);
        mRelativeLayout = mView.findViewById(R.id.rl);
        mRelativeLayout.setVisibility(View.VISIBLE);
        // A new handler for each run; its weak reference lets messages be skipped once this object
        // is collected.
        mAnimationHandler = new AnimatorHandler(this);
        mTime.setText("3");
        // doFirst starts 50 ms later on the handler. With MIC_COUNTDOWN at 3, the label shows 3,
        // 2, 1 and 0, each for about 1000 ms, before the mic step.
        mAnimationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doFirst(MIC_COUNTDOWN);
            }
        }, 50);
    }

    /**
     * Does nothing unless a countdown is running. Clearing the listener means onFinish is not
     * called for a stopped run.
     */
    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        mListener = null;
        isFinish = true;
        // Drops the pending doFirst and a queued slide message, and stops the mic shrink thread.
        mAnimationHandler.removeCallbacksAndMessages(null);
        mMicCountdownView.startRun(0.0f, 0.0f, null, null);
        // Cancelling makes the set call onAnimationEnd, which returns because isFinish is already
        // true.
        cancelAnimator(mAnimatorset);
        mView.setVisibility(View.GONE);
    }

    /**
     * Cancels the set, strips listeners and targets from its children so they no longer hold the
     * views, and drops the current animator array.
     */
    private void cancelAnimator(AnimatorSet animatorSet) {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.setTarget(null);
            ArrayList<Animator> chilrenAnims = animatorSet.getChildAnimations();
            for (Animator animator : chilrenAnims) {
                animator.removeAllListeners();
                animator.setTarget(null);
            }
        }
        if (arrayAnimator != null) {
            arrayAnimator = null;
        }

    }

    /**
     * Handles only MIC_COUNTDOWN, on the thread whose looper it was created with.
     */
    private static class AnimatorHandler extends Handler {
        private WeakReference<CountdownAnimation> mCountdownRef;

        public AnimatorHandler(CountdownAnimation audioCountdown) {
            mCountdownRef = new WeakReference<>(audioCountdown);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final CountdownAnimation countdown = mCountdownRef.get();
            if (countdown == null) {
                return;
            }
            if (msg.what == MIC_COUNTDOWN) {
                countdown.arrayAnimator = new Animator[2];
                int left = countdown.mMicCountdownView.getLeft();
                int right = countdown.mMicCountdownView.getRight();
                // Offset from the view's current centre to the target, with the centre in integer
                // pixels: left 100 and right 301 give centre 200, so a dstX of 500 gives an fx of
                // 300.
                float fx = countdown.mDstX - (left + right) / 2;
                int top = countdown.mMicCountdownView.getTop();
                int bottom = countdown.mMicCountdownView.getBottom();
                float fy = countdown.mDstY - (top + bottom) / 2;
                // Both animators start at 0 because start reset the translation.
                countdown.arrayAnimator[0] = ObjectAnimator.ofFloat(countdown.mMicCountdownView, "translationX", 0.0f, fx);
                countdown.arrayAnimator[1] = ObjectAnimator.ofFloat(countdown.mMicCountdownView, "translationY", 0.0f, fy);
                countdown.mAnimatorset = new AnimatorSet();
                countdown.arrayAnimator[0].setDuration(1000);
                countdown.arrayAnimator[1].setDuration(1000);
                countdown.mAnimatorset.playTogether(countdown.arrayAnimator);
                countdown.mAnimatorset.start();
                countdown.mAnimatorset.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        CountdownAnimation current = mCountdownRef.get();
                        if (current == null) {
                            return;
                        }
                        // Skips the finish step when stop ran during the slide.
                        if (current.isFinish) {
                            return;
                        }
                        current.isFinish = true;
                        current.mRunning = false;
                        current.mView.setVisibility(View.GONE);
                        if (countdown.mListener != null) {
                            countdown.mListener.onFinish();
                        }
                    }
                });
            }

        }
    }

    /**
     * Shows count and pulses the label: scale goes from 1 to 1.5 to 0.8, while alpha holds at 1
     * and then fades to 0, all over 1000 ms. The end listener calls doFirst with count minus 1
     * until count is 0, then calls doSecond.
     */
    private void doFirst(final int count) {
        mTime.setText(String.valueOf(count));
        arrayAnimator = new Animator[3];
        arrayAnimator[0] = ObjectAnimator.ofFloat(mTime, "scaleX", 1.0f, 1.5f, 0.8f);
        arrayAnimator[1] = ObjectAnimator.ofFloat(mTime, "scaleY", 1.0f, 1.5f, 0.8f);
        // Pivot at the label centre so the pulse grows and shrinks in place.
        mTime.setPivotX(mTime.getWidth() / 2);
        mTime.setPivotY(mTime.getHeight() / 2);
        arrayAnimator[2] = ObjectAnimator.ofFloat(mTime, "alpha", 1.0f, 1.0f, 0.0f);
        mAnimatorset = new AnimatorSet();
        mAnimatorset.playTogether(arrayAnimator);
        arrayAnimator[0].setDuration(1000);
        arrayAnimator[1].setDuration(1000);
        arrayAnimator[2].setDuration(1000);
        mAnimatorset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isFinish) {
                    return;
                }
                if (count > 0) {
                    doFirst(count - 1);
                } else {
                    doSecond();
                }
            }

        });
        mAnimatorset.start();
    }

    /**
     * Hides the panel, decodes the mic bitmap on every call, and asks the mic view to shrink to
     * two thirds of the action button size. Its thread reports back through mAnimationHandler.
     */
    private void doSecond() {
        mRelativeLayout.setVisibility(View.GONE);
        Bitmap bmp = BitmapFactory.decodeResource(mView.getResources(), R.drawable.lc_getmic);
        // Button size is read from resources once and kept for later runs.
        if (buttonWidth <= 0 || buttonHeight <= 0) {
            buttonWidth = mView.getContext().getResources().getDimensionPixelSize(R.dimen.lc_action_button_width);
            buttonHeight = mView.getContext().getResources().getDimensionPixelSize(R.dimen.lc_action_button_height);
        }
        // Integer arithmetic before the float conversion: a width of 100 px gives 200 / 3 = 66,
        // not 66.67.
        float x = buttonWidth * 2 / 3;
        float y = buttonHeight * 2 / 3;
        mMicCountdownView.startRun(x, y, mAnimationHandler, bmp);
    }

    /**
     * Called on the handler's thread once the mic view reaches the target, and not after stop.
     */
    public interface Listener {
        void onFinish();
    }
}
