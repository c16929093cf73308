/*
 * Five hooks return an int to the caller and five return nothing; every hook except the two
 * Context-taking ones and wechatShare receives the EduActivity it is called for.
 */
package com.zaltenex.edu;

import android.app.Activity;
import android.content.Context;

import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

/**
 * Host application's hooks into the live classroom; the class is named by
 * EduLauncher.setPluginClass and created by Edu.init.
 */
public interface ILivePlugin {
    int openAppActivity(Context context, String action);

    void openAssistMiniProgram(Context context, AssistData assistData);

    void onActivityResume(EduActivity activity);

    void onActivityDestroy(EduActivity activity);

    void onEventReport(EduActivity activity, LiveEventModel model);

    void updateEduToken(EduActivity activity, boolean isExpired);

    /**
     * The two payment hooks differ in input: a WxPayInfo object here, a raw orderInfo string for
     * aliPay.
     */
    int wechatPay(EduActivity activity, WxPayInfo payInfo);

    int openCourseCenter(EduActivity activity);

    int wechatShare(Activity activity, WxShareInfo shareInfo);

    int aliPay(EduActivity activity, String orderInfo);
}
