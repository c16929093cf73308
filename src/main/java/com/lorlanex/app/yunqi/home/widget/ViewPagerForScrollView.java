/*
 * Sizes the pager to one registered page. Pages register their views by position with
 * setObjectForPosition; resetHeight picks the position and requests a layout, and onMeasure then
 * measures that view with unlimited height and fixes the pager to that height.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a scroll view: it takes the height of the current page's view, which each page
 * registers with setObjectForPosition.
 */
public class ViewPagerForScrollView extends ViewPager {
    private final Map<Integer, View> mPageViews = new HashMap<>();
    private int mCurrent;

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mPageViews.put(position, view);
    }

    public void resetHeight(int current) {
        mCurrent = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mPageViews.get(mCurrent);
        // With no view registered for the position, or one measuring 0 high, the parent's height
        // spec is used unchanged.
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
