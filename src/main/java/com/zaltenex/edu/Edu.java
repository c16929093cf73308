/*
 * Edu runs one live-classroom session for the process. init() reads an EduLauncher from the
 * Intent, loads native libraries, then creates and wires the metrics, classroom, course, media,
 * suite, interactive, whiteboard and IM services and the component manager, in that order. When
 * the classroom service reports that the room was entered, loginService joins the media room and
 * logs into the suite, whiteboard, IM and interactive services. Class state reaches the UI as
 * EventBus posts. If suite login fails while a whiteboard session is open, a 10-second timer on
 * mEventHandler derives class state from the whiteboard's teacher uid instead. uninit() tears
 * everything down in reverse order and resets the flags, so init() can run again.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.classroom.LiveProperty;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.base.component.ComponentManager;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.component.IComponent;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorBegin;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorEnd;
import com.zaltenex.edu.component.log.Path;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.robot.message.OnRobotNumberUpdateEvent;
import com.zaltenex.edu.module.activity.message.RetryClassEvent;
import com.zaltenex.edu.module.failhandle.view.FailMsgEvent;
import com.zaltenex.edu.module.feedback.FeedbackCallback;
import com.zaltenex.edu.module.feedback.FeedbackController;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.IMLog;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.MetricsListener;
import com.zaltenex.metrics.MetricsService;
import com.zaltenex.metrics.event.MediaEvent;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.log.HALogger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * A single-element enum, so INSTANCE is the one shared holder of all service fields, and the
 * synchronized init/uninit lock on it.
 */
public enum Edu {
    INSTANCE;

    /**
     * Taken from the launch Intent in init(); it supplies room, lesson, uid, token and key values
     * to every service, and its context is cleared there and set again in restart().
     */
    private EduLauncher mLauncher;
    private ClassRoomService mClassRoomService;
    private CourseService mCourseService;
    private MediaService mMediaService;
    private SuiteService mSuiteService;
    private InteractiveService mInteractiveService;
    private WhiteboardService mWhiteboardService;
    private WhiteboardListener mWhiteboardListener;
    private MessageService mMessageService;
    private ClassRoomListener mClassRoomListener;
    private MediaListenerImpl mMediaListener;
    private IMListener mMessageListener;
    private SuiteListener mSuiteListener;
    /**
     * Filled on the first init() and not reset by uninit(), so later sessions reuse the same cache
     * folder.
     */
    private String mWhiteboardCachePath = "";
    private ILivePlugin mLivePlugin;
    private ComponentManager mComponentManager;
    /**
     * Built from the same cache dir and "whiteboard" folder name as mWhiteboardCachePath, so both
     * caches resolve to one directory; like that path, it is kept across uninit().
     */
    private String mMetricsCachePath = "";
    /**
     * Set to true only after every service is created, so an init() that returns false for a
     * missing launcher can be retried.
     */
    protected boolean mInited = false;
    /**
     * Records whether the last media-driven token refresh came from the Agora path;
     * onUpdateLiveToken reads it to choose between rejoining the room and only updating the token.
     */
    private boolean isLiveToken = false;
    /**
     * True from onLivePlatformChange until onSwitchLiveToken succeeds; while set, refresh requests
     * from the media listener are ignored. A failed switch leaves it set until uninit().
     */
    private boolean isSwitchLiveing = false;
    private static final String TAG = "LC:Edu";

    /**
     * Carries the delayed suite-login fallback message; uninit() sets it to null and init()
     * creates it again, and the timer helpers do nothing while it is null.
     */
    private Handler mEventHandler = new MyEventHandler().set(this);

    public CourseService getCourseService() {
        return mCourseService;
    }

    public SuiteService getSuiteService() {
        return mSuiteService;
    }

    public ClassRoomService getClassRoomService() {
        return mClassRoomService;
    }

    public InteractiveService getInteractiveService() {
        return mInteractiveService;
    }

    public WhiteboardService getWhiteboardService() {
        return mWhiteboardService;
    }

    public MessageService getMessageService() {
        return mMessageService;
    }

    public MediaService getMediaService() {
        return mMediaService;
    }

    public EduLauncher getLauncher() {
        return mLauncher;
    }

    public ILivePlugin getLivePlugin() {
        return mLivePlugin;
    }

    /**
     * Points the launcher at the new context and, only for a room switch, replaces room id and
     * sub-sid before launching; otherwise the stored ids are reused.
     */
    protected void restart(Context context, boolean isSwitchRoomId, long newSubsid, long newRoomId) {
        mLauncher.setContext(context);
        if (isSwitchRoomId) {
            mLauncher.setRoomid(newRoomId);
            mLauncher.setSubSid(newSubsid);
        }
        mLauncher.launch();
    }

