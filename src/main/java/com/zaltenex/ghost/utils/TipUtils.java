/*
 * Keeps one shared Toast and one shared ProgressDialog in static fields, so repeated calls update
 * or replace what is on screen instead of stacking new windows. The toast is built once from the
 * application context, centred and long, and afterwards only its text changes. The dialog is
 * rebuilt on each showDialog, and dismissDialog dismisses it and clears the field.
 */
package com.zaltenex.ghost.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示工具类，防止多重点击时多次显示
 */
public class TipUtils {
    private static Toast sToast;
    private static ProgressDialog mDialog;

    public static void showToast(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Reusing the one Toast makes rapid calls swap its text rather than queue several toasts;
        // empty text shows nothing.
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
            sToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * 显示进度窗
     */
    public static void showDialog(Activity context, String message, boolean cancelable){
        // A new dialog is built for the given Activity on each call.
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
        mDialog=new ProgressDialog(context);
        mDialog.setMessage(message);
        mDialog.setCancelable(cancelable);

        // The dialog is shown only when the Activity has a focused view with a window token;
        // otherwise it stays in mDialog unshown until the next showDialog or dismissDialog.
        if(context!=null&&context.getCurrentFocus()!=null&&context.getCurrentFocus().getWindowToken()!=null){
            mDialog.show();
        }
    }

    public static void showDialog(Activity context,int messageId,boolean cancelable){
        showDialog(context, context.getString(messageId), cancelable);
    }

    /**
     * The instance is always cleared, so the next showDialog creates a new one.
     */
    public static void dismissDialog(){
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
        mDialog=null;
    }

}
