/*
 * Holds at most one page. show asks the adapter to build the requested position after having it
 * destroy the page shown before, so mCurrentItem and mCurrentObject describe the page on screen,
 * if there is one. Flings and setCurrentItem both go through show, which ignores positions out of
 * range or equal to the current one and reports a change to the listener only when asked to. Of
 * the listener's three methods, only onPageSelected is called here.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A pager that builds only the page on screen (no neighbour is loaded in advance). A horizontal
 * fling moves to the next or previous page; each change of page is reported to the listener.
 */
public class NoPreloadViewPager extends FrameLayout {

    private PagerAdapter mAdapter;
    private OnPageChangeListener mOnPageChangeListener;
    /**
     * -1 means no page is shown, so show(0) is never skipped as being the current page.
     */
    private int mCurrentItem = -1;
    private Object mCurrentObject;
    private final GestureDetector mGestureDetector;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling faster sideways than vertically changes page; e1 can be null when
                // the detector did not see the gesture's down event.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A negative x velocity is a leftward swipe and moves to the next page; show drops
                // the move at either end.
                setCurrentItem(mCurrentItem + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // The current page is destroyed through the old adapter before that adapter is replaced.
        // The position is then reset so page 0 of the new one is built, and this first page is not
        // reported to the listener.
        removeCurrent();
        mAdapter = adapter;
        mCurrentItem = -1;
        show(0, false);
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        show(item, true);
    }

    /**
     * Kept for the callers' sake: no page besides the current one is ever built.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private void show(int item, boolean notify) {
        // Also returns with no adapter or an empty one, leaving whatever is shown in place.
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount() || item == mCurrentItem) {
            return;
        }
        removeCurrent();
        mCurrentItem = item;
        // Adding the page view is left to the adapter; the returned object is kept only to hand
        // back to destroyItem.
        mCurrentObject = mAdapter.instantiateItem(this, item);
        if (notify && mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(item);
        }
    }

    private void removeCurrent() {
        if (mAdapter != null && mCurrentObject != null) {
            mAdapter.destroyItem(this, mCurrentItem, mCurrentObject);
        }
        mCurrentObject = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Flings are watched before children get the touch, so a swipe that starts over a
        // clickable page still changes page.
        return mGestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
