/*
 * Groups every AppView of one AppType and passes each layout, slot and orientation change to all
 * of them, so callers move the views as one unit. Layout changes either apply at once or animate.
 * The timed setLayout snapshots the last applied layout as the start. Each animator frame in
 * onAnimationUpdate then interpolates toward the target and pushes the result through the
 * immediate setLayout, which also records it as the new current layout.
 */
package com.zaltenex.edu.app;

import android.animation.ValueAnimator;

import com.zaltenex.ghost.model.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class AppCollect implements ValueAnimator.AnimatorUpdateListener {

    private static final String TAG = "LC:AppCollect";

    private AppType mAppType;
    private List<AppView> mViews = new ArrayList<>();

    private ValueAnimator mAnimation;

    /**
     * Last layout pushed to the views; it is the starting point of the next animation, so an
     * interrupted animation resumes from wherever it stopped.
     */
    private AppLayout mCurrentLayout = new AppLayout();

    // for animation
    private AppLayout mStartLayout = new AppLayout();
    private AppLayout mTargetLayout = new AppLayout();

    public AppCollect(AppType type) {
        mAppType = type;
    }

    public AppType getAppType() {
        return mAppType;
    }

    public void addView(AppView view) {
        mViews.add(view);
    }

    public List<AppView> getViews() {
        return mViews;
    }

    /**
     * True as soon as any view is showing; an empty collection reports false.
     */
    public boolean isShowing() {
        for (AppView view : mViews) {
            if (view.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public void setScreenOrientation(ScreenOrientation orientation) {
        for (AppView view : mViews) {
            view.setScreenOrientation(orientation);
        }
    }

    public void setSlot(AppSlot slot) {
        for (AppView view : mViews) {
            view.setAppSlot(slot);
        }
    }

    public void setLayout(AppLayout layout) {
        mCurrentLayout.set(layout);
        for (AppView view : mViews) {
            view.setLayout(layout.getWidth(), layout.getHeight(),
                    layout.getTop(), layout.getLeft());
        }
    }

    public void setLayout(int width, int height, int top, int left) {
        mCurrentLayout.set(width, height, top, left);
        for (AppView view : mViews) {
            view.setLayout(width, height, top, left);
        }
    }

    public void setLayout(AppLayout newLayout, long duration) {
        // Cancel running animation
        if (mAnimation != null && mAnimation.isRunning()) {
            // Detaching this listener first stops the old animator from writing frames after the
            // new start layout has been captured.
            mAnimation.removeAllUpdateListeners();
            mAnimation.cancel();
        }

        // Setup animation
        mStartLayout.set(mCurrentLayout);
        mTargetLayout.set(newLayout);
        mAnimation = ValueAnimator.ofFloat(0f, 1f);
        mAnimation.setDuration(duration);
        mAnimation.addUpdateListener(this);
        mAnimation.setTarget(this);
        mAnimation.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (value >= 100) {
            setLayout(mTargetLayout);
            return;
        }

        // Compute current width height top left
        int width = (int) (mStartLayout.getWidth()
                + (mTargetLayout.getWidth() - mStartLayout.getWidth()) * value);
        int height = (int) (mStartLayout.getHeight()
                + (mTargetLayout.getHeight() - mStartLayout.getHeight()) * value);
        int top = (int) (mStartLayout.getTop()
                + (mTargetLayout.getTop() - mStartLayout.getTop()) * value);
        int left = (int) (mStartLayout.getLeft()
                + (mTargetLayout.getLeft() - mStartLayout.getLeft()) * value);

        // Update layout
        setLayout(width, height, top, left);
    }
}
