/*
 * Supplies the app's handlers for the ILivePlugin callbacks of the edu library's live classroom.
 * Only onActivityResume reaches the rest of the app, by posting a new LiveEnent on the default
 * EventBus. The other handlers either pass their own method name to LogUtil.d or do nothing, and
 * every handler with an int result returns 0.
 */
package com.lorlanex.app.yunqi.course.widget;

import android.app.Activity;
import android.content.Context;

import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.ILivePlugin;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.lorlanex.app.yunqi.framework.event.LiveEnent;
import com.lorlanex.app.yunqi.framework.util.LogUtil;

import de.greenrobot.event.EventBus;

public class LivePlugin implements ILivePlugin {

    @Override
    public int openAppActivity(Context context, String s) {
        LogUtil.d("openAppActivity");
        return 0;
    }

    @Override
    public void openAssistMiniProgram(Context context, AssistData assistData) {
        LogUtil.d("openAssistMiniProgram");
    }

    @Override
    public void onActivityResume(EduActivity eduActivity) {
        // A fresh LiveEnent is created on each resume and carries no data, so subscribers
        // registered on the default EventBus learn only that an EduActivity resumed.
        EventBus.getDefault().post(new LiveEnent());
    }

    @Override
    public void onActivityDestroy(EduActivity eduActivity) {
        LogUtil.d("onActivityDestroy");
    }

    @Override
    public void onEventReport(EduActivity eduActivity, LiveEventModel liveEventModel) {
        LogUtil.d("onEventReport");
    }

    @Override
    public void updateEduToken(EduActivity eduActivity, boolean b) {
        LogUtil.d("updateEduToken");
    }

    @Override
    public int wechatPay(EduActivity eduActivity, WxPayInfo wxPayInfo) {
        return 0;
    }

    @Override
    public int openCourseCenter(EduActivity eduActivity) {
        return 0;
    }

    @Override
    public int wechatShare(Activity activity, WxShareInfo wxShareInfo) {
        return 0;
    }

    @Override
    public int aliPay(EduActivity eduActivity, String s) {
        return 0;
    }
}
