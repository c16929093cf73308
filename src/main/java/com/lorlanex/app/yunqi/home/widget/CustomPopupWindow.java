/*
 * Before each drop-down, sets the popup's height to the space between the anchor's bottom on
 * screen and the bottom of the display, e.g. 1920 - 400 = 1520 px.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose drop-down fills the screen below its anchor.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        // When the anchor reaches the bottom edge or goes past it, the popup keeps the height it
        // already had.
        if (height > 0) {
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
