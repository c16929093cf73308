/*
 * Shows toasts with custom layouts. Plain messages use lc_toast_custom_common, and success
 * messages use lc_toast_custom_with_status with an icon; both are centered. Every entry point ends
 * in showToastWithView, which inflates the layout and lets a Function1 callback fill in the
 * inflated view. It then attaches the view to a new Toast and shows it. Exceptions are caught and
 * logged at each level, so a failure shows no toast and is not passed to the caller.
 */
package com.zaltenex.ghost.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.edu.R;

/**
 * 基于 ToastCompat 来进行实现
 */

public class ToastUtil {
    /**
     * Tag for every Log.e call in this class.
     */
    private static String TAG = "ToastUtilV2";

    public static void showMessage(Context act, int stringRes, int length) {
        // The string resource is resolved through the context first; length becomes the toast
        // duration.
        showCommonMessage(act, act.getString(stringRes), length);
    }

    public static void showMessage(Context act, CharSequence msg, int length) {
        showCommonMessage(act, msg, length);
    }

    /**
     * 显示HTML文本的toast
     */
    public static void showHtmlMessage(Context act, CharSequence msg) {
        // The message is passed unchanged to setText with the short duration, so any HTML styling
        // must already be part of the CharSequence.
        showCommonMessage(act, msg);
    }

    private static void showCommonMessage(Context act, CharSequence msg) {
        showCommonMessage(act, msg, Toast.LENGTH_SHORT);
    }

    private static void showCommonMessage(Context act, CharSequence msg, int length) {
        try {
            int layoutResId = R.layout.lc_toast_custom_common;
            showToastWithView(act, layoutResId, Gravity.CENTER, length, new Function1() {
                @Override
                public void invoke(View view) {
                    TextView tvToastMsg = view.findViewById(R.id.lc_toast_tv_toast_msg);
                    // An empty or null message leaves the layout's own text in place.
                    if (!TextUtils.isEmpty(msg)) {
                        tvToastMsg.setText(msg);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "showMessage: ", e);
        }
    }

    /**
     * 展示成功Toast
     *
     * @param act     上下文
     * @param msg     展示文案
     */
    public static void showMessageWithSuccess(Context act, CharSequence msg) {
        try {
            // showTop is true here, so the status icon is shown with the success drawable.
            showMessageWithStatus(act, msg, R.drawable.lc_icon_toast_success, true);
        } catch (Exception e) {
            Log.e(TAG, "showMessage: ", e);
        }
    }

    private static void showMessageWithStatus(Context act, CharSequence msg,
                                              int resId, boolean showTop) {
        try {
            int layoutResId = R.layout.lc_toast_custom_with_status;
            showToastWithView(act, layoutResId, Gravity.CENTER, new Function1() {
                @Override
                public void invoke(View view) {
                    TextView tvToastMsg = view.findViewById(R.id.tv_toast_msg);
                    if (!TextUtils.isEmpty(msg)) {
                        tvToastMsg.setText(msg);
                    }
                    ImageView ivToast = view.findViewById(R.id.iv_toast_status);
                    // When showTop is false, the icon is hidden and the text is capped at 12 ems
                    // wide. It is padded with DisplayUtils.dip2px values for 16 on the sides and
                    // 11 on the top and bottom.
                    if (showTop) {
                        ivToast.setVisibility(View.VISIBLE);
                        ivToast.setImageResource(resId);
                    } else {
                        ivToast.setVisibility(View.GONE);
                        int px16 = DisplayUtils.dip2px(act, 16f);
                        int px11 = DisplayUtils.dip2px(act, 11f);
                        tvToastMsg.setMaxEms(12);
                        tvToastMsg.setPadding(px16, px11, px16, px11);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "showMessage: ", e);
        }
    }

    public static void showToastWithView(Context context, int layoutResId,
                                         int gravity, Function1 function) {
        // Uses Toast.LENGTH_SHORT as the duration.
        showToastWithView(context, layoutResId, gravity, Toast.LENGTH_SHORT, function);
    }

    private static void showToastWithView(Context context, int layoutResId, int gravity,
                                          int length, Function1 function) {
        try {
            // A finishing Activity gets no toast; contexts that are not an Activity skip this
            // check.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }

            Toast toast = new Toast(context);
            // ToastCompat.hookToast is applied only on API level 25 (N_MR1).
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hookToast(toast);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is inflated without a parent view, so it is not attached to any
            // container.
            View toastView = inflater.inflate(layoutResId, null);
            // The callback runs before setView and show, so its text, visibility and padding
            // changes are in place when the toast appears.
            if (function != null) {
                function.invoke(toastView);
            }
            toast.setView(toastView);
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(length);
            toast.show();
        } catch (Exception e) {
            Log.e(TAG, "showToastWithView: ", e);
        }
    }

    /**
     * Callback that receives the newly inflated toast view so the caller can fill in its content.
     */
    public interface Function1 {

        void invoke(View view);
    }
}
