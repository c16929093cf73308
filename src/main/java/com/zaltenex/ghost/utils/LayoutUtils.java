/*
 * Sets a view's size and top and left margins in one layout update.
 */
package com.zaltenex.ghost.utils;

import android.view.View;
import android.view.ViewGroup;

public class LayoutUtils {

    public static void setViewLayout(View view, int width, int height, int topMargin, int leftMargin) {
        // The cast throws ClassCastException unless the parent supplies margin-capable layout
        // params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.topMargin = topMargin;
        params.leftMargin = leftMargin;
        view.setLayoutParams(params);
    }
}
