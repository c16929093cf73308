/*
 * A draggable countdown bar. startCountDownTimer shows it and runs a one-second CountDownTimer
 * whose ticks write the time left into the tv_time child, as minutes and seconds in the wide form
 * or as mm:ss when collapsed. Dragging moves the bar vertically by rewriting its RelativeLayout
 * topMargin, clamped between the status-bar-adjusted parent top and the parent height. Ten seconds
 * after the timer starts, or after a release in the wide form, startScaling shrinks the width to
 * the height to make a circle; tapping the circle runs startExtend back to full width and rearms
 * the delay. init, posted from onFinishInflate, captures the sizes and bounds the drag limits and
 * both animations use.
 */
package com.lorlanex.app.yunqi.course.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.framework.util.StatusBar;

/** * 垂直拖动的倒计时条
 * 点击展开成长条 10s无操作自动缩成圆点
 */
public class VerticalDragView extends LinearLayout {

    /**
     * Set only on ACTION_DOWN; because the view itself moves with the finger, the local position
     * minus these values is the step since the last layout.
     */
    private int lastX;
    private int lastY;
    /**
     * Upper drag limit: the part of the status bar overlapping the parent, or 0 when the parent
     * starts below it; e.g. status bar 72 px with parent top 0 gives 72, parent top 100 gives 0.
     */
    private int parentTop;
    private int parentBottom;
    /**
     * Captured once in init: width is the expanded width and height is the collapsed circle's
     * diameter, the two endpoints of both animations.
     */
    private int height;
    private int width;
    private int radius;
    /**
     * Round only the left corners, top-left and bottom-left, leaving the right side square;
     * reapplied after each expand.
     */
    private float[] radii;
    private GradientDrawable backDrawable;

    /**
     * Set by any ACTION_MOVE; separates a tap from a drag on release and makes a collapse due
     * during a drag skip itself.
     */
    private boolean hasMove;
    private CountDownTimer mCountDownTimer;
    /**
     * True from the start of the collapse animation until the end of the expand animation; picks
     * the text format and what ACTION_UP does.
     */
    private boolean isCircle;
    private TextView mTimeView;
    /**
     * Whole seconds left, truncated; e.g. 59,999 ms gives 59.
     */
    private long secondUntilFinished;
    private OnFinishListener mOnFinishListener;


    public VerticalDragView(Context context) {
        super(context);
    }

    public VerticalDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs through post from onFinishInflate, so the sizes it reads come after inflation has
     * finished rather than during it.
     */
    private void init() {
        if (getParent() instanceof ViewGroup) {
            parentTop = Math.max(0, StatusBar.statusBarHeight - ((ViewGroup) getParent()).getTop());
            parentBottom = ((ViewGroup) getParent()).getHeight();
        }
        height = getHeight();
        width = getWidth();
        radius = getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
        backDrawable = new GradientDrawable();
        radii = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        backDrawable.setCornerRadii(radii);
        backDrawable.setShape(GradientDrawable.RECTANGLE);
        backDrawable.setColor(0xB35FA3C5);
        setBackground(backDrawable);
    }

    public void setFinishListener(OnFinishListener listener) {
        this.mOnFinishListener = listener;
    }

