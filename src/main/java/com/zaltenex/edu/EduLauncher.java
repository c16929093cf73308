/*
 * Collects the settings needed to enter a live classroom through chained setters, checks the
 * required ones, then hands itself to EduEnterActivity as a Serializable Intent extra under
 * KEY_LAUNCHER. Callers must call setContext before launch, because that Context both starts the
 * activity and is the only way messages reach the user. The Context is transient, so it does not
 * travel with the extra. launch validates fields in a fixed order, copies selected values into
 * extendData as strings, and starts the entry activity. preLaunch skips validation and starts the
 * same activity from a Context the caller supplies.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zaltenex.ghost.model.ScreenOrientation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EduLauncher implements Serializable {
    /**
     * Key under which the whole launcher object is placed in the Intent extras by both start
     * paths.
     */
    public transient final static String KEY_LAUNCHER = "KEY_LAUNCHER";
    private static final long serialVersionUID = -5571958804831956622L;

    private String mediaLogPath = "";

    /**
     * Required by launch: a null value makes it fail with a message. Only the Class object is
     * kept, and toString prints its name.
     */
    private Class<? extends ILivePlugin> pluginClass = null;

    /**
     * 平台ID
     */
    private int orgId;

    /**
     * APP ID
     */
    private String appId = "";
    /**
     * APP name
     */
    private String appName = "";
    /**
     * APP IM KEY
     */
    private String appIMKey = "";

    /**
     * 微信开放平台APPID
     */
    private String wechatAppId = "";
    /**
     * Written by both setAppUid and the deprecated setAppUserUid, so either call has the same
     * effect. launch accepts it only when it is greater than zero.
     */
    private long appUid = 0;

    /**
     * 用户验证key
     */
    private String signKey = "";

    /**
     * 表示App版本号
     */
    private String appVer = "";

    /**
     * 微信支付appId
     */
    private String wechatPayAppId = "";

    /**
     * 渠道
     */
    private String channel = "official";
    private boolean debugEnable = false;

    /**
     * Marked transient, so Java serialization leaves it out. The copy rebuilt from the Intent
     * extra has a null ctx, and its showMessage calls do nothing until setContext is called on
     * that copy.
     */
    private transient Context ctx;

    public EduLauncher setContext(Context ctx) {
        this.ctx = ctx;
        return this;
    }

    public EduLauncher setPluginClass(Class<? extends ILivePlugin> pluginClass) {
        this.pluginClass = pluginClass;
        return this;
    }

    public EduLauncher setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    public EduLauncher setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public EduLauncher setSignKey(String signKey) {
        this.signKey = signKey;
        return this;
    }

    public EduLauncher setAppVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public EduLauncher setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public EduLauncher setAppIMKey(String appIMKey) {
        this.appIMKey = appIMKey;
        return this;
    }

    public EduLauncher setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
        return this;
    }

    public EduLauncher setWechatPayAppId(String wechatPayAppId) {
        this.wechatPayAppId = wechatPayAppId;
        return this;
    }

    public EduLauncher setChannel(String channel) {
        this.channel = channel;

        return this;
    }

    public EduLauncher setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
        return this;
    }

    public boolean getDebugEnable() {
        return this.debugEnable;
    }


    /**
     * 请调用setAppUid方法,此方法已废弃
     */
    @Deprecated
    public EduLauncher setAppUserUid(long appUserUid) {
        this.appUid = appUserUid;
        return this;
    }

    public EduLauncher setAppUid(long appUserUid){
        this.appUid = appUserUid;
        return this;
    }

    private String appUsername = "";

    /**
     * 请调用setAppUsername方法,此方法已废弃
     */
    @Deprecated
    public EduLauncher setMyName(String myName) {
        // Null is stored as an empty string, so with this setter or setAppUsername, getAppUsername
        // never returns null.
        this.appUsername = myName == null ? "" : myName;
        return this;
    }

    public EduLauncher setAppUsername(String appUsername){
        this.appUsername = appUsername == null ? "" : appUsername;
        return this;
    }

    private String faceUrl = "";

    public EduLauncher setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl == null ? "" : faceUrl;
        return this;
    }

    private String appToken = "";

    public EduLauncher setAppToken(String appToken) {
        this.appToken = appToken;
        return this;
    }

    // 必填
    private long roomid;
    /**
     * Like roomid, sid and subSid must be non-zero for launch to pass. Only zero is rejected, so a
     * negative id gets through.
     */
    private long sid;
    private long subSid;

    // 可空
    private String courseName = "";
    /**
     * launch does not copy lessonId into extendData. It reaches the activity only as a field of
     * the serialized launcher.
     */
    private long lessonId = 0;
    private String lessonName = "";

    public EduLauncher setRoomid(long roomid) {
        this.roomid = roomid;
        return this;
    }

    public EduLauncher setSid(long sid) {
        this.sid = sid;
        return this;
    }

    public EduLauncher setSubSid(long subSid) {
        this.subSid = subSid;
        return this;
    }

    public EduLauncher setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public EduLauncher setLessonId(long lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public Context getContext() {
        return ctx;
    }

    public Class<? extends ILivePlugin> getPluginClass() {
        return pluginClass;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIMKey() {
        return appIMKey;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatPayAppId() {
        // Falls back to wechatAppId when no pay id is set or it is null or empty. For example,
        // with wechatAppId "A" and wechatPayAppId "", this returns "A"; with "B" set as pay id it
        // returns "B".
        return TextUtils.isEmpty(wechatPayAppId) ? wechatAppId : wechatPayAppId;
    }

    public String getChannel() {
        return channel;
    }

    public long getAppUid() {
        return appUid;
    }

    public String getAppUsername() {
        return appUsername;
    }

    public String getFaceUrl() {
        // Null is returned as an empty string, matching what setFaceUrl stores.
        return faceUrl == null ? "" : faceUrl;
    }

    public String getAppToken() {
        return appToken;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getSid() {
        return sid;
    }

    public long getSubSid() {
        return subSid;
    }

    public String getCourseName() {
        return courseName;
    }

    public long getLessonId() {
        return lessonId;
    }

    private boolean shareEnable = true;
    private boolean useHttpDns = true;
    private long liveId;
    private long schId;
    private long pschId;
    private long examId;
    private String examName;
    /**
     * Starts as an empty HashMap. setExtendData stores the caller's map itself, and launch then
     * puts entries into it, so any map passed in must accept put.
     */
    private Map<String, String> extendData = new HashMap<>();

    public boolean isShareEnable() {
        return shareEnable;
    }

    public EduLauncher setShareEnable(boolean shareEnable) {
        this.shareEnable = shareEnable;
        return this;
    }

    public boolean isUseHttpDns() {
        return useHttpDns;
    }

    public EduLauncher setUseHttpDns(boolean useHttpDns) {
        this.useHttpDns = useHttpDns;
        return this;
    }

    public long getLiveId() {
        return liveId;
    }

    public EduLauncher setLiveId(long liveId) {
        this.liveId = liveId;
        return this;
    }

    public long getSchId() {
        return schId;
    }

    public EduLauncher setSchId(long schId) {
        this.schId = schId;
        return this;
    }

    public long getPschId() {
        return pschId;
    }

    public EduLauncher setPschId(long pschId) {
        this.pschId = pschId;
        return this;
    }

    public long getExamId() {
        return examId;
    }

    public EduLauncher setExamId(long examId) {
        this.examId = examId;
        return this;
    }

    public String getExamName() {
        return examName;
    }

    public EduLauncher setExamName(String examName) {
        this.examName = examName;
        return this;
    }

    public String getLessonName() {
        return lessonName;
    }

    public EduLauncher setLessonName(String lessonName) {
        this.lessonName = lessonName;
        return this;
    }

    /**
     * Returns the launcher's own map rather than a copy, so changes made through it show up in the
     * launcher.
     */
    public Map<String, String> getExtendData() {
        return extendData;
    }

    public EduLauncher setExtendData(Map<String, String> extendData) {
        this.extendData = extendData;
        return this;
    }

    /**
     * Checks ctx, pluginClass, appId, appName, appIMKey, wechatAppId, roomid, sid, subSid, appUid
     * and appToken in that order. It stops at the first failure, shows its message as a long Toast
     * and returns false. signKey, appVer and the course fields are not checked.
     */
    public boolean launch() {
        if (ctx == null) {
            showMessage("ctx is null");
            return false;
        }

        if (pluginClass == null) {
            showMessage("pluginClass is null");
            return false;
        }

        if (TextUtils.isEmpty(appId)) {
            showMessage("appId is empty");
            return false;
        }

        if (TextUtils.isEmpty(appName)) {
            showMessage("appName is empty");
            return false;
        }

        if (TextUtils.isEmpty(appIMKey)) {
            showMessage("appIMKey is empty");
            return false;
        }

        if (TextUtils.isEmpty(wechatAppId)) {
            showMessage("wechatAppId is empty");
            return false;
        }

        if (roomid == 0L) {
            showMessage("roomid is 0");
            return false;
        }

        if (sid == 0L) {
            showMessage("sid is 0");
            return false;
        }

        if(subSid == 0L) {
            showMessage("subSid is 0");
            return false;
        }

        // Unlike the ids above, appUid also fails when negative. An appUid of -1 shows "appUid is
        // -1".
        if(appUid <= 0) {
            showMessage("appUid is " + appUid);
            return false;
        }

        if(TextUtils.isEmpty(appToken)) {
            showMessage("appToken is empty");
            return false;
        }

        // Runs only after every check passes. Each number becomes its decimal string (liveId 0
        // becomes "0"), entries with the same keys are replaced on each launch, and examName is
        // stored as null if it was never set.
        this.extendData.put("courseName", this.courseName);
        this.extendData.put("liveId", "" + this.liveId);
        this.extendData.put("schId", "" + this.schId);
        this.extendData.put("pschId", "" + this.pschId);
        this.extendData.put("examId", "" + this.examId);
        this.extendData.put("examName", this.examName);
        this.extendData.put("lessonName", this.lessonName);
        this.extendData.put("sid", "" + this.sid);
        this.extendData.put("subSid", "" + this.subSid);

        // The result is true once the start has been attempted. An exception while starting is
        // caught and shown inside goEduEnterActivity, and launch still returns true.
        goEduEnterActivity();

        return true;
    }

    /**
     * Starts the entry activity with the caller's Context, without the field checks or the
     * extendData copying. Its failure message goes through showMessage, which uses ctx, so nothing
     * is shown if setContext was not called.
     */
    public void preLaunch(Context preLaunchContext){
        Log.d("preLaunch","goEduEnterActivity");
        try {
            Intent i = new Intent();
            i.setClass(preLaunchContext, EduEnterActivity.class);
            // The launcher is serialized into the extra minus its transient fields, so every
            // stored field value, including the extendData map, must be serializable.
            i.putExtra(KEY_LAUNCHER, this);
            // With CLEAR_TOP and SINGLE_TOP together, if EduEnterActivity is already in the task,
            // the activities above it are closed and that instance receives the new Intent instead
            // of a new one being created.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            preLaunchContext.startActivity(i);
        } catch (Exception ex) {
            showMessage("进入直播课堂失败(990)");
            ex.printStackTrace();
        }
    }

    /**
     * Called only from launch, which has already ensured ctx is not null before getContext is used
     * here.
     */
    private void goEduEnterActivity() {
        Log.d("laucher","goEduEnterActivity");
        try {
            Intent i = new Intent();
            i.setClass(getContext(), EduEnterActivity.class);
            i.putExtra(KEY_LAUNCHER, this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ctx.startActivity(i);
        } catch (Exception ex) {
            showMessage("进入直播课堂失败(990)");
            ex.printStackTrace();
        }
    }

    /**
     * Picks EduLandscapeActivity when the saved orientation is Landscape and EduActivity
     * otherwise, then starts it with the same clear-top, single-top behaviour. setFlags replaces
     * any flags set earlier. The error message also includes the exception text.
     */
    private void goEduActivity() {
        Log.i("laucher","goEduActivity");
        try {
            Intent i = new Intent();
            if(OrientationSetting.getOrientation(ctx) == ScreenOrientation.Landscape){
                i.setClass(ctx, EduLandscapeActivity.class);
            }else{
                i.setClass(ctx, EduActivity.class);
            }
            i.putExtra(KEY_LAUNCHER, this);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(i);
        } catch (Exception ex) {
            showMessage("进入直播课堂失败(990): " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Builds a one-line summary of identifiers for logging. An unset pluginClass prints as
        // "null", and signKey, appToken and appIMKey are not included.
        StringBuffer buffer = new StringBuffer();

        String pluginClsName = null;
        if(this.pluginClass != null){
            pluginClsName = this.pluginClass.getName();
        }

        buffer.append("pluginClsName: ").append(pluginClsName).append(", ");
        buffer.append("orgId: ").append(this.orgId).append(", ");
        buffer.append("appId: ").append(this.appId).append(", ");
        buffer.append("appVer: ").append(this.appVer).append(", ");
        buffer.append("channel: ").append(this.channel).append(", ");
        buffer.append("appUid: ").append(this.appUid).append(", ");
        buffer.append("appUsername: ").append(this.appUsername).append(", ");
        buffer.append("roomid: ").append(this.roomid).append(", ");
        buffer.append("sid: ").append(this.sid).append(", ");
        buffer.append("subSid: ").append(this.subSid).append(", ");
        buffer.append("courseName: ").append(this.courseName).append(", ");
        buffer.append("lessonId: ").append(this.lessonId);

        return buffer.toString();
    }

    /**
     * A message is shown only when ctx is set. Otherwise it is dropped without any log.
     */
    private void showMessage(String msg) {
        if (ctx != null) {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }
}
