/*
 * Shows one network-error dialog at a time and, when the user confirms, logs out by clearing user
 * info and returning to the login screen. A single lazily created instance keeps a weak reference
 * to the current dialog, so a second request while it is showing is ignored. The weak reference
 * lets the dialog be collected after its activity goes away.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.comm.DialogNetWork;
import com.lorlanex.app.yunqi.login.activity.LoginActivity;

import java.lang.ref.WeakReference;

public class DialogNetWorkUtil {

    private static DialogNetWorkUtil mDialogNetWorkUtil;
    private WeakReference<DialogNetWork> mWeakDialog;

    public static DialogNetWorkUtil getDialogNetWorkUtil() {

        if (mDialogNetWorkUtil == null) {
            mDialogNetWorkUtil = new DialogNetWorkUtil();
        }

        return mDialogNetWorkUtil;
    }

    public void showDialog(final Activity activity, String errorMsg){

        // Skips creating a new dialog while the previous one is still on screen, so repeated
        // errors don't stack dialogs.
        if(mWeakDialog != null && mWeakDialog.get() != null && mWeakDialog.get().isShowing()){
            return;
        }

        final  DialogNetWork dialog = new DialogNetWork(activity);
        mWeakDialog = new WeakReference<>(dialog);

        //设置
        dialog.setConfirmText("确定");
        dialog.setMsg(errorMsg);
        dialog.setOnResetNetListener(new DialogNetWork.OnResetNetListener() {
            @Override
            public void onReset() {

                // Walks every tracked activity: each one whose class name differs from the calling
                // activity is finished, and the matching one clears the stored user, opens
                // LoginActivity and then finishes itself.
                for(int i = 0; i <  ActivitysManager.getInstance().activities.size();i++){
                    if(!activity.getLocalClassName().equals(ActivitysManager.getInstance().activities.get(i).getLocalClassName())){
                        if(ActivitysManager.getInstance().activities.get(i) != null){
                            ActivitysManager.getInstance().activities.get(i).finish();
                        }
                    }else{
                        //清空用户信息
                        YqApplication.getContext().setUserInfo(null);
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                }
                // Closes the dialog only after the activity stack has been cleaned up.
                dialog.cancel();
            }
        });

        dialog.show();

    }


}
