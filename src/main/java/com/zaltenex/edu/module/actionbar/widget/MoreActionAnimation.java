/*
 * Toggles a group of extra actions. Rotate views spin to -315 degrees when the group opens and
 * back to 0 when it closes. Translation views slide in from the right while fading in, or slide
 * out while fading away. The first rotate view's rotation is the open state read by switchAction,
 * which does nothing until a rotate view has been added.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class MoreActionAnimation {
    private static final String TAG = "LC:MoreActionAnimation";
    private List<View> mRotateViews;
    private List<View> mTranslationViews;
    private long mAnimationTime = 500;

    public MoreActionAnimation() {
        mRotateViews = new ArrayList<>();
        mTranslationViews = new ArrayList<>();
    }

    public void addRotateView(View view) {
        mRotateViews.add(view);
    }

    public void addTranslationView(View view) {
        mTranslationViews.add(view);
    }

    /**
     * Puts the group in its closed state at once, with no animation. Each visible view shifts
     * right by its own width plus the widths of the visible views before it: widths 40 and 60 give
     * shifts of 40 and 100. Hidden views go one own width further without adding to the total.
     */
    public void setHideAction() {
        int allWidth = 0;
        for (View view : mTranslationViews) {
            if (view.getVisibility() == View.VISIBLE) {
                allWidth += view.getWidth();
                view.setTranslationX(allWidth);
                view.setAlpha(0);
            } else {
                view.setTranslationX(allWidth + view.getWidth());
                view.setAlpha(0);
            }
        }
    }

    public void switchAction() {
        if (mRotateViews.size() > 0) {
            // Any negative rotation counts as open, including partway through a hide animation.
            boolean isMoreOpen = mRotateViews.get(0).getRotation() < 0;
            if (isMoreOpen) {
                hideMoreAction();
            } else {
                showMoreAction();
            }
        }
    }

    public void showMoreAction() {
        for (View view: mRotateViews) {
            ViewCompat.animate(view)
                    .rotation(-315)
                    .setDuration(mAnimationTime)
                    .start();
        }
        for (View view : mTranslationViews) {
            ViewCompat.animate(view)
                    .translationX(0)
                    .alpha(1.f)
                    .setDuration(mAnimationTime)
                    .start();
        }
    }

    public void hideMoreAction() {
        for (View view: mRotateViews) {
            ViewCompat.animate(view)
                    .rotation(0)
                    .setDuration(mAnimationTime)
                    .start();
        }
        // Same offsets as setHideAction, but visible views animate there over mAnimationTime.
        int allWidth = 0;
        for (View view : mTranslationViews) {
            if (view.getVisibility() == View.VISIBLE) {
                allWidth += view.getWidth();
                ViewCompat.animate(view)
                        .translationX(allWidth)
                        .alpha(0.f)
                        .setDuration(mAnimationTime)
                        .start();
            } else {
                view.setTranslationX(allWidth + view.getWidth());
                view.setAlpha(0);
            }
        }
    }
}