    /**
     * Returns true at once if already initialised, and false when the Intent holds no usable
     * launcher; in that case no service is created and mInited stays false.
     */
    public synchronized boolean init(Context context, Intent intent) {
        if (mInited){
            return true;
        }
        if (mEventHandler == null) {
            mEventHandler = new MyEventHandler().set(this);
        }
        // A smiley parse failure is only printed, and initialisation continues without that data.
        try {
            SmileysUtils.getInstance().parseSmileysData(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        // The native libraries are loaded before any service object below is constructed.
        SoLoader.init(context.getApplicationContext(), false);
        SoLoader.loadLibrary("hqwxbase");
        SoLoader.loadLibrary("hqwxclassroom");
        SoLoader.loadLibrary("hqwxwhiteboard");

        // The cast can throw if the extra has another type; that case is treated the same as a
        // missing launcher.
        try {
            mLauncher = (EduLauncher) intent.getSerializableExtra(EduLauncher.KEY_LAUNCHER);
        } catch (Exception e) {
            Log.e(TAG, "got null launcher error", e);
            mLauncher = null;
        }
        if (mLauncher == null) {
            Log.e(TAG, "got null launcher");
            return false;
        }
        // The stored launcher keeps no Context; restart() supplies one again before launch().
        mLauncher.setContext(null);

        // The plugin class is created through its no-argument constructor. Any failure leaves
        // mLivePlugin null, and the token-expiry handler checks for that.
        try {
            mLivePlugin = (ILivePlugin) mLauncher.getPluginClass().newInstance();
        } catch (Exception e) {
            mLivePlugin = null;
        }

        CLog.init(context);
        // Every method of this logger is empty, so HALog output is dropped.
        HALog.setLogger(new HALogger() {
            @Override
            public void d(String tag, String msg) {

            }

            @Override
            public void i(String tag, String msg) {

            }

            @Override
            public void w(String tag, String msg) {

            }

            @Override
            public void e(String tag, String msg) {

            }
        });
        // Registration enables the onEvent(ReLoginIMEvent) and onEvent(RetryClassEvent) handlers
        // below, which EventBus finds by the method name onEvent.
        EventBus.getDefault().register(this);

        CLog.i(TAG, "Edu: 2.1.3-SNAPSHOT, 9999");
        CLog.i(TAG, "EduSdk: 2.0.1-1071, 1071");
        CLog.i(TAG, "Whiteboard: 2.0.0-63, 63");
        CLog.i(TAG, "IM: 2.0.3-1058-SNAPSHOT, 1058");
        CLog.i(TAG, "Launcher: " + mLauncher.toString());

        FeedbackController.init();

        ViewLayout.setup(context);

        // Order matters: course, suite, interactive and whiteboard all read mClassRoomService or
        // its context, so the classroom service must exist first. Components come last because
        // their service getter returns these fields.
        initMetrics(context, Path.getMetricsDir());
        initClassRoomService(context, Path.getSignallingDir());
        initCourseService(mLauncher.getAppName(), mLauncher.getCourseName(), mLauncher.getAppUsername());
        initMediaService(context);
        initSuiteService();
        initInteractiveService();
        initWhiteboardService(context, Path.getWhiteboardDir(), mLauncher.getAppUid());
        initIMService(context, Path.getIMDir());
        initComponents(context);

        mInited = true;
        CLog.i(TAG, "init end");
        return true;
    }



    /**
     * Undoes init() in reverse order. The "uninit begin" line is logged even when nothing was
     * initialised and the method returns early.
     */
    public synchronized void uninit() {
        CLog.i(TAG, "uninit begin");
        if (!mInited) {
            return;
        }
        // Flags are reset first, so a later init() starts with no pending platform switch or Agora
        // token state.
        mInited = false;
        isLiveToken = false;
        isSwitchLiveing = false;
        // Unregistering before the services are nulled stops the retry and re-login events from
        // reaching torn-down services.
        EventBus.getDefault().unregister(this);
        FeedbackController.uninit();
        uninitComponents();
        uninitIMService();
        uninitWhiteboardService();
        uninitInteractiveService();
        uninitSuiteService();
        uninitMediaService();
        uninitCourseService();
        uninitClassRoomService();
        uninitMetrics();
        stopSignalClass();
        // The pending fallback is cancelled just above, before the handler is dropped. Later timer
        // calls then do nothing. A later init() creates the handler again when it is missing.
        mEventHandler = null;
        // The fallback flags are cleared so the next session does not start in the suite-failed
        // state.
        isSuiteLoginFail = false;
        isOpenSession = false;
        CLog.i(TAG, "uninit end");
        // CLog is shut down last, so the log calls above still go through.
        CLog.unInit();
    }

    /**
     * A null or empty username becomes "", and that name goes to both the course and classroom
     * services; a null service is skipped.
     */
    protected void login() {
        String myName = StringUtils.isNullOrEmpty(mLauncher.getAppUsername()) ? "" : mLauncher.getAppUsername();
        if (mCourseService != null) {
            mCourseService.setMyName(myName);
        }
        if (mClassRoomService != null) {
            mClassRoomService.login(mLauncher.getAppToken(), myName, mLauncher.getFaceUrl());
        }
    }

    /**
     * Called after the plugin has tried to renew an expired token. An empty token posts a failure
     * event and keeps the old one. A new token is stored, and classroom login is repeated with it
     * only when the plugin reports succeed as false.
     */
    protected void updateEduToken(boolean succeed, String newAppToken) {
        CLog.i(TAG, "updateEduToken callback " + succeed + "," + !StringUtils.isNullOrEmpty(newAppToken));
        if (StringUtils.isNullOrEmpty(newAppToken)) {
            EventBus.getDefault().post(new FailMsgEvent(false,"更新用户中心token失败,请重新登录"));
        } else {
            mLauncher.setAppToken(newAppToken);
            if(!succeed)
                mClassRoomService.login(mLauncher.getAppToken(),mLauncher.getAppUsername(),mLauncher.getFaceUrl());
        }
    }

    /**
     * Runs from onEnterClassroom with the channel the classroom returned. The YY_LIVE platform
     * posts media failure code 7 and logs into nothing. For other platforms, the platform name and
     * app id become global metric labels, the media room is joined using the room id as a string,
     * and the suite, whiteboard, IM and interactive logins follow.
     */
    private void loginService(String channel) {
        LiveProperty liveProperty = mClassRoomService.getCurLivePlatform();
        if(liveProperty.platform.equals(LiveProperty.YY_LIVE)){
            EventBus.getDefault().post(new OnMediaFailEvent(7, "不支持尚云直播平台"));
            return;
        }
        Map<String, String> labels = new HashMap<String, String>();
        labels.put("media_platform",liveProperty.platform);
        labels.put("media_appid",liveProperty.appid);
        MetricsService.getInstance().setGlobalLabel(labels);
        MetricsEvent.create()
                .addData(MediaEvent.Status.platform.appid.getKey(), liveProperty.appid )
                .addData(MediaEvent.Status.platform.area.getKey(), liveProperty.area )
                .addData(MediaEvent.Status.platform.name.getKey(), liveProperty.platform )
                .postStatus();
        CLog.i(TAG,"initLivePlatform:" + liveProperty.platform + "," + liveProperty.appid + "," + liveProperty.area);
        mMediaService.joinRoom(channel, String.valueOf(mLauncher.getRoomid()), mLauncher.getAppUid(),liveProperty);
        loginSuiteService();
        loginWhiteboardService();
        loginIMService();
        loginInteractiveService();

        // A non-empty room name from the classroom service replaces the course name that came from
        // the launcher.
        String className = mClassRoomService.getRoomName();
        if (!StringUtils.isNullOrEmpty(className)) {
            mCourseService.setCourseName(className);
        }
    }

    /**
     * Creates the signalling folder if needed and starts the classroom service with launcher
     * identity, device id and MAC address. Every later service that shares the classroom context
     * depends on this step.
     */
    private void initClassRoomService(Context context, String signallingDir) {

        File signallingDirFile = new File(signallingDir);
        if (!signallingDirFile.isDirectory()) {
            signallingDirFile.mkdirs();
        }

        mClassRoomService = new ClassRoomService();
        long roomId = mLauncher.getRoomid();
        String appId = mLauncher.getAppId();
        int orgId = mLauncher.getOrgId();
        String signKey = mLauncher.getSignKey();
        String deviceId = DevSettingInfo.getInstance().getDeviceId();
        String macAddress = DevSettingInfo.getInstance().getMacAddress();
        CLog.i(TAG,
                "initClassRoomService roomId : " + roomId + ",appId:" + appId + ",orgId:" + orgId
                        + ",versionName:2.1.3-SNAPSHOT"
                        + ",deviceId:" + deviceId + ",maxAddress:" + macAddress
                        + "," + mLauncher.getDebugEnable());
        mClassRoomService.init(roomId, mLauncher.getLessonId(), signallingDir, appId,
                orgId, "2.1.3-SNAPSHOT", signKey, deviceId, macAddress, mLauncher.getDebugEnable());

        mClassRoomListener = new ClassRoomListenerImpl( ) {
            @Override
            public void onLogin(boolean succeed, int err, String src) {
                // Only TokenExpired is acted on, and the context given to init() is cast to
                // EduActivity here, so it must be one when a plugin is present.
                if(err == ClassRoomService.ErrorCode.TokenExpired){
                    CLog.i(TAG, "onLogin TokenExpired");
                    if(mLivePlugin != null){
                        CLog.i(TAG, "livePlugin update tokenExpired");
                        mLivePlugin.updateEduToken((EduActivity) context,false);
                    }
                }
            }

            @Override
            public void onEnterClassroom(boolean succeed,boolean isRoomFree, String channel) {
                CLog.i(TAG,"onEnterClassroom:" + succeed + "," +channel + "," +isRoomFree);
                // A failed room entry is only logged, and no other service logs in.
                if (succeed) {
                    loginService(channel);
                    EventBus.getDefault().post(new RoomFreeEvent(isRoomFree));
                }
            }

            @Override
            public void onNetStatusChanged(int netStatus) {
                CLog.i(TAG,"onNetStatusChanged:" + netStatus);
            }

            @Override
            public void onUpdateLiveToken(byte[] liveToken) {
                if (null != mMediaService) {
                    LiveProperty liveProperty = mClassRoomService.getCurLivePlatform();
                    if( isLiveToken && LiveProperty.AGORA_LIVE.equals(liveProperty.platform)){
                        mMediaService.joinRoom(new String(liveToken), String.valueOf(mLauncher.getRoomid()), mLauncher.getAppUid(),liveProperty );
                    }else{
                        mMediaService.updateLiveToken(new String(liveToken));
                    }
                }
            }

            @Override
            public void onSwitchLiveToken(int err, int subErr, String liveToken) {
                // Only err 0 with subErr 0 switches the media platform and clears isSwitchLiveing.
                // Any other pair posts media failure code 6, and the flag stays set.
                CLog.i(TAG, "onSwitchLiveToken : " + err + "," + subErr );
                if( err == 0 && subErr == 0 ){
                    LiveProperty liveProperty = mClassRoomService.getCurLivePlatform();
                    mMediaService.switchLivePlatform(liveToken, mLauncher.getAppUid(),liveProperty);
                    isSwitchLiveing = false;
                }else{
                    EventBus.getDefault().post(new OnMediaFailEvent(6, "老师切换了直播平台，需要重新进入"));
                }
            }

            @Override
            public void onLivePlatformChange( LiveProperty liveProperty ){
                if(null != liveProperty) {
                    if( !StringUtils.isNullOrEmpty(liveProperty.platform) ){
                        if( null != mClassRoomService ) {
                            isSwitchLiveing = true;
                            mClassRoomService.refreshLiveToke(true);
                        }
                    }
                }
            }
        };
        mClassRoomService.addListener(mClassRoomListener);
    }

    /**
     * Removes the listener, logs out and uninitialises, then nulls both fields, so the component
     * service getter returns null for ClassRoom from then on.
     */
    private void uninitClassRoomService() {
        if (mClassRoomService != null) {
            mClassRoomService.removeListener(mClassRoomListener);
            mClassRoomService.logout();
            mClassRoomService.uninit();
            mClassRoomListener = null;
            mClassRoomService = null;
        }
    }

    /**
     * Creates the metrics storage and cache folders, starts MetricsService with launcher app id
     * and version, and enters the metrics room with user, room, lesson and device details.
     */
    private void initMetrics(Context context, String storagePath) {
        File metricsDir = new File(storagePath);
        if (!metricsDir.isDirectory()) {
            metricsDir.mkdirs();
        }

        if (TextUtils.isEmpty(mMetricsCachePath)) {
            mMetricsCachePath = context.getCacheDir().getAbsolutePath() + File.separator +"whiteboard";
        }

        File cacheDir = new File(mMetricsCachePath);
        if (!cacheDir.isDirectory()) {
            cacheDir.mkdirs();
        }

        MetricsService.getInstance().init(storagePath, mMetricsCachePath, mLauncher.getAppId(), mLauncher.getAppVer(),  "2.1.3-SNAPSHOT");
        MetricsService.getInstance().setMetricsListener(new MetricsListener() {
            @Override
            public String getSystemStatus() {
                return DevSettingInfo.getInstance().getLivePhoneInfo();
            }

            // A metrics warning uploads in-class feedback logs; the outcome is only logged.
            @Override
            public void onWarnning() {
                FeedbackController.uploadInClass(new FeedbackCallback() {
                    @Override
                    public void onResult(boolean succeed) {
                        if( succeed ){
                            CLog.i(TAG, "metrics onWarnning uploadinclass success");
                        }else{
                            CLog.i(TAG, "metrics onWarnning uploadingclass fail");
                        }
                    }
                }, "metrics uplaod");
            }
        });

        // Gson turns the launcher's extend data into JSON; a null value becomes the text "null".
        String jsonExt = new Gson().toJson(mLauncher.getExtendData());
        MetricsService.getInstance().enterRoom(
                mLauncher.getAppUid(), mLauncher.getAppUsername(),
                mLauncher.getRoomid(), mLauncher.getSid(), mLauncher.getSubSid(), mLauncher.getLessonId(),
                mLauncher.getCourseName(), mLauncher.getDebugEnable(),
                DevSettingInfo.getInstance().getOSVersion(),
                DevSettingInfo.getInstance().getDeviceModel(),
                DevSettingInfo.getInstance().getCpuType(),
                DevSettingInfo.getInstance().getCpuNum(),
                DevSettingInfo.getInstance().getTotalMemorySize(),
                jsonExt);
    }

    /**
     * Only leaves the metrics room; MetricsService is a shared instance and is not released here.
     */
    private void uninitMetrics() {
        MetricsService.getInstance().leaveRoom();
    }

    /**
     * Needs mClassRoomService already created. The uid is cast to int, so only its low 32 bits
     * reach the course service.
     */
    private void initCourseService(String appName, String courseName, String appUserName) {
        CLog.i(TAG, "initCourseService");
        mCourseService = new CourseService();
        mCourseService.init(mLauncher, appUserName, courseName, appName, mClassRoomService);

        mCourseService.setMyUid((int) mLauncher.getAppUid());
    }

    private void uninitCourseService() {
        if (mCourseService != null) {
            CLog.i(TAG, "uninitCourseService");
            mCourseService.uninit();
            mCourseService = null;
        }
    }

    /**
     * Creates the media folder and starts MediaService with the application context, so no
     * Activity is handed to it.
     */
    private void initMediaService(Context context) {
        String mediaPath = Path.getMediaDir();
        File mediaPathFile = new File(mediaPath);
        if (!mediaPathFile.isDirectory()) {
            mediaPathFile.mkdirs();
        }
        CLog.i(TAG, "initMediaService");
        mMediaService = new MediaService();
        mMediaService.init(context.getApplicationContext(), mediaPath, mLauncher.getDebugEnable());

        mMediaListener = new MediaListenerImpl() {
            @Override
            public void onJoinRoomSuccess(String channel, String account, int elapsed) {
                CLog.i(TAG, "onJoinRoomSuccess : " + "channel : " + channel + ",uid : " + account +",elapsed : " + elapsed);
            }

            @Override
            public void onLiveTokenRefresh(boolean isAgoraLive) {
                // Ignored while a platform switch is in progress. Otherwise, the Agora flag is
                // recorded for onUpdateLiveToken and a non-switch token refresh is requested.
                if(!isSwitchLiveing) {
                    if (null != mClassRoomService) {
                        isLiveToken = isAgoraLive;
                        mClassRoomService.refreshLiveToke(false);
                    }
                }
            }
        };

        mMediaService.addListener(mMediaListener);
    }

    private void uninitMediaService() {
        CLog.i(TAG, "uninitMediaService");
        if (mMediaService != null) {
            mMediaService.removeListener(mMediaListener);
            mMediaService.uninit();
            mMediaListener = null;
            mMediaService = null;
        }
    }

    /**
     * Shares the classroom context and signalling folder. Suite callbacks drive class state,
     * teacher uid and the login-failure fallback.
     */
    private void initSuiteService() {
        CLog.i(TAG, "initSuiteService");
        mSuiteService = new SuiteService();
        mSuiteService.setMyUid(mLauncher.getAppUid());
        mSuiteService.init(mClassRoomService.getCtx(), Path.getSignallingDir(), mLauncher.getOrgId(), mLauncher.getAppId(),
                9999);
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onLoginResp(boolean success, int code, String msg, long lessonid) {
                // On success, the fallback timer is cancelled and class state follows the teacher
                // uid. Example: uid 0 gives Before and not progressing, while uid 5 gives On and
                // progressing. The lesson id is replaced only when positive.
                if (success) {
                    isSuiteLoginFail = false;
                    stopSignalClass();
                    long teacherUid = mSuiteService.getTeacherUid();
                    CLog.i(TAG, "suite login success, teacher uid: " + teacherUid + ",lessonId : " + lessonid);
                    mInteractiveService.setTeacherUid(teacherUid);
                    mCourseService.setTeacherUid((int) teacherUid);
                    mCourseService.setClassProgressing(teacherUid != 0);
                    mMediaService.stopRemoteAudioVideoStream(mSuiteService.getVrTeacherUids());
                    if( teacherUid > 0 ) {
                        EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.On));
                    }else{
                        EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.Before));
                    }
                    if( lessonid > 0 ){
                        mLauncher.setLessonId(lessonid);
                    }
                } else {
                    CLog.w(TAG, "suite login fail, reason: " + code);
                    // Only the first failure in a row starts the 10-second fallback; later
                    // failures leave the running timer alone until a success clears the flag.
                    if (!isSuiteLoginFail) {
                        isSuiteLoginFail = true;
                        startSignalBeginClass();
                    }
                }
            }

            @Override
            public void onClassBegin(long teacherUid,long lessionid) {
                CLog.i(TAG, "suite class begin, teacher uid: " + teacherUid + ",lessonId:"+lessionid);
                if( lessionid > 0 ){
                    mLauncher.setLessonId(lessionid);
                }
                mInteractiveService.setTeacherUid(teacherUid);
                mCourseService.setTeacherUid((int) teacherUid);
                mCourseService.setClassProgressing(true);
                mMediaService.stopRemoteAudioVideoStream(mSuiteService.getVrTeacherUids());
                EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.On));
            }

            @Override
            public void onClassEnd(int code) {
                CLog.i(TAG, "suite class end");
                mCourseService.setClassProgressing(false);
                EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.After));
            }

            @Override
            public void onTeachingAppUse(int appId) {
                if (!mCourseService.isClassProgressing()) {
                    // 非上课时间，课件切换使用指令忽略不处理
                    return;
                }
                CLog.i(TAG, "onTeachingAppUse appId : " + appId );
                if (appId == 0) {
                    // 异常情况下显示白板
                    appId = AppId.WHITEBOARD;
                }

                CLog.i(TAG, "appId : " + appId);
                EventBus.getDefault().post(new OnAppUsingEvent(appId));
                if (appId == AppId.CAMERA_VIDEO || appId == AppId.DESKTOP_SHARE) {
                    // 视频展示-大图模式
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                } else if (appId == AppId.WHITEBOARD) {
                    // 白板展示-大图模式
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
                }
            }

            @Override
            public void onClassroomBehaviorBegin(int type) {
                EventBus.getDefault().post(new OnClassroomBehaviorBegin(type));
            }

            @Override
            public void onClassroomBehaviorEnd(int type) {
                EventBus.getDefault().post(new OnClassroomBehaviorEnd(type));
            }

            @Override
            public void onRobotUpdate(boolean success, int num) {
                num = success ? num : 0;
                EventBus.getDefault().post(new OnRobotNumberUpdateEvent(num));
            }

            @Override
            public void onFetchLog(String log) {
                FeedbackController.uploadInClass(new FeedbackCallback() {
                    @Override
                    public void onResult(boolean succeed) {
                        mSuiteService.requestFetchLogResp(succeed);
                    }
                }, log);
            }
        };
        mSuiteService.addListener(mSuiteListener);
    }

    /**
     * Uses the launcher's current lesson id, which suite callbacks may already have replaced with
     * a positive value from the server.
     */
    private void loginSuiteService() {
        CLog.i(TAG, "loginSuiteService");
        if (mSuiteService != null) {
            String jsonExt = new Gson().toJson(mLauncher.getExtendData());
            mSuiteService.login(mLauncher.getLessonId(),jsonExt);
        }
    }

    private void uninitSuiteService() {
        if (mSuiteService != null) {
            CLog.i(TAG, "uninitSuiteService");
            mSuiteService.removeListener(mSuiteListener);
            mSuiteService.uninit();
            mSuiteService = null;
            mSuiteListener = null;
        }
    }

    /**
     * Shares the classroom context and signalling folder with the suite service; its teacher uid
     * is set later from suite or fallback results.
     */
    private void initInteractiveService() {
        CLog.i(TAG, "initInteractiveService");
        mInteractiveService = new InteractiveService();
        mInteractiveService.init(mClassRoomService.getCtx(), Path.getSignallingDir());
    }

    /**
     * Also triggered by RetryClassEvent type 2, so it may run more than once per session.
     */
    private void loginInteractiveService() {
        CLog.i(TAG, "loginInteractiveService");
        if (mInteractiveService != null) {
            mInteractiveService.login(mLauncher.getAppUid());
        }
    }

    private void uninitInteractiveService() {
        if (mInteractiveService != null) {
            CLog.i(TAG, "uninitInteractiveService");
            mInteractiveService.uninit();
            mInteractiveService = null;
        }
    }

    /**
     * Creates cache and data folders, starts the whiteboard on the classroom's native service with
     * the given uid, sets an opaque ARGB background and an Unknown drawing type.
     */
    private void initWhiteboardService(Context context, String whiteboardPath, long uid) {
        CLog.i(TAG, "initWhiteboardService");
        if (TextUtils.isEmpty(mWhiteboardCachePath)) {
            mWhiteboardCachePath = context.getCacheDir().getAbsolutePath() + File.separator +"whiteboard";
        }

        File whiteboardCacheFile = new File(mWhiteboardCachePath);
        if (!whiteboardCacheFile.isDirectory()) {
            whiteboardCacheFile.mkdirs();
        }

        mWhiteboardService = new WhiteboardService();

        File whiteboardDir = new File(whiteboardPath);
        if (!whiteboardDir.isDirectory()) {
            whiteboardDir.mkdirs();
        }

        mWhiteboardService.init(whiteboardPath, mWhiteboardCachePath, mClassRoomService.getClassroomService(), uid);

        mWhiteboardService.setBackgroundColor(0xFF303031);
        mWhiteboardService.setDrawingType(WhiteboardService.DrawingType.Unknown);

        // The fallback needs both an open whiteboard session and a failed suite login. Opening
        // restarts the 10-second timer if the suite has already failed, and closing cancels it.
        mWhiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onWhiteboardOpen() {
                isOpenSession = true;
                if(isSuiteLoginFail){
                    startSignalBeginClass();
                }
            }

            @Override
            public void onWhiteboardClose() {
                isOpenSession = false;
                stopSignalClass();
            }

            @Override
            public void onLoginSuccess(String account) {
                CLog.i(TAG, "login whiteboard success");
            }

        };
        mWhiteboardService.addListener(mWhiteboardListener);

        // A missing pause icon file is taken to mean all three icon files are missing. They are
        // copied on a background thread using App.getContext(), not the context given to init().
        File audioPauseFile = new File(mWhiteboardService.getAudioPausePath());
        if (!audioPauseFile.exists()) {

            new Thread() {
                @Override
                public void run() {
                    FileUtils.copyRes(App.getContext(),
                            R.drawable.lc_content_type_audio_play,
                            mWhiteboardService.getAudioPlayPath());

                    FileUtils.copyRes(App.getContext(),
                            R.drawable.lc_content_type_audio_pause,
                            mWhiteboardService.getAudioPausePath());

                    FileUtils.copyRes(App.getContext(),
                            R.drawable.lc_content_type_video,
                            mWhiteboardService.getVideoPath());
                }
            }.start();
        }

    }

    /**
     * Runs inside loginService after the suite login, once the room has been entered.
     */
    private void loginWhiteboardService() {
        CLog.i(TAG, "loginWhiteboardService");
        if (mWhiteboardService != null) {
            mWhiteboardService.login();
        }
    }

    /**
     * Removes the listener, logs out and uninitialises, then nulls the fields, in the same pattern
     * as the classroom teardown.
     */
    private void uninitWhiteboardService() {
        if (mWhiteboardService != null) {
            CLog.i(TAG, "uninitWhiteboardService");
            mWhiteboardService.removeListener(mWhiteboardListener);
            mWhiteboardService.logout();
            mWhiteboardService.uninit();
            mWhiteboardListener = null;
            mWhiteboardService = null;
        }
    }

    /**
     * Creates the IM folder and a student-role MessageService. Its log calls go to CLog, unlike
     * HALog output, which is dropped. The attached listener overrides nothing.
     */
    private void initIMService(Context context, String imPath) {

        File imDir = new File(imPath);
        if (!imDir.isDirectory()) {
            imDir.mkdirs();
        }

        mMessageService = new MessageService(context, mLauncher.getOrgId(), mLauncher.getAppId(),
                mLauncher.getAppIMKey(), RoleType.STUDENT, imPath, new IMLog() {
            @Override
            public void d(String tag, String msg) {
                CLog.d(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                CLog.i(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                CLog.w(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                CLog.e(tag, msg);
            }
        }, mLauncher.getDebugEnable());
        mMessageListener  = new IMListenerImpl(){};
        mMessageService.addListener(mMessageListener);
    }

    /**
     * Runs only while Edu is registered on EventBus, between init() and uninit().
     */
    public void onEvent(ReLoginIMEvent event) {
        loginIMService();
    }

    /**
     * Type 1 retries the suite login, type 2 repeats the interactive login, and any other type is
     * ignored.
     */
    public void onEvent(RetryClassEvent event) {
        if (event.type == 1) {
            mSuiteService.retryLogin();

        }else if(event.type == 2){
            loginInteractiveService();
        }
    }

    /**
     * A uid of zero or less skips IM login with a warning; otherwise, the uid, token, sid and
     * sub-sid are sent.
     */
    private void loginIMService() {
        if (mLauncher.getAppUid() > 0) {
            mMessageService.login(mLauncher.getAppUid(), mLauncher.getAppToken(), mLauncher.getSid(), mLauncher.getSubSid());
        } else {
            CLog.w(TAG, "app user uid is " + mLauncher.getAppUid() + ", not login im service");
        }

    }

    /**
     * The IM service is released with destroy(), after the listener is removed and the user logged
     * out.
     */
    private void uninitIMService() {
        if (mMessageService != null) {
            mMessageService.removeListener(mMessageListener);
            mMessageService.logout();
            mMessageService.destroy();
            mMessageListener = null;
            mMessageService = null;
        }
    }

    /**
     * The getter reads the fields each time it is called, so components see whatever instance is
     * current. Unknown types yield null. The manager is built only once per init.
     */
    private void initComponents(Context context) {
        if (mComponentManager == null) {
            IServiceGetter serviceGetter = new IServiceGetter() {
                @Override
                public Object getService(ServiceType type) {
                    if (type == ServiceType.ClassRoom) {
                        return mClassRoomService;
                    } else if (type == ServiceType.Media) {
                        return mMediaService;
                    } else if (type == ServiceType.IM) {
                        return mMessageService;
                    } else if(type == ServiceType.Suite){
                        return mSuiteService;
                    }  else if(type == ServiceType.Interactive){
                        return mInteractiveService;
                    }  else if(type == ServiceType.Course){
                        return mCourseService;
                    } else if (type == ServiceType.Whiteboard) {
                        return mWhiteboardService;
                    } else if(type == ServiceType.Launcher){
                        return mLauncher;
                    }
                    return null;
                }
            };
            mComponentManager = new ComponentManager(serviceGetter);
            mComponentManager.init(context);
        }
    }

    private void uninitComponents() {
        if (mComponentManager != null) {
            mComponentManager.uninit();
            mComponentManager = null;
        }
    }

    /**
     * Returns null, with a warning, before init() or after uninit(), when no manager exists.
     */
    public IComponent getComponent(ComponentType type) {
        if (mComponentManager != null) {
            return mComponentManager.getComponent(type);
        } else {
            CLog.w(TAG, "ComponentManager is null");
        }
        return null;
    }

    /**
     * set(this) in the field initialiser binds the Edu instance that handleEvent receives; the
     * only message it acts on is the suite-login fallback.
     */
    private static final class MyEventHandler extends WeakEventHandler<Edu> {
        public static final int LOGIN_SUIT_FAIL = 100;

        @Override
        public void handleEvent(Edu target, int what) {
            if (what == LOGIN_SUIT_FAIL) {
                target.loginSuiteFailVideo();
            }
        }
    }

    /**
     * Set by the first failed suite login and cleared by a successful one or by uninit(); the
     * fallback timer and the whiteboard open handler read it.
     */
    private boolean isSuiteLoginFail;
    /**
     * Mirrors whiteboard open and close callbacks; the fallback only acts while it is true.
     */
    private boolean isOpenSession;

    /**
     * Removing before sending keeps at most one pending message, and each call restarts the 10 *
     * 1000 ms = 10-second countdown.
     */
    private void startSignalBeginClass() {
        if (mEventHandler != null) {
            mEventHandler.removeMessages(MyEventHandler.LOGIN_SUIT_FAIL);
            mEventHandler.sendEmptyMessageDelayed(MyEventHandler.LOGIN_SUIT_FAIL, 10 * 1000);
        }
    }

    private void stopSignalClass() {
        if (mEventHandler != null) {
            mEventHandler.removeMessages(MyEventHandler.LOGIN_SUIT_FAIL);
        }
    }

    /**
     * Runs when the 10-second timer fires and checks both flags again, since a suite success or a
     * whiteboard close may have come in meanwhile. The teacher uid comes from the whiteboard
     * instead of the suite.
     */
    public void loginSuiteFailVideo() {
        if (isSuiteLoginFail && isOpenSession) {
            int appId;
            long teacherUid = mWhiteboardService.getTeacherUid();
            if (teacherUid > 0) {
                List<Long> remoteIds = mMediaService.getRemoteIds();
                // 从后往前遍历，删除元素时不会跳过下一个
                for (int i = remoteIds.size() - 1; i >= 0; i--) {
                    // remoteIds.get(i) is unboxed to long here, so ids are compared by value.
                    if (remoteIds.get(i) != teacherUid) {
                        remoteIds.remove(i);
                    }
                }
            }

            // Example: a teacher with a live remote stream posts OnAppUsingEvent(WHITEBOARD) first
            // and OnAppUsingEvent(CAMERA_VIDEO) after, then On and a Teacher main display. Without
            // a stream, only the whiteboard app event is posted, with an Other main display.
            if (mMediaService.isRemoteStreamByUid(teacherUid)) {
                appId = AppId.CAMERA_VIDEO;
                EventBus.getDefault().post(new OnAppUsingEvent(AppId.WHITEBOARD));
            } else {
                appId = AppId.WHITEBOARD;
            }
            CLog.i(TAG, "suite login fial whitboard  teacheruid: " + teacherUid + ",appid:" + appId);
            mInteractiveService.setTeacherUid(teacherUid);
            mCourseService.setTeacherUid((int) teacherUid);
            // The same rule as a successful suite login: a non-zero teacher uid means the class is
            // in progress.
            mCourseService.setClassProgressing(teacherUid != 0);
            EventBus.getDefault().post(new OnAppUsingEvent(appId));
            if( teacherUid > 0 ) {
                EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.On));
            }else{
                EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.Before));
            }
            if (appId == AppId.CAMERA_VIDEO) {
                // 视频展示-大图模式
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
            } else if (appId == AppId.WHITEBOARD) {
                // 白板展示-大图模式
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
            }
        }
    }
}
