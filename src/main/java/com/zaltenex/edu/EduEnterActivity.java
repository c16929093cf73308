/*
 * Acts as a pass-through entry screen: on creation it starts the live classroom activity and
 * finishes itself. checkPermissions takes the same launch-then-finish path whether or not
 * permission support is reported, and only the log line differs. goEduActivity picks the landscape
 * or portrait classroom from OrientationSetting and forwards the launcher extra unchanged.
 * showSetting offers a non-cancelable dialog that can open the permission settings page, and
 * either button finishes this activity.
 */
package com.zaltenex.edu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.io.Serializable;
import java.util.List;

public class EduEnterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkPermissions();
    }

    private void checkPermissions() {
        // 检查权限是否支持
        if(!PermissionUtils.checkPermissionSupport(this)) {
            Log.i("laucher", "no permission support");
            goEduActivity();
            finishEnterActivity();
            return;
        }

        Log.i("laucher", "checkPermissions");
        // No permission request is made here. The launch proceeds directly.
        goEduActivity();
        finishEnterActivity();
    }


    public void showSetting(List<String> permissions) {

        // The permission identifiers become readable names joined by newlines in both messages.
        // message2 is shown only if opening the settings page throws.
        List<String> permissionNames = Permission.transformText(EduEnterActivity.this, permissions);
        final String message = getString(R.string.lc_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        final String message2 = getString(R.string.lc_message_permission_always_failed2,
                TextUtils.join("\n", permissionNames));
        final SettingService settingService = AndPermission.permissionSetting(EduEnterActivity.this);

        CommonDialogView.Builder builder = new CommonDialogView.Builder(
                new DialogExt(EduEnterActivity.this, R.style.lc_dialog_fullscreen_dim));

        builder.setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setRightButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingService.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage(message2);
                        } finally {
                            // The finally block finishes the entry activity whether or not the
                            // settings page opened.
                            finishEnterActivity();
                        }
                    }
                })
                .setLeftButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingService.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Declining also ends the entry activity, so the user is not left on
                            // this screen.
                            finishEnterActivity();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void goEduActivity() {
        Log.i("laucher", "goEduActivity");
        // 进入直播课堂
        try {
            // The launcher extra is passed through as-is. If it is absent, a null value is put on
            // the new intent.
            Serializable launcher = getIntent().getSerializableExtra(EduLauncher.KEY_LAUNCHER);
            Intent intent = new Intent();

            if (OrientationSetting.getOrientation(EduEnterActivity.this) == ScreenOrientation.Landscape) {
                intent.setClass(this, EduLandscapeActivity.class);
            } else {
                intent.setClass(this, EduActivity.class);
            }
            intent.putExtra(EduLauncher.KEY_LAUNCHER, launcher);
            // CLEAR_TOP together with SINGLE_TOP removes any activities above an existing
            // classroom instance. That instance then receives the intent instead of being
            // recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception e) {
            // On failure a toast reports the error. The caller still finishes this activity
            // afterwards.
            showMessage("进入直播课堂失败(990): " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void finishEnterActivity() {
        finish();
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
