/*
 * Handles the local-notification click broadcast. When the action matches, it clears all
 * notifications; if the intent also carries extras, it closes every tracked activity except the
 * main one, brings the app to the foreground and posts a MainEvent with state 3 on the default
 * EventBus.
 */
package com.lorlanex.app.yunqi.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.LogUtil;
import com.lorlanex.app.yunqi.framework.util.NotifyUtil;

import de.greenrobot.event.EventBus;

/**
 * 点击推送的监听
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    // 本地通知点击事件
    public static final String noticeClick = "android.intent.action.noticeClick";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context, intent or action ends the call with no effect.
        if (context != null && intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(noticeClick)) {
                //对应本地推送，拉起前台
                NotifyUtil.getInstance().cancelAllNotification();
                // Without extras, a click only clears the notifications; the activity cleanup and
                // foregrounding run only when extras are present.
                if (intent.getExtras() != null) {
                    intent.getStringExtra("content");
                    // 关闭除主页以外的所有activity
                    try {
                        if (ActivitysManager.getInstance().activities.size() > 0) {
                            for (int i = 0; i < ActivitysManager.getInstance().activities.size(); i++) {
                                // Activities are matched by local class name against the fixed
                                // string main.activity.MainActivity, so moving or renaming the
                                // main activity would get it finished too.
                                if (!ActivitysManager.getInstance().activities.get(i).getLocalClassName().equals("main.activity.MainActivity")) {
                                    LogUtil.d("ActivitysManager.getInstance().activities:"+ActivitysManager.getInstance().activities.get(i).getLocalClassName());
                                        ActivitysManager.getInstance().activities.get(i).finish();
                                }
                            }
                        }
                        // 拉起前台
                        ActivitysManager.getInstance().setTopApp(context);
                        MainEvent event = new MainEvent();
                        event.setState(3);
                        EventBus.getDefault().post(event);
                    } catch (Exception ex) {
                        LogUtil.d("推送点击异常");
                    }
                }
            }
        }
    }
}
