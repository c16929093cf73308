package com.lorlanex.app.yunqi.framework.util;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text weights drawn by the paint: medium is a thin fake bold, fill a full-stroke fill.
 */
public class TextUtil {

    public static void setTextMedium(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.7f);
    }

    public static void setTextFill(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL);
        textView.getPaint().setStrokeWidth(0);
    }
}
