package com.lorlanex.app.yunqi.framework.util;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.List;

public class Utils {

    /** Width in pixels of text drawn with the TextView's paint. */
    public static int getTextWidth(TextView textView, String text) {
        Paint paint = textView.getPaint();
        return (int) paint.measureText(text == null ? "" : text);
    }

    /** "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String generateTime(long millis) {
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /** True when both lists hold the same answers, in any order. */
    public static boolean compareList(List<String> list1, List<String> list2) {
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        return list1.containsAll(list2) && list2.containsAll(list1);
    }
}
