/*
 * Each helper edits the dialog's Window directly: flags for dim, modality and focus, layout for
 * size, and attributes for gravity and offsets; changes take effect on a showing dialog too.
 */
package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog with helpers that set its window's gravity, size, offset, dim and modality.
 */
public class DialogExt extends Dialog {

    public DialogExt(Context context) {
        super(context);
    }

    public DialogExt(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setNoTitle() {
        // requestWindowFeature only works before content is added, so call this before
        // setContentView or show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setTransparent() {
        // Replaces the theme's window background, so only the content view's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDim(boolean dim) {
        if (dim) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setModal(boolean modal) {
        if (modal) {
            // Clearing NOT_TOUCH_MODAL keeps every touch in the dialog; setting it passes touches
            // outside the window to the windows behind.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    public void setFocusable(boolean focusable) {
        if (focusable) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            // A NOT_FOCUSABLE window gets no key input or soft keyboard focus.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setWidth(int width) {
        // Keeps the current height from the window attributes, so only the width changes.
        getWindow().setLayout(width, getWindow().getAttributes().height);
    }

    public void setHeight(int height) {
        getWindow().setLayout(getWindow().getAttributes().width, height);
    }

    public void setFullscreen() {
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setPositiveX(int x) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // x and y offset from the edge the gravity names, e.g. gravity END with x = 20 places the
        // window 20 px in from the right edge.
        params.x = x;
        getWindow().setAttributes(params);
    }

    public void setPositiveY(int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = y;
        getWindow().setAttributes(params);
    }
}
