/*
 * Scroll container with a collapsible header. It consumes nested pre-scroll events from an inner
 * scrolling child until it has scrolled exactly the header's height, after which the child scrolls
 * itself. onMeasure makes this work by measuring the first child one header taller than the
 * viewport and sizing the fill view to the viewport, so the scroll range equals the header height.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class HeadNestedScrollView extends NestedScrollView {
    private int mHeaderHeight;
    private View mHeaderView;
    //占满内容View
    private View mFillContentView;

    public HeadNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public HeadNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderHeight(int headerHeight) {
        mHeaderHeight = headerHeight;

    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setFillContentView(View fillContentView) {
        mFillContentView = fillContentView;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        if (getScrollY() == 0 && dy < 0) {
            //手指向下滑动时，如果头部View完全显示，则交给子View自己滚动
            return;
        }
        // Once scrollY reaches the header height nothing is consumed here, in either direction.
        if (getScrollY() < mHeaderHeight) {
            //未滚动完头部距离，交给容器滚动
            int dyConsumed;
            // Example with a 300 header: at scrollY 250 and dy 80 the sum 330 reaches the header,
            // so 50 is consumed and 30 is left for the child. At scrollY 100 and dy -150 the max
            // yields -100, stopping at the top.
            if (getScrollY() + dy < mHeaderHeight) {
                //头部未滚动完，剩余dy消费掉
                dyConsumed = Math.max(dy, -getScrollY());
            } else {
                //本次超过头部剩余的滚动距离
                dyConsumed = mHeaderHeight - getScrollY();
            }
            scrollBy(0, dyConsumed);
            consumed[1] = dyConsumed;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header height is refreshed on every measure pass, overriding any value passed to
            // setHeaderHeight.
            setHeaderHeight(mHeaderView.getMeasuredHeight());

            if (getChildCount() > 0) {
                View child = getChildAt(0);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                //为child增加头部View的高度，使得child可以滑动到非吸顶的最后
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                        - lp.topMargin - lp.bottomMargin + mHeaderView.getMeasuredHeight(),
                    MeasureSpec.EXACTLY);
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

                // Example: a measured height of 1000 with no padding or margins and a 300 header
                // gives the child 1300 and the fill view 1000. After the header is hidden, the
                // fill view covers the whole viewport.
                if (mFillContentView != null) {
                    ViewGroup.LayoutParams params = mFillContentView.getLayoutParams();
                    params.height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                        - lp.topMargin - lp.bottomMargin;
                    mFillContentView.setLayoutParams(params);
                }
            }
        }
    }

    public void scrollToHideTop() {
        scrollTo(0, mHeaderHeight);
    }

}
