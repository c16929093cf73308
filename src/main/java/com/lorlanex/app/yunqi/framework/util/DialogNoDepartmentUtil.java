/*
 * Shows a dialog about a missing department, at most one at a time across the app. The holder
 * class creates the single instance when getInstance is first called. A weak reference to the
 * shown dialog blocks duplicates without keeping a dead activity's dialog alive.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.app.Activity;
import android.text.TextUtils;

import com.lorlanex.app.yunqi.framework.comm.DialogNoDepartment;

import java.lang.ref.WeakReference;

public class DialogNoDepartmentUtil {

    private WeakReference<DialogNoDepartment> mWeakDialog;

    private static final class Holder {
        private static final DialogNoDepartmentUtil INSTANCE = new DialogNoDepartmentUtil();
    }

    public static DialogNoDepartmentUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void showDialog(final Activity activity, String errorMsg) {
        // A null activity or an empty message shows nothing.
        if(activity==null||TextUtils.isEmpty(errorMsg)){
            return;
        }
        // Returns while an earlier dialog is still showing, so only the first message is
        // displayed.
        if (mWeakDialog != null && mWeakDialog.get() != null && mWeakDialog.get().isShowing()) {
            return;
        }
        final DialogNoDepartment dialog = new DialogNoDepartment(activity, errorMsg);
        mWeakDialog = new WeakReference<>(dialog);
        dialog.show();
    }

}
