/*
 * Wraps a resource drawable in a bottom-anchored vertical clip, so a level of 5000 shows only its
 * lower half and stop() hides it entirely.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;

/**
 * 按level从下往上显示的图片，level为0到10000
 */
public class WaveDrawable extends ClipDrawable {

    public WaveDrawable(Context context, int resId) {
        super(context.getDrawable(resId), Gravity.BOTTOM, ClipDrawable.VERTICAL);
    }

    public void stop() {
        setLevel(0);
    }
}
