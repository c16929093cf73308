/*
 * Tells the user that the listed permissions keep being refused and offers to open the system
 * settings screen through the permission library's setting service. The context passed to the
 * constructor is kept and used for the message text, the service and the dialog. Each showSetting
 * call builds a new dialog that cannot be cancelled. Its right button runs the service and its
 * left button cancels it.
 */
package com.zaltenex.edu.module.permission.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public final class PermissionSetting {

    /**
     * Kept for the object's lifetime and reused by every showSetting call.
     */
    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    /**
     * Uses the same layout and style as the rationale dialog but a different message string. The
     * permission names are joined with newlines.
     */
    public void showSetting(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.lc_message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // Created before the dialog and captured as final, so both button listeners act on the
        // same service instance.
        final SettingService settingService = AndPermission.permissionSetting(mContext);
        DialogExt dialogExt = new DialogExt(mContext, R.style.lc_dialog_fullscreen_dim);
        // The dialog is not cancelable, so closing it by the user goes through a button that calls
        // execute or cancel on the service.
        new CommonDialogView.Builder(dialogExt)
                .setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setRightButton(
                        "设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the app's permission settings through the library's
                                // setting service.
                                settingService.execute();
                            }
                        })
                .setLeftButton(
                        "否",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                settingService.cancel();
                            }
                        })
                .setCancelable(false)
                .show();
    }

}
