/*
 * Shows a signal strength icon in which each SignalLevel selects one of five drawables, and every
 * constructor starts the view at VeryGood so it never appears blank.
 */
package com.zaltenex.edu.module.signal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.signal.model.SignalLevel;

public class SignalView extends ImageView {

    public SignalView(Context context) {
        super(context);
        initView();
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
         setLevel(SignalLevel.VeryGood);
    }

    public void setLevel(SignalLevel level) {
        // A null level keeps whatever icon is already shown.
        if (level == null) {
            return;
        }
        int resId[] = {
                R.drawable.lc_title_signal_1,
                R.drawable.lc_title_signal_2,
                R.drawable.lc_title_signal_3,
                R.drawable.lc_title_signal_4,
                R.drawable.lc_title_signal_5
        };
        // The level's declaration order is the index, so the first constant gets the first
        // drawable and the fifth gets the fifth; the array holds exactly five entries.
        setImageResource(resId[level.ordinal()]);
    }
}
