package com.lorlanex.app.yunqi.framework.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.app.yunqi.R;

/**
 * Base of the app's dialogs. The set*Dialog methods place the window; call them after
 * setContentView.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Centered, full width minus paddingPx on the left and right.
     */
    public void setCenterDialog(int paddingPx) {
        setWindow(Gravity.CENTER, paddingPx, 0);
    }

    public void setCenterDialog() {
        setWindow(Gravity.CENTER, 0, 0);
    }

    /**
     * At the bottom, full width minus paddingPx on the left, right and bottom.
     */
    public void setBottomDialog(int paddingPx) {
        setWindow(Gravity.BOTTOM, paddingPx, paddingPx);
    }

    public void setBottomFullScreenDialog() {
        setWindow(Gravity.BOTTOM, 0, 0);
    }

    private void setWindow(int gravity, int sidePaddingPx, int bottomPaddingPx) {
        Window window = getWindow();
        window.setGravity(gravity);
        window.getDecorView().setPadding(sidePaddingPx, 0, sidePaddingPx, bottomPaddingPx);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
