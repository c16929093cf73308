/*
 * Enters a live classroom through a chain of requests, each sent from the success callback of the
 * one before. init asks the presenter for the lesson detail. onGetClassDetailSuccess keeps the
 * lesson title and adds the user to the room's white list. onAddLiveWhiteSuccess builds a signed
 * request for the live account, and onGetLiveInfoSuccess passes that account, the room id and the
 * lesson to the live launcher. A next step is sent only from a success callback, so a failed
 * request ends the chain where it stands.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.text.TextUtils;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.CourseLivePresenter;
import com.lorlanex.app.yunqi.course.widget.LivePlugin;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCourseLiveBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.config.AppConfig;
import com.lorlanex.app.yunqi.framework.util.DeviceIdUtil;
import com.lorlanex.app.yunqi.framework.util.EquipmentUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.SHA1Util;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.zaltenex.edu.EduLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播课时: a live lesson or its replay (extras classId, courseId, title, liveRoomId). It loads the
 * lesson, puts the user on the room's white list, fetches the live account and enters the live
 * classroom, then closes so that leaving the classroom returns to the course.
 */
public class CourseLiveActivity extends BaseActivity<CourseContract.ICourseLiveView, CourseContract.AbstractCourseLivePresenter, ModuleActivityCourseLiveBinding>
        implements CourseContract.ICourseLiveView {

    /**
     * These four are read from the intent extras in init and are null when an extra is absent.
     */
    public String mClassId;
    public String mCourseId;
    public String mTitle;
    public String mLiveRoomId;
    /**
     * Holds the title from the lesson detail. It is used as the lesson name, and as the course
     * name when no title extra was given.
     */
    private String mLessonName;

    @Override
    protected ModuleActivityCourseLiveBinding getViewBinding() {
        return ModuleActivityCourseLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractCourseLivePresenter createPresenter() {
        return new CourseLivePresenter(this);
    }

    @Override
    public CourseContract.ICourseLiveView createView() {
        return this;
    }

    @Override
    public void init() {
        mClassId = getIntent().getStringExtra("classId");
        mCourseId = getIntent().getStringExtra("courseId");
        mTitle = getIntent().getStringExtra("title");
        mLiveRoomId = getIntent().getStringExtra("liveRoomId");
        // The course id goes before the lesson id, matching the order the model passes to the API.
        getPresenter().onGetClassDetail(mCourseId, mClassId, true);
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetailBean bean) {
        mLessonName = bean.getTitle();
        Map<String, Object> map = new HashMap<>();
        map.put("lessonId", mClassId);
        map.put("webinarId", mLiveRoomId);
        // The white-list body is JSON text with lessonId and webinarId, where webinarId carries
        // the live room id from the extras.
        getPresenter().onAddLiveWhite(JsonUtil.getJsonStr(map), true);
    }

    @Override
    public void onAddLiveWhiteSuccess() {
        // Without a device id the live account request is not sent. A toast is shown and the chain
        // stops here.
        if (TextUtils.isEmpty(DeviceIdUtil.getDeviceId(this))) {
            ToastUtil.showShortToast("设置id为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("srvName", "meikuang");//服务名
        map.put("source", "2105");
        map.put("orgid", AppConfig.LIVE_ORG_ID);
        map.put("appid", AppConfig.LIVE_APPID);
        map.put("openId", YqApplication.getContext().getUid());  //用户openId
        map.put("model", EquipmentUtil.getSystemDevice());  //设备型号
        map.put("platform", "and");  //平台类型
        map.put("appVer", EquipmentUtil.getVersion(this));  //版本号
        // reqSeq and uTime are read from the clock in separate calls, so the two millisecond
        // values can differ.
        map.put("reqSeq", System.currentTimeMillis());
        map.put("uTime", System.currentTimeMillis());
        map.put("deviceId", DeviceIdUtil.getDeviceId(this));

        String reqData = JsonUtil.getJsonStr(map);
        // The sign is computed over these exact JSON characters joined to the secret with a
        // vertical bar. reqData must therefore be sent as this same string, not rebuilt from the
        // map.
        String reqSing = SHA1Util.getSHA(reqData + "|" + AppConfig.LIVE_IM_ENCRYPT);

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("reqData", reqData);
        requestMap.put("reqSign", reqSing);
        getPresenter().onGetLiveInfo(requestMap, true);
    }

    @Override
    public void onGetLiveInfoSuccess(LiveInfoBean bean) {
        // An empty or null room id becomes 0, and a non-numeric one makes parseLong throw
        // NumberFormatException. The same value is set as room id, sid and sub-sid.
        long roomId = TextUtils.isEmpty(mLiveRoomId) ? 0 : Long.parseLong(mLiveRoomId);
        // The course name falls back to the lesson title when no title extra was passed.
        // setLessonId needs mClassId to be a decimal number, or parseLong throws.
        boolean launched = new EduLauncher()
                .setContext(this)
                .setPluginClass(LivePlugin.class)
                .setOrgId(AppConfig.LIVE_ORG_ID)
                .setAppId(AppConfig.LIVE_APPID)
                .setAppName(getString(R.string.app_name))
                .setAppIMKey(AppConfig.LIVE_IM_KEY)
                .setWechatAppId("YOUR_WX_APP_ID")
                .setAppVer(EquipmentUtil.getVersion(this))
                .setAppUid(bean.getUid())
                .setAppUsername(bean.getNickName())
                .setAppToken(bean.getToken())
                .setRoomid(roomId)
                .setSid(roomId)
                .setSubSid(roomId)
                .setCourseName(TextUtils.isEmpty(mTitle) ? mLessonName : mTitle)
                .setLessonId(Long.parseLong(mClassId))
                .setLessonName(mLessonName)
                .launch();
        // The activity closes only when launch reports success, so a failed launch leaves the user
        // on this screen.
        if (launched) {
            finish();
        }
    }
}
