/*
 * Shows a dialog that explains why the listed permissions are needed, then hands the user's choice
 * back to the permission library's request executor. The right button resumes the pending request
 * and the left button cancels it.
 */
package com.zaltenex.edu.module.permission.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns raw permission strings into readable names, which are joined one per line into the
        // rationale message.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.lc_message_permission_rationale, TextUtils.join("\n", permissionNames));
        // The dialog is not cancelable, so back presses and outside taps cannot close it without
        // either execute or cancel running on the executor.
        new CommonDialogView.Builder(new DialogExt(context, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setRightButton(
                        "继续",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Resumes the permission request the library paused to show this
                                // rationale.
                                executor.execute();
                            }
                        })
                .setLeftButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tells the library the user declined, so the request stops.
                                executor.cancel();
                            }
                        })
                .setCancelable(false)
                .show();
    }

}