    /**
     * Also shows the view and arms the ten-second collapse, so each call starts in the wide form's
     * timing.
     */
    public void startCountDownTimer(long millisInFuture) {
        setVisibility(VISIBLE);
        // Any running timer is cancelled and a new one is built with the given millisInFuture.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
            mCountDownTimer = new CountDownTimer(millisInFuture, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    secondUntilFinished = millisUntilFinished / 1000;
                    if (isCircle) {
                        setCircleTimeText();
                    } else {
                        setDefaultTimeText();
                    }

                }

                @Override
                public void onFinish() {
                    // Writes the finished text in whichever form is showing, notifies the
                    // listener, then hides the view two seconds later.
                    secondUntilFinished = 0;
                    if (isCircle) {
                        mTimeView.setText("✓");
                    } else {
                        mTimeView.setText("任务已完成");
                    }
                    if (mOnFinishListener != null) {
                        mOnFinishListener.onFinish();
                    }
                    //隐藏
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                        }
                    }, 2000L);


                }
            };
        mCountDownTimer.start();
        startDelayScale();
    }

    private void setDefaultTimeText() {
        if (secondUntilFinished == 0) {
            mTimeView.setText("任务已完成");
        } else if (secondUntilFinished <= 60) {
            mTimeView.setText(secondUntilFinished + "秒后可完成任务");
        } else {
            // E.g. 125 s gives minute 2 and second 5.
            long minute = secondUntilFinished / 60;
            long second = secondUntilFinished % 60;
            mTimeView.setText(minute + "分" + second + "秒后可完成任务");
        }
    }

    private void setCircleTimeText() {
        if (secondUntilFinished == 0) {
            mTimeView.setText("✓");
        } else {
            long minute = secondUntilFinished / 60;
            long second = secondUntilFinished % 60;
            // Zero-pads each part to two digits: 125 s becomes 02:05; minutes above 99 keep all
            // their digits.
            String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
            String secondStr = second < 10 ? "0" + second : String.valueOf(second);

            mTimeView.setText(minuteStr + ":" + secondStr);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The timer callbacks write into this child, so the layout must contain tv_time.
        mTimeView = findViewById(R.id.tv_time);
        post(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                hasMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                hasMove = true;
                // 通过 topMargin 移动，限制在父布局上下边界内
                int t = getTop() + offsetY;
                int b = getBottom() + offsetY;

                // Clamp at the bottom edge: e.g. parentBottom 1000, height 80 and b 1010 give b
                // 1000, t 920.
                if (offsetY > 0 && b >= parentBottom) {    //下滑
                    b = parentBottom;
                    t = b - height;
                } else if (offsetY < 0 && t <= parentTop) {    //上滑
                    t = parentTop;
                    b = t + height;
                }
                // The parent must be a RelativeLayout; only topMargin changes, so b serves just
                // for the clamp.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                lp.topMargin = t;
                setLayoutParams(lp);
                break;
            case MotionEvent.ACTION_UP:
                if (isCircle) {
                    //非拖动 点击展开
                    if (!hasMove) {
                        startExtend();
                    }
                } else {
                    //10s无操作自动缩成圆点
                    startDelayScale();
                }
                hasMove = false;
                break;
        }
        // Consumes every event so the whole gesture stays with this view.
        return true;
    }


    private void startDelayScale() {
        // Removing first keeps only the latest delay pending; e.g. a release at 4 s moves the
        // collapse to 14 s.
        removeCallbacks(startScaling);
        postDelayed(startScaling, 10 * 1000L);
    }

    private final Runnable startScaling = new Runnable() {
        @Override
        public void run() {
            // A drag in progress when the delay ends cancels this collapse; the next release in
            // the wide form rearms it.
            if (hasMove) return;
            ValueAnimator anim = ValueAnimator.ofInt(width, height);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int width = (int) valueAnimator.getAnimatedValue();
                    getLayoutParams().width = width;
                    // Radius is (height/2)/(width/height), reaching height/2, a full circle, when
                    // width equals height; e.g. width 200 and height 50 give 6.25 px.
                    backDrawable.setCornerRadius(height / 2 / ((float) width / height));
                    requestLayout();
                }
            });
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Set at the start so ticks during the 300 ms animation already use mm:ss.
                    isCircle = true;
                    setCircleTimeText();
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.setDuration(300L);
            anim.start();
        }
    };


    private void startExtend() {
        ValueAnimator anim = ValueAnimator.ofInt(height, width);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int width = (int) valueAnimator.getAnimatedValue();
                getLayoutParams().width = width;
                backDrawable.setCornerRadius(height / 2 / ((float) width / height));
                requestLayout();
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // setCornerRadius during the animation replaced the per-corner radii, so the
                // left-rounded shape is restored here before the collapse is rearmed.
                isCircle = false;
                //设置文本
                setDefaultTimeText();
                //恢复圆角
                backDrawable.setCornerRadii(radii);
                startDelayScale();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.setDuration(300L);
        anim.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending collapse and the countdown so neither calls back into a detached view.
        removeCallbacks(startScaling);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
