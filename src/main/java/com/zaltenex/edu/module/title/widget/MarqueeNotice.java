/*
 * Scrolls one line of text right to left across the view, like a ticker. show() sets the text,
 * measures the container to get its natural width, and starts a ValueAnimator that moves the
 * container's translationX from the view's right edge to just past its left edge. The class itself
 * receives the animator's update and lifecycle callbacks and forwards start and end to an optional
 * Callback. Only one animator is held in mAnimation at a time; it is released when a new scroll
 * starts, when a scroll ends with a callback set, or when the view leaves the window.
 */
package com.zaltenex.edu.module.title.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.DisplayUtils;

public class MarqueeNotice extends LinearLayout
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * 滚动条公告回调
     */
    public interface Callback {
        /**
         * 开始滚动
         */
        void onStart();

        /**
         * 结束滚动
         */
        void onEnd();
    }

    /**
     * Optional listener; when it is null, start and end are not reported.
     */
    private Callback mCallback;

    private View mContainer;
    private TextView mContent;
    private ValueAnimator mAnimation;

    public MarqueeNotice(Context context) {
        super(context);
        initView(context);
    }

    public MarqueeNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarqueeNotice(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.lc_widget_marquee_notice, this, true);
        mContainer = findViewById(R.id.lc_marquee_notice_layout);
        mContent = findViewById(R.id.lc_marquee_notice_content);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void show(CharSequence content) {
        setVisibility(View.VISIBLE);
        // Measuring with UNSPECIFIED specs right after setting the text gives the container's full
        // width, not a width clipped to this view, and that width sets the scroll distance.
        mContent.setText(content);
        // 算出内容实际长度
        mContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        int startX = getWidth();
        // 当没有计算出宽度时给个屏幕高度值
        if (startX == 0) {
            startX = DisplayUtils.getScreenHeight(getContext());
        }
        // Ending at minus the content width places the text's right edge at the view's left edge,
        // so the text has fully scrolled out.
        int endX = -mContainer.getMeasuredWidth();
        startAnimation(startX, endX);
    }

    public void hide() {
        // INVISIBLE keeps the layout space and does not stop a scroll that is running.
        setVisibility(View.INVISIBLE);
    }

    public boolean isShowing() {
        // Returns false before the first show() and after stopAnimation() has cleared the
        // animator.
        return mAnimation != null && mAnimation.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the scroll so the animator no longer updates a detached view.
        stopAnimation();
    }

    private void startAnimation(int startX, int endX) {
        // Cancelling first keeps a second show() from leaving two animators driving translationX.
        stopAnimation();
        mContainer.setTranslationX(startX);
        // Example: a 1080 px view and 400 px of text animate from 1080 to -400, which is 1480 px,
        // so the duration is 7400 ms.
        mAnimation = ValueAnimator.ofFloat(startX, endX);
        // 每像素5ms
        mAnimation.setDuration((startX - endX)*5);
        mAnimation.addUpdateListener(this);
        mAnimation.addListener(this);
        mAnimation.setTarget(mContainer);
        mAnimation.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mContainer.setTranslationX((float) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mCallback != null) {
            mCallback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animator is released first and onEnd is called afterwards, so a callback that calls
        // show() again gets a fresh animator.
        if (mCallback != null) {
            stopAnimation();
            mCallback.onEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private void stopAnimation() {
        if (mAnimation != null) {
            // Listeners are removed before cancel() because cancelling an Animator also fires
            // onAnimationEnd, which would otherwise report onEnd for a scroll that was stopped
            // rather than finished.
            mAnimation.removeAllUpdateListeners();
            mAnimation.removeAllListeners();
            mAnimation.cancel();
            mAnimation = null;
        }
    }
}
