/*
 * Scrolls one line of text across the widget from right to left, using a ValueAnimator whose
 * updates set the text view's translationX. show sets the text, works out the start and end
 * offsets from the screen width and the measured text width, and starts the animator. The view
 * listens to its own animator and passes start, end and taps on the text to an optional Callback.
 * mAnimation holds the only run state: it is non-null from startAnimation until stopAnimation,
 * which hide, window detachment and the end of a run all reach.
 */
package com.zaltenex.edu.module.discuss.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.DisplayUtils;

public class DiscussMarqueeNotice extends HorizontalScrollView
        implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public interface Callback {
        void onStart();
        void onClick();
        void onEnd();
    }
    private TextView mContent;
    private ValueAnimator mAnimation;
    private Callback mCallback;

    public DiscussMarqueeNotice(Context context) {
        super(context);
        initView(context);
    }

    public DiscussMarqueeNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscussMarqueeNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating into this view during construction means mContent is found just below and is
        // never null afterwards.
        LayoutInflater.from(context).inflate(R.layout.lc_widget_marquee_notice1, this, true);
        //disable the horizontal scroll bar in the bottom of the view
        setHorizontalScrollBarEnabled(false);
        mContent = (TextView) findViewById(R.id.lc_marquee_notice_content);
        mContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClick();
                }
            }
        });
    }

    @Override
    public void setContextClickable(boolean clickable) {
        if (mContent != null) {
            mContent.setClickable(clickable);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void show(CharSequence message) {
        setVisibility(View.VISIBLE);
        mContent.setText(message);
        Paint paint = mContent.getPaint();
        // The end offset puts the text's right edge 12 dp past the left edge, so the text has
        // fully left the view. The start offset puts its left edge 58 dp short of the screen's
        // right edge. For example, a 1080 px screen with 58 dp as 174 px, and 300 px of text with
        // 12 dp as 36 px, gives a run from 906 to -336.
        int endPos = -(int) paint.measureText(message.toString())
                - DisplayUtils.dip2px(getContext(), 12.0F);
        int startPos = DisplayUtils.getScreenWidth(getContext())
                - DisplayUtils.dip2px(getContext(), 58.0F);
        startAnimation(startPos, endPos);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
        stopAnimation();
    }

    public boolean isShowing() {
        return mAnimation != null && mAnimation.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    private void startAnimation(int startPos, int endPos) {
        mContent.setTranslationX(startPos);
        mAnimation = ValueAnimator.ofFloat(startPos, endPos);
        // Five milliseconds per pixel keeps the speed the same for any text length; the example
        // above lasts (906 + 336) * 5 = 6210 ms.
        mAnimation.setDuration((startPos - endPos) * 5);
        mAnimation.addUpdateListener(this);
        mAnimation.addListener(this);
        mAnimation.setTarget(mContent);
        mAnimation.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mContent.setTranslationX((Float) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (mCallback != null) {
            mCallback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (mCallback != null) {
            // mAnimation is cleared before onEnd runs, so isShowing already returns false inside
            // that callback.
            stopAnimation();
            mCallback.onEnd();
        }
    }

    public void endAnimation() {
        // end() jumps to the final offset and fires onAnimationEnd, so an early finish takes the
        // same stop-and-onEnd path as a natural one.
        if (mAnimation != null && isShowing()) {
            mAnimation.end();
        }
    }

    private void stopAnimation() {
        if (mAnimation != null) {
            // Listeners are removed before cancel, so the cancel and end notices that cancel
            // triggers reach neither this view nor the Callback.
            mAnimation.removeAllUpdateListeners();
            mAnimation.removeAllListeners();
            mAnimation.cancel();
            mAnimation = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

}
