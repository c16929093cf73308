// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): hosts one content view between a header and a footer, pulls them in by touch and calls the refresh/load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private int[] mPrimaryColors;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private float mTouchX;
    private float mTouchY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(),
                    new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(),
                    new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyPrimaryColors();
        updateFooterVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin + horizontalPadding;
                contentHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin + verticalPadding;
            } else {
                int width = MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        int width = resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mContent != null && mContent.getVisibility() != GONE
                && mContent.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            MarginLayoutParams params = (MarginLayoutParams) mContent.getLayoutParams();
            int contentSpace = height - verticalPadding - params.topMargin - params.bottomMargin;
            mContent.measure(MeasureSpec.makeMeasureSpec(mContent.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(contentSpace, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams params = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + params.leftMargin;
            int contentTop = top + params.topMargin;
            mContent.layout(contentLeft, contentTop, contentLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
        }
        View header = mRefreshHeader == null ? null : mRefreshHeader.getView();
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        View footer = mRefreshFooter == null ? null : mRefreshFooter.getView();
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        if (mState == RefreshState.Refreshing) {
            moveSpinner(headerHeight());
        } else if (mState == RefreshState.Loading) {
            moveSpinner(-footerHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (canPullDown() || canPullUp());
    }

    private boolean handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mTouchY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = dy > 0 ? canPullDown() && !canContentScroll(-1) : canPullUp() && !canContentScroll(1);
                }
                if (mDragging) {
                    onDrag(dy * DRAG_RATE);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mDragging;
                mDragging = false;
                if (wasDragging) {
                    onRelease();
                }
                return wasDragging;
            default:
                return mDragging;
        }
    }

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None && mRefreshHeader != null;
    }

    private boolean canPullUp() {
        return isLoadMoreOn() && mState == RefreshState.None && mRefreshFooter != null;
    }

    private boolean canContentScroll(int direction) {
        return mContent != null
                && canScroll(mContent, direction, mTouchX - mContent.getLeft(), mTouchY - mContent.getTop());
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()
                        && canScroll(child, direction, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Here the offset follows the finger linearly at half its travel, with no cap. The real
     * library damps the pull once it passes the header or footer height and limits it to a maximum
     * drag height.
     */
    private void onDrag(float offset) {
        if (mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return;
        }
        boolean pullingDown = mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh
                || mState == RefreshState.None && offset > 0;
        if (pullingDown) {
            offset = Math.max(offset, 0);
            setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            offset = Math.min(offset, 0);
            setState(!mNoMoreData && -offset >= footerHeight()
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(offset);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
            resetSpinner();
        }
    }

    private void startRefresh() {
        if (mNoMoreData && mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(false);
        }
        mNoMoreData = false;
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void resetSpinner() {
        setState(RefreshState.None);
        moveSpinner(0);
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    /**
     * Every child jumps straight to the offset, with no animation. The real SmartRefreshLayout
     * animates the spinner into place after a release, after a finish and on auto-refresh.
     */
    private void moveSpinner(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    private boolean isLoadMoreOn() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    private void updateFooterVisibility() {
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(isLoadMoreOn() ? VISIBLE : GONE);
        }
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) {
            return;
        }
        for (RefreshInternal internal : new RefreshInternal[]{mRefreshHeader, mRefreshFooter}) {
            if (internal != null) {
                internal.setPrimaryColors(mPrimaryColors);
            }
        }
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyPrimaryColors();
        return this;
    }

    /**
     * The refresh starts on the next main-loop pass and the header snaps open at once. The
     * library's autoRefresh() animates the header down instead.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        post(mAutoRefresh);
        return true;
    }

    private final Runnable mAutoRefresh = new Runnable() {
        @Override
        public void run() {
            if (mEnableRefresh && mState == RefreshState.None) {
                startRefresh();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // a refresh still pending when the layout leaves the screen is dropped
        removeCallbacks(mAutoRefresh);
        super.onDetachedFromWindow();
    }

    /**
     * The layout returns to rest immediately. The library first calls the header's onFinish, holds
     * a finished state for the delay that call returns, and then animates the header back.
     */
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            resetSpinner();
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            resetSpinner();
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(true);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        updateFooterVisibility();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        updateFooterVisibility();
        return this;
    }
}
