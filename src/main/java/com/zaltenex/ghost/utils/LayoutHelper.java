/*
 * Edits a view's existing layout params in place and reapplies them.
 */
package com.zaltenex.ghost.utils;

import android.view.View;
import android.view.ViewGroup;

public class LayoutHelper {

    public static void setHeight(View view, int height) {
        // The view must already have layout params, e.g. from being added to a parent, or this
        // dereferences null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
