/*
 * Keeps at most one progress dialog in two static fields: the dialog and the Activity it was shown
 * in. Each full show call first dismisses any earlier dialog. It builds a new dialog only when the
 * context is an Activity. Both the dismiss listener and dismiss() clear the two fields. The short
 * show overload uses isCurrentActivityShowLoadingDialog to reuse a dialog that is still showing
 * for the same Activity.
 */
package com.zaltenex.ghost.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class ProgressDialogUtil {
    private static ProgressDialog mInstance;
    private static Activity activity;

    public static ProgressDialog show(Context context, String message,
                                      int animationId, boolean canCancel) {
        // Dismissing first leaves a single live dialog; message and animationId are not read in
        // this method.
        dismiss();
        if (context instanceof Activity) {
            try {
                activity = (Activity) context;
                mInstance = new ProgressDialog(activity);
                mInstance.setCancelable(canCancel);
                mInstance.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The identity check stops a late dismiss of an older dialog from clearing
                        // the fields of a newer one.
                        if (dialog == mInstance) {
                            mInstance = null;
                            activity = null;
                        }
                    }
                });
                mInstance.show();
                return mInstance;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static ProgressDialog show(Context context) {
        // For the same Activity with the dialog still on screen, the existing dialog is returned
        // unchanged; otherwise a cancelable one is shown.
        if (isCurrentActivityShowLoadingDialog(context)) {
            return mInstance;
        }
        return show(context, null, 0, true);
    }

    public static ProgressDialog show(Context context, boolean canCancel) {
        return show(context, null, 0, canCancel);
    }

    public static void dismiss() {
        if (mInstance != null && mInstance.isShowing()) {
            // The dismiss call is skipped once the Activity is finishing, but the fields below are
            // cleared in every case.
            if (activity != null && !activity.isFinishing()) {
                try {
                    mInstance.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mInstance = null;
        activity = null;
    }

    public static boolean isCurrentActivityShowLoadingDialog(Context context) {
        // Returns true only when the context is the exact Activity of the tracked dialog and that
        // dialog is showing.
        if (context != null && context instanceof Activity && context == activity) {
            if (mInstance != null && mInstance.isShowing()) {
                Log.e("TAG", "ProgressDialogUtil show dialog showing ---------------------:");
                return true;
            }
        }
        return false;
    }
}
