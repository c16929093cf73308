/*
 * Builds a horizontal row of five ImageView stars in code. Each star's click handler fills the
 * stars up to its own position and reports that rating to an optional listener. setStar can also
 * be called directly to show a value, and only the click path notifies the listener.
 */
package com.lorlanex.app.yunqi.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlanex.app.yunqi.R;

/**
 * Five stars; tapping a star (while clickable) rates 1 to 5 and tells the listener.
 */
public class MyRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener mOnRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured once per iteration so that the listener for the third star (i = 2) reports
            // 3, not the loop's final value.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the bar's own clickable flag, so after setClickable(false) taps on
                    // the stars are ignored while the current rating stays shown.
                    if (isClickable()) {
                        setStar(rating);
                        if (mOnRatingChangeListener != null) {
                            mOnRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setClickable(true);
        // The bar starts fully rated, with all five stars showing the filled icon.
        setStar(STAR_COUNT);
    }

    /**
     * Rounds to the nearest whole star: 2.5f fills three stars because Math.round gives 3, while
     * 2.4f fills two. Values of 5 or more fill all five, and values below 0.5 fill none.
     */
    public void setStar(float star) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(star) ? R.drawable.icon_collect : R.drawable.icon_uncollect);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }
}
