package com.lorlanex.app.yunqi.framework.util;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.app.yunqi.YqApplication;

/**
 * Short toasts over the application context, so they can be shown from any screen.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(YqApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(YqApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A centred toast with the drawable above the text.
     */
    public static void showImageToast(String msg, int drawableResId) {
        TextView textView = new TextView(YqApplication.getContext());
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
        Toast toast = new Toast(YqApplication.getContext());
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
