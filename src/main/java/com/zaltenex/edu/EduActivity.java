/*
 * Runs a live-class screen on top of the shared Edu singleton. On create it initialises Edu from
 * the launching intent and builds every presenter first. It then creates the views that exist only
 * in portrait or only in landscape, the views common to both orientations, and the media views
 * inside the apps container. Whenever the orientation changes, it tears down the other
 * orientation's views and builds the current one's. EventBus events drive orientation requests,
 * quitting, re-entering, sharing and external actions, and payment, sharing and analytics calls go
 * to an optional ILivePlugin. Login starts either at once or after a delayed handler message. All
 * teardown goes through release(), which mReleased guards so it runs once whether reached from
 * finish() or onDestroy().
 */
package com.zaltenex.edu;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.app.AppControl;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.view.TeacherCameraPresenter;
import com.zaltenex.edu.app.camera.view.TeacherCameraView;
import com.zaltenex.edu.app.course.CoursePresenter;
import com.zaltenex.edu.app.course.CourseView;
import com.zaltenex.edu.app.deskshare.DeskSharePresenter;
import com.zaltenex.edu.app.deskshare.DeskShareView;
import com.zaltenex.edu.app.preview.PreviewPresenter;
import com.zaltenex.edu.app.preview.PreviewView;
import com.zaltenex.edu.app.whiteboard.WhiteboardPresenter;
import com.zaltenex.edu.app.whiteboard.WhiteboardView;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.iap.broadcast.PayResultBroadcastHandler;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.module.actionbar.view.ActionBarPresenter;
import com.zaltenex.edu.module.actionbar.view.ActionBarView;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.activity.message.OnEduActivityEvent;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.activity.message.OpenAssistMiniprogramEvent;
import com.zaltenex.edu.module.activity.message.OpenCourseCenterEvent;
import com.zaltenex.edu.module.activity.message.QuitClassEvent;
import com.zaltenex.edu.module.activity.message.ReenterClassEvent;
import com.zaltenex.edu.module.ad.view.AdPresenter;
import com.zaltenex.edu.module.ad.view.AdView;
import com.zaltenex.edu.module.answercard.view.AnswerCardPresenter;
import com.zaltenex.edu.module.assist.view.AssistPresenter;
import com.zaltenex.edu.module.broswer.view.BrowserPresenter;
import com.zaltenex.edu.module.broswer.view.BrowserView;
import com.zaltenex.edu.module.camcontrol.view.CameraControlPresenter;
import com.zaltenex.edu.module.camcontrol.view.CameraControlView;
import com.zaltenex.edu.module.consultation.view.ConsultationPresenter;
import com.zaltenex.edu.module.consultation.view.ConsultationView;
import com.zaltenex.edu.module.coupon.view.CouponPresenter;
import com.zaltenex.edu.module.coupon.view.CouponView;
import com.zaltenex.edu.module.discuss.view.DiscussPresenter;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.failhandle.view.FailHandlePresenter;
import com.zaltenex.edu.module.failhandle.view.FailHandleView;
import com.zaltenex.edu.module.floataction.view.FloatActionPresenter;
import com.zaltenex.edu.module.floataction.view.FloatActionView;
import com.zaltenex.edu.module.floatwindow.FloatWindowParamManager;
import com.zaltenex.edu.module.floatwindow.FloatWindowService;
import com.zaltenex.edu.module.gesture.view.GesturePresenter;
import com.zaltenex.edu.module.gesture.view.GestureView;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.goods.view.GoodsPresenter;
import com.zaltenex.edu.module.goods.view.GoodsView;
import com.zaltenex.edu.module.miccontrol.view.MicControlPresenter;
import com.zaltenex.edu.module.miccontrol.view.MicControlView;
import com.zaltenex.edu.module.notice.view.NoticePresenter;
import com.zaltenex.edu.module.notice.view.NoticeView;
import com.zaltenex.edu.module.portraitlayout.view.PortraitLayoutPresenter;
import com.zaltenex.edu.module.portraitlayout.view.PortraitLayoutView;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.seckill.view.SeckillPresenter;
import com.zaltenex.edu.module.seckill.view.SeckillView;
import com.zaltenex.edu.module.share.message.WxShareEvent;
import com.zaltenex.edu.module.share.view.SharePresenter;
import com.zaltenex.edu.module.share.view.ShareView;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.view.SignalPresenter;
import com.zaltenex.edu.module.signal.view.SignalView;
import com.zaltenex.edu.module.signin.view.SignInPresenter;
import com.zaltenex.edu.module.signin.view.SignInView;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.edu.module.slide.view.SlidePresenter;
import com.zaltenex.edu.module.slide.view.SlideView;
import com.zaltenex.edu.module.tabbar.view.TabBarPresenter;
import com.zaltenex.edu.module.tabbar.view.TabBarView;
import com.zaltenex.edu.module.teacherappraise.view.TeacherAppraisePresenter;
import com.zaltenex.edu.module.teacherappraise.view.TeacherAppraiseView;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoPresenter;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoView;
import com.zaltenex.edu.module.team.view.TeamPresenter;
import com.zaltenex.edu.module.team.view.TeamView;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.edu.module.textinput.view.TextInputPresenter;
import com.zaltenex.edu.module.textinput.view.TextInputView;
import com.zaltenex.edu.module.title.view.TitlePresenter;
import com.zaltenex.edu.module.title.view.TitleView;
import com.zaltenex.edu.module.toolbar.view.ToolbarPresenter;
import com.zaltenex.edu.module.toolbar.view.ToolbarView;
import com.zaltenex.edu.module.whiteboardcontrol.view.WhiteboardControlPresenter;
import com.zaltenex.edu.module.whiteboardcontrol.view.WhiteboardControlView;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbPresenter;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbView;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ActivityEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMedia;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.ghost.utils.PackageUtils;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.utils.RomUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.ghost.widget.base.BaseActivity;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.im.MessageService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.EnvironmentEvent;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

/**
 * Every presenter lives from initPresenters until release. Orientation-specific views are
 * recreated on each switch and reuse the same presenters, while common and app views are created
 * once and destroyed only in release.
 */
public class EduActivity extends BaseActivity {
    private static final String TAG = "LC:EduActivity";

    /**
     * Process-wide Edu singleton that supplies services, components, the launcher and the plugin.
     * Its mInited flag is read in onCreate, and release() calls uninit on it, so its state
     * outlives and is shared across activity instances.
     */
    private Edu mEdu = Edu.INSTANCE;
    /**
     * Registry of the media views by AppType, told about every orientation change. release() sets
     * it to null, so it must not be used after teardown.
     */
    private AppControl mAppControl = new AppControl();
    /**
     * Passed to most dialog-like views and to AssistPresenter. hideAllView is called before
     * entering picture-in-picture. It is destroyed and set to null in release.
     */
    private GroupManager mGroupManager = new GroupManager();
    /**
     * Starts as None so the first updateScreenOrientation call with Portrait or Landscape is never
     * skipped by the unchanged-orientation early return.
     */
    private ScreenOrientation mScreenOrientation = ScreenOrientation.None;
    /**
     * Result of mEdu.init. While false, the lifecycle callbacks return early because nothing was
     * registered or built.
     */
    private boolean mInit = false;
    /**
     * Set once at the start of release(). It makes teardown idempotent and stops delayed view
     * creation, pause and stop events, and configuration handling afterwards.
     */
    private boolean mReleased = false;
    /**
     * Decides in initView whether login runs immediately (true) or after the delayed handler
     * message that also builds the remaining views (false). It stays true when initView has to
     * request a new orientation.
     */
    private boolean isCreateView = true;

    // Teacher camera view
    private TeacherCameraView mTeacherView;
    private TeacherCameraPresenter mTeacherCameraPresenter;
    // Preview camera view
    private PreviewView mPreViewView;
    private PreviewPresenter mPreviewPresenter;
    // Desk share view
    private DeskShareView mDeskSharedView;
    private DeskSharePresenter mDeskSharePresenter;
    // Whiteboard view
    private WhiteboardView mWhiteboardView;
    private WhiteboardPresenter mWhiteboardPresenter;
    // Course view
    private CourseView mCourseView;
    private CoursePresenter mCoursePresenter;

    // Tab bar
    private TabBarView mTabBarView;
    private TabBarPresenter mTabBarPresenter;
    // Discuss view
    private DiscussView mDiscussView;
    private DiscussPresenter mDiscussPresenter;
    // Consultation view
    private ConsultationView mConsultationView;
    private ConsultationPresenter mConsultationPresenter;
    // TeacherInfo
    private TeacherInfoView mTeacherInfoView;
    private TeacherInfoPresenter mTeacherInfoPresenter;
    // TeacherAppraise
    private TeacherAppraiseView mTeacherAppraiseView;
    private TeacherAppraisePresenter mTeacherAppraisePresenter;

    // Toolbar
    private ToolbarView mToolbarView;
    private ToolbarPresenter mToolbarPresenter;
    // Notice
    private NoticeView mNoticeView;
    private NoticePresenter mNoticePresenter;
    // CameraControl
    private CameraControlPresenter mCameraControlPresenter;
    private CameraControlView mCameraControlView;
    // MicControl
    private MicControlPresenter mMicControlPresenter;
    private MicControlView mMicControlView;
    // WhiteboardControl
    private WhiteboardControlPresenter mWhiteboardControlPresenter;
    private WhiteboardControlView mWhiteboardControlView;
    // TextInput
    private TextInputPresenter mTextInputPresenter;
    private TextInputView mTextInputView;
    // ActionBar
    private ActionBarPresenter mActionBarPresenter;
    private ActionBarView mActionBarView;
    // WhiteboardThumb
    private WhiteboardThumbPresenter mWhiteboardThumbPresenter;
    private WhiteboardThumbView mWhiteboardThumbView;
    // Title view
    private TitleView mTitleView;
    private TitlePresenter mTitlePresenter;
    // Slide view
    private SlideView mSlideView;
    private SlidePresenter mSlidePresenter;
    // Gesture view
    private GestureView mGestureView;
    private GesturePresenter mGesturePresenter;

    // Assist view
    private AssistPresenter mAssistPresenter;
    // Goods view
    private GoodsView mGoodsView;
    private GoodsPresenter mGoodsPresenter;
    // Coupon view
    private CouponView mCouponView;
    private CouponPresenter mCouponPresenter;
    // Seckill view
    private SeckillView mSeckillView;
    private SeckillPresenter mSeckillPresenter;
    // Advertising view
    private AdView mAdView;
    private AdPresenter mAdPresenter;
    // Team view
    private TeamView mTeamView;
    private TeamPresenter mTeamPresenter;
    // Share view
    private ShareView mShareView;
    private SharePresenter mSharePresenter;
    // FloatAction view
    private FloatActionView mFloatActionViewP;
    private FloatActionPresenter mFloatActionPresenterP;
    // Fail handler view
    private FailHandleView mFailHandleView;
    private FailHandlePresenter mFailHandlePresenter;
    // PortraitLayout view
    private PortraitLayoutView mPortraitLayoutView;
    private PortraitLayoutPresenter mPortraitLayoutPresenter;

    // AnswerCard presenter
    private AnswerCardPresenter mAnswerCardPresenter;

    // Signal view
    private SignalView mSignalView;
    /**
     * Created in initPresenters. clearView is called before entering picture-in-picture.
     */
    private SignalPresenter mSignalPresenter;

    // 延迟加载视图与登录
    private Handler mEventHandler = new MyEventHandler().set(this);

    // BroswerView
    private BrowserView mBrowserView;
    // BroswerPresenter
    private BrowserPresenter mBrowserPresenter;

    // 签到
    private SignInView mSignInView;
    private SignInPresenter mSignInPresenter;

    /**
     * Source value of the last OpenActionEvent. In onOpenAppActivity, 1 and 2 select two distinct
     * belongSeat labels and any other value selects the third.
     */
    private int teamType;
    // 缓存点击自动分组
    private String teamAction = "";

    // 数据分析
    private LiveEventModel mLiveEventModel;

    /**
     * True between a float service start and the next stopFloatService call, so repeated start
     * requests issue only one startService.
     */
    private boolean isStartService = false;
    /**
     * True from onStop until the next onResume. onPictureInPictureModeChanged reads it to tell a
     * closed picture-in-picture window from a normal return.
     */
    private boolean isStop;

    // 悬浮窗
    private View mFloatLayoutView;
    /**
     * Set when the user agrees to open the float-window permission settings. onResume acts on it
     * once and then clears it.
     */
    private boolean isPermissionView = false;

    /**
     * Remembers that the slide panel was visible on entering picture-in-picture, so leaving
     * picture-in-picture or release() can show it again.
     */
    private boolean isSlideDiscussShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 课堂停留期间点击multi task中的关闭app activity不销毁问题
        if (mEdu.mInited) {
            // This runs before App.setup and super.onCreate, so cached class activities from an
            // earlier session are finished before this instance adds itself to the cache at the
            // end of onCreate.
            CacheActivity.finishActivity();
        }
        App.setup(this);
        // 解决key is stored in hashmap问题
        if (savedInstanceState != null) {
            // Dropping the saved fragment state stops the framework from restoring old fragments.
            // initView rebuilds every view fresh, so restored copies would otherwise sit alongside
            // new ones.
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen on during the class. SOFT_INPUT_ADJUST_NOTHING stops the keyboard from
        // resizing or panning the layout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.lc_activity_liveclass);
        // Stops any floating-window service left running from an earlier exit to an external
        // action, now that the class is in the foreground again.
        stopFloatService();
        initView();
        // Registered even when initView finished the activity because Edu failed to initialise.
        CacheActivity.addActivity(this);
    }

    private void initView() {
        isStop = false;
        isSlideDiscussShow = false;
        // The elapsed time from here to the login scheduling below chooses the login delay for the
        // deferred-view path.
        long startTime = System.currentTimeMillis();
        // On failure the activity finishes and clears the cache before anything is registered.
        // mInit stays false, so the later lifecycle callbacks do nothing.
        mInit = mEdu.init(this, getIntent());
        if (!mInit) {
            finish();
            CacheActivity.clearAll();
            return;
        }
        CLog.i(TAG, "onCreate");
        // Registration must precede the onEventMainThread handlers receiving anything. It is
        // undone only in release.
        EventBus.getDefault().register(this);
        initLayout();
        initPresenters();
        // Orientation last saved by setScreenOrientation via OrientationSetting. It is compared
        // with the orientation currently requested from the system.
        ScreenOrientation currentOrientation = OrientationSetting.getOrientation(this);
        // 应用横竖屏，orientation没有改变、 onConfigurationChanged不会触发
        boolean orientationUnchanged = checkOrientationEqual(currentOrientation, getRequestedOrientation());
        if (!orientationUnchanged) {
            // 应用当前可见方向的横竖屏接口
            setScreenOrientation(currentOrientation);
        } else {
            // Landscape builds the orientation views, common views and app views now. Portrait
            // builds only the portrait views now and leaves the common and app views to delayView.
            if (currentOrientation == ScreenOrientation.Landscape) {
                isCreateView = true;
            } else {
                isCreateView = false;
            }
            // 初始化view
            updateScreenOrientation(currentOrientation, isCreateView);
        }

        // 注册广播接受器
        PayResultBroadcastHandler.register(this);

        // Deferred path, portrait only. Example: if init and layout took 1500 ms, delayView runs
        // 1100 ms later; if they took 400 ms, it runs after 600 ms.
        if (!isCreateView) {
            // Show the course view at once; the other views follow after a delay.
            if (mCourseView == null) {
                ViewGroup appViewGroup = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
                mCourseView = new CourseView(this);
                mCourseView.setPresenter(mCoursePresenter);
                appViewGroup.addView(mCourseView);
                mAppControl.addView(AppType.Course, mCourseView);
                // Pushes the portrait orientation just recorded by updateScreenOrientation so the
                // course view is laid out before the other app views exist.
                mAppControl.updateOrientation(mScreenOrientation);
            }
            long reckonTime = System.currentTimeMillis() - startTime;
            if (reckonTime > 1000) {
                // 登录延迟
                mEventHandler.removeMessages(MyEventHandler.EVENT_LOGIN);
                mEventHandler.sendEmptyMessageDelayed(MyEventHandler.EVENT_LOGIN, 1100);
            } else {
                mEventHandler.removeMessages(MyEventHandler.EVENT_LOGIN);
                mEventHandler.sendEmptyMessageDelayed(MyEventHandler.EVENT_LOGIN, 600);
            }
        } else {
            // 登录
            mEdu.login();
        }

        // Runs last so the report model's isFullScreen matches the orientation chosen above.
        initData();
    }

    /**
     * Called from the delayed handler message on the portrait path. It builds the common and app
     * views, broadcasts the current orientation so the new views align with it, then starts login.
     * After release nothing runs, so a late message neither builds views nor logs in.
     */
    public void delayView() {
        if (mReleased) {
            return;
        }

        updateOther();
        updateApp(mScreenOrientation);
        EventBus.getDefault().post(new OnScreenOrientationChangedEvent(mScreenOrientation));

        // 登录
        mEdu.login();
    }

    /**
     * Clears isStop even when init failed, because onStop set it only when init succeeded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.isStop = false;
        if (!mInit) {
            return;
        }
        CLog.i(TAG, "onResume");
        EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.RESUME));
        ILivePlugin livePlugin = mEdu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onActivityResume(this);
        }
        // 跳到悬浮窗页面如果没有开启悬浮窗权限取消算了处理
        if (isPermissionView && teamAction.startsWith("app://")) {
            // If permission was granted in settings, the app action opens with needRelease true,
            // which starts the float service and quits the class. Otherwise the service started
            // when the dialog was confirmed is stopped again.
            if (PermissionUtils.checkFloatPermissions(this)) {
                onOpenAppActivity(teamAction, true);
            } else {
                stopFloatService();
            }
            CLog.i(TAG, "onResume : " + teamAction);
            isPermissionView = false;
        }
    }

    /**
     * The PAUSE event is skipped after release because the EventBus subscribers may already be
     * torn down.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!mInit) {
            return;
        }
        CLog.i(TAG, "onPause");
        if (!mReleased) {
            EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.PAUSE));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mInit) {
            return;
        }
        // Foreground in onStart and background in onStop report the app's visibility as an
        // environment status metric.
        MetricsEvent.create().setModule(EnvironmentEvent.MODULE_TYPE)
                .addData(EnvironmentEvent.Status.app.getKey(), EnvironmentEvent.Types.AppStatus.Foreground).postStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!mInit) {
            return;
        }
        // Set before the metrics and STOP event so that a picture-in-picture close arriving
        // afterwards quits the class.
        isStop = true;
        MetricsEvent.create().setModule(EnvironmentEvent.MODULE_TYPE)
                .addData(EnvironmentEvent.Status.app.getKey(), EnvironmentEvent.Types.AppStatus.Background).postStatus();
        CLog.i(TAG, "onStop");
        if (!mReleased) {
            EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.STOP));
        }
    }

    @Override
    protected void onDestroy() {
        // If finish() already ran release(), this release call returns immediately. The plugin is
        // told about destruction afterwards in both cases.
        super.onDestroy();
        if (!mInit) {
            return;
        }
        CLog.i(TAG, "onDestroy");
        release();
        ILivePlugin livePlugin = mEdu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onActivityDestroy(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CLog.w(TAG, "onNewIntent");
        // Quitting finishes this activity and clears the cache, and the new intent then starts a
        // fresh activity. A new class therefore never reuses this instance's state.
        quitClass();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        CLog.i(TAG, "onBackPressed");
        // Back never exits directly; the class is left only through the confirmation dialog.
        confirmToQuitClass();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Exceptions from the rebuild are logged and swallowed, which leaves the views in whatever
        // state they had reached.
        try {
            super.onConfigurationChanged(newConfig);
            if (mReleased) {
                return;
            }
            CLog.d(TAG, "onConfigurationChanged " + newConfig.orientation);
            // Runs before updateScreenOrientation, which reads ViewLayout sizes when recording the
            // screen dimensions.
            ViewLayout.setup(this);
            // 画中画模式按横屏处理
            ScreenOrientation orientation = ScreenOrientation.Portrait;
            // && binds tighter than ||, so this means landscape, or (picture-in-picture is
            // supported and active). Example: a portrait configuration while in picture-in-picture
            // still yields Landscape.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                    || RomUtils.isPipVersion() && isInPictureInPictureMode()) {
                orientation = ScreenOrientation.Landscape;
            }
            // Always rebuilds the common and app views and broadcasts the change.
            // updateScreenOrientation returns early when the orientation is unchanged.
            updateScreenOrientation(orientation, true);
        } catch (Exception e) {
            CLog.w(TAG, "onConfigurationChanged with exception: " + e.getMessage());
        }
    }

    /**
     * Touches go to the gesture presenter, which exists from initPresenters until release destroys
     * it. Before that and after release the event is reported as unhandled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mGesturePresenter != null) {
            return mGesturePresenter.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while the consultation view is showing; otherwise they are
        // dropped. super is not called.
        if (mConsultationView != null && mConsultationView.isShowing()) {
            mConsultationView.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initLayout() {
        CLog.d(TAG, "initLayout");
        // The main video placeholder and the portrait toolbar container get the same top height.
        LayoutHelper.setHeight(findViewById(R.id.lc_p_main_video_ph),
                ViewLayout.PORTRAIT_TOP_HEIGHT);
        LayoutHelper.setHeight(findViewById(R.id.lc_p_fragment_toolbar),
                ViewLayout.PORTRAIT_TOP_HEIGHT);
        // Cached here because picture-in-picture mode hides and restores this view.
        mFloatLayoutView = findViewById(R.id.float_layout);
    }

    /**
     * Fills the analytics model reused by every report. Numeric ids are turned into strings by
     * concatenation, and a null launcher leaves the class fields at their defaults.
     */
    private void initData() {
        EduLauncher launcher = mEdu.getLauncher();
        mLiveEventModel = new LiveEventModel();
        if (launcher != null) {
            mLiveEventModel.classID = "" + launcher.getRoomid();
            mLiveEventModel.className = launcher.getCourseName();
            mLiveEventModel.CourselessonID = "" + launcher.getLessonId();
            mLiveEventModel.CourselessonName = launcher.getLessonName();
            mLiveEventModel.examinationID = "" + launcher.getExamId();
            mLiveEventModel.examinationName = "" + launcher.getExamName();
        }
        mLiveEventModel.isFullScreen = mScreenOrientation == ScreenOrientation.Landscape;
    }

    /**
     * Every presenter is created before any view, so the setPresenter calls in the update methods
     * receive live presenters. Components are fetched from Edu by ComponentType and cast to their
     * concrete types. The launcher must be non-null here, because its app token and user name are
     * read directly.
     */
    private void initPresenters() {
        CLog.i(TAG, "initPresenters begin");
        // Create presenters
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        MediaService mediaService = mEdu.getMediaService();
        CourseService courseService = mEdu.getCourseService();
        SuiteService suiteService = mEdu.getSuiteService();
        InteractiveService interactiveService = mEdu.getInteractiveService();
        WhiteboardService whiteboardService = mEdu.getWhiteboardService();
        ClassRoomService classRoomService = mEdu.getClassRoomService();
        EduLauncher launcher = mEdu.getLauncher();
        MessageService messageService = mEdu.getMessageService();

        MicComponent micComponent = (MicComponent) mEdu.getComponent(ComponentType.Mic);
        RoomChatComponent roomChatComponent = (RoomChatComponent) mEdu
                .getComponent(ComponentType.RoomChat);
        AssistantComponent assistantComponent = (AssistantComponent) mEdu
                .getComponent(ComponentType.Assistant);
        ConversationComponent conversationComponent = (ConversationComponent) mEdu
                .getComponent(ComponentType.Conversation);
        NoticeComponent noticeComponent = (NoticeComponent) mEdu.getComponent(ComponentType.Notice);

        CameraComponent cameraComponent = (CameraComponent) mEdu.getComponent(ComponentType.Camera);
        AnswerCardComponent answerCardComponent = (AnswerCardComponent) mEdu
                .getComponent(ComponentType.AnswerCard);
        ViewStateComponent viewStateComponent = (ViewStateComponent) mEdu
                .getComponent(ComponentType.ViewState);
        WhiteboardComponent whiteboardComponent = (WhiteboardComponent) mEdu
                .getComponent(ComponentType.Whiteboard);
        SignalComponent signalComponent = (SignalComponent) mEdu.getComponent(ComponentType.Signal);
        GoodsComponent goodsComponent = (GoodsComponent) mEdu.getComponent(ComponentType.Goods);
        QualityComponent qualityComponent = (QualityComponent) mEdu
                .getComponent(ComponentType.Quality);
        AdComponent adComponent = (AdComponent) mEdu.getComponent(ComponentType.Ad);
        ShareComponent shareComponent = (ShareComponent) mEdu.getComponent(ComponentType.Share);
        RankComponent rankComponent = (RankComponent) mEdu.getComponent(ComponentType.Rank);
        CoursewareComponent coursewareComponent = (CoursewareComponent) mEdu
                .getComponent(ComponentType.Courseware);
        TeacherInfoComponent teacherInfoComponent = (TeacherInfoComponent) mEdu
                .getComponent(ComponentType.TeacherInfo);

        mTabBarPresenter = new TabBarPresenter(courseService, viewStateComponent, roomChatComponent,
                teacherInfoComponent, noticeComponent);
        mDiscussPresenter = new DiscussPresenter(launcher, roomChatComponent, viewStateComponent,
                suiteService, interactiveService, goodsComponent, assistantComponent);
        mConsultationPresenter = new ConsultationPresenter(this, launcher, assistantComponent,
                conversationComponent, viewStateComponent);
        mTeacherInfoPresenter = new TeacherInfoPresenter(launcher, teacherInfoComponent,
                viewStateComponent);
        mTeacherAppraisePresenter = new TeacherAppraisePresenter();
        mToolbarPresenter = new ToolbarPresenter(signalComponent, courseService);
        mNoticePresenter = new NoticePresenter(noticeComponent, viewStateComponent);
        mCameraControlPresenter = new CameraControlPresenter();
        mMicControlPresenter = new MicControlPresenter();
        mWhiteboardControlPresenter = new WhiteboardControlPresenter();
        mTextInputPresenter = new TextInputPresenter(messageService);
        mActionBarPresenter = new ActionBarPresenter();
        mWhiteboardThumbPresenter = new WhiteboardThumbPresenter(suiteService, whiteboardService);
        mTitlePresenter = new TitlePresenter(courseService, noticeComponent, signalComponent,
                assistantComponent, coursewareComponent, launcher);
        mGesturePresenter = new GesturePresenter(this);
        mGoodsPresenter = new GoodsPresenter(interactiveService, courseService, launcher);
        mAssistPresenter = new AssistPresenter(suiteService, launcher, this, mGroupManager);
        mCouponPresenter = new CouponPresenter(suiteService, launcher, courseService);
        mSeckillPresenter = new SeckillPresenter(interactiveService, launcher);
        mAdPresenter = new AdPresenter(adComponent, launcher.getAppToken());
        mTeamPresenter = new TeamPresenter(interactiveService);
        mSharePresenter = new SharePresenter(shareComponent);
        mFloatActionPresenterP = new FloatActionPresenter(suiteService, noticeComponent,
                goodsComponent);
        mSlidePresenter = new SlidePresenter(mEdu.getLauncher(), roomChatComponent, suiteService,
                assistantComponent);
        mFailHandlePresenter = new FailHandlePresenter(interactiveService, suiteService,
                whiteboardService, classRoomService);
        mPortraitLayoutPresenter = new PortraitLayoutPresenter();
        // The answer card presenter is given the portrait bottom container to show its content in.
        ViewGroup lateInViewGroup = (ViewGroup) findViewById(R.id.lc_p_liveclass_bottom_view);
        mAnswerCardPresenter = new AnswerCardPresenter(answerCardComponent, rankComponent,
                lateInViewGroup, launcher.getAppUsername());
        mSignalPresenter = new SignalPresenter();
        mBrowserPresenter = new BrowserPresenter();
        mSignInPresenter = new SignInPresenter(interactiveService, launcher.getAppUsername());
        mWhiteboardPresenter = new WhiteboardPresenter(suiteService, whiteboardService,
                courseService);
        mDeskSharePresenter = new DeskSharePresenter(suiteService);
        mPreviewPresenter = new PreviewPresenter(courseService, cameraComponent, mediaService);
        mTeacherCameraPresenter = new TeacherCameraPresenter(mediaService, courseService,
                suiteService);
        mCoursePresenter = new CoursePresenter(courseService, suiteService);

        // The transaction is committed although nothing was added to it
        ft.commit();
        CLog.i(TAG, "initPresenters end");
    }

    /**
     * Only the orientation is requested here. The views are rebuilt when the resulting
     * configuration change arrives, and the click is reported with a full-screen or portrait
     * button label depending on the target orientation.
     */
    public void onEventMainThread(ChangeScreenOrientationEvent ev) {
        setScreenOrientation(ev.getOrientation());
        // 点击横屏横竖屏切换
        liveReportEvent("LiveRoomClick", getString(R.string.event_belong_seat_live), ev
                .getOrientation() == ScreenOrientation.Landscape ? getString(R.string.event_button_live_full)
                : getString(R.string.event_button_live_protrait), null);
    }

    public void onEventMainThread(ConfirmQuitClassEvent ev) {
        confirmToQuitClass();
    }

    public void onEventMainThread(OpenCourseCenterEvent ev) {
        CLog.i(TAG, "OpenCourseCenterEvent");
        quitClass();
        onOpenCourseCenter();
    }

    public void onEventMainThread(OnTextInputCloseEvent ev) {
        if ((ev.getTo() == PortraitPage.Discuss || ev.getTo() == PortraitPage.LandscapeDiscuss)
                && !StringUtils.isNullOrEmpty(ev.getText())
                && ev.getText().startsWith("@broadcast")
                && mTeamPresenter != null) {
            try {
                String text = ev.getText();
                String action = text.split("=")[1];
                int type = Integer.parseInt(action);
                mTeamPresenter.showTest(type);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Without a plugin, the user sees a short toast instead.
     */
    public void onEventMainThread(OpenAssistMiniprogramEvent ev) {
        ILivePlugin livePlugin = mEdu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.openAssistMiniProgram(this, ev.assistData);
        } else {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
        }
    }

    public void onEventMainThread(OpenActionEvent ev) {
        teamAction = ev.action;
        teamType = ev.source;

        if (teamAction.startsWith("app://")) {
            if (RomUtils.isPipVersion()) {
                // 画中画无悬浮窗
                if (mScreenOrientation == ScreenOrientation.Landscape) {
                    // The posted event requests portrait before entering picture-in-picture.
                    // onConfigurationChanged then still treats the picture-in-picture state as
                    // landscape.
                    EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Portrait));
                }
                // The picture-in-picture window uses a 16:9 aspect ratio.
                PictureInPictureParams params = new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build();
                // Overlays, teams, signal views and the marquee are cleared so they do not appear
                // in the small window.
                mGroupManager.hideAllView();
                if (mTeamPresenter != null) {
                    mTeamPresenter.clearTeams();
                }
                if (mSignalPresenter != null) {
                    mSignalPresenter.clearView();
                }
                EventBus.getDefault().post(new OnCloseMarqueeNoticeEvent());
                enterPictureInPictureMode(params);
                // needRelease false keeps the class running in picture-in-picture while the
                // external activity opens.
                onOpenAppActivity(teamAction, false);
            } else {
                if (PermissionUtils.checkFloatPermissions(this)) {
                    onOpenAppActivity(teamAction, true);
                } else {
                    showPermissionDialog();
                }
            }
        } else if (teamAction.startsWith("hqclasssdk://open_course_shop")) {
            EventBus.getDefault().post(new ShowGoodsDetailEvent());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Leaving picture-in-picture while the activity is stopped means the window was closed
        // instead of expanded, so the class quits. Otherwise the static flag records the mode for
        // OrientationSetting.
        if (isStop && !isInPictureInPictureMode) {
            quitClass();
        } else {
            OrientationSetting.isInPictureInPictureMode = isInPictureInPictureMode;
            if (isInPictureInPictureMode) {
                // 画中画也是横屏，需要移除悬浮图标
                mFloatLayoutView.setVisibility(View.GONE);
                // Hides the slide panel in picture-in-picture only if it was visible, and
                // remembers that so leaving picture-in-picture can show it again.
                isSlideDiscussShow = OrientationSetting.getShowSlideView(this);
                if (isSlideDiscussShow) {
                    EventBus.getDefault().post(new SetSlideVisibilityEvent(false, true));
                }
            } else {
                if (isSlideDiscussShow) {
                    EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
                    isSlideDiscussShow = false;
                }
                mFloatLayoutView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEventMainThread(LiveReportEvent ev) {
        liveReportEvent(ev.eventName, ev.belongSeat, ev.buttonName, ev.cardType);
    }

    /**
     * One shared model is mutated and handed to the plugin, so each report overwrites the event
     * fields of the previous one. The class and lesson fields come from initData. Without a plugin
     * a toast appears and nothing is reported.
     */
    private void liveReportEvent(String eventName, String belongSeat, String buttonName, String cardType) {
        // 数据分析
        ILivePlugin livePlugin = mEdu.getLivePlugin();
        if (livePlugin != null) {
            mLiveEventModel.eventName = eventName;
            mLiveEventModel.belongSeat = belongSeat;
            mLiveEventModel.buttonName = buttonName;
            mLiveEventModel.cardType = cardType;
            livePlugin.onEventReport(this, mLiveEventModel);
        } else {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The launcher travels as an intent extra so the service can identify the class.
     * isStartService makes repeated calls start the service only once.
     */
    private void startFloatService() {
        if (!isStartService) {
            isStartService = true;
            Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
            intent.putExtra(EduLauncher.KEY_LAUNCHER, mEdu.getLauncher());
            intent.setAction(FloatWindowService.ACTION_SERVICE_TYPE);
            startService(intent);
        }
    }

    /**
     * Always sends the stop request and resets the flag, even if no start was issued.
     */
    private void stopFloatService() {
        isStartService = false;
        Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
        intent.setAction(FloatWindowService.ACTION_STOP_SERVICE_TYPE);
        stopService(intent);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Cancel does nothing, while confirm
     * marks the permission detour, opens the settings page and starts the float service, and
     * onResume finishes the job when the user returns.
     */
    private void showPermissionDialog() {
        new CommonDialogView.Builder(new Dialog(this, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("是否前往开启悬浮窗权限？")
                .setLeftButton("取消", null)
                .setRightButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                isPermissionView = true;
                                FloatWindowParamManager.tryJumpToPermissionPage(getApplicationContext());
                                startFloatService();
                            }
                        })
                .setCancelable(false).show();
    }

    /**
     * quitClass runs release, which calls mEdu.uninit, before mEdu.restart is asked to open the
     * room given by the event.
     */
    public void onEventMainThread(ReenterClassEvent ev) {
        CLog.i(TAG, "ReenterClassEvent");
        quitClass();
        mEdu.restart(this, ev.useRoomId(), ev.getSubId(), ev.getRoomId());
    }

    public void onEventMainThread(QuitClassEvent ev) {
        CLog.i(TAG, "QuitClassEvent");
        quitClass();
    }

    /**
     * Shares through the same path as direct goWechatShare calls, including filling in a default
     * thumbnail.
     */
    public void onEventMainThread(WxShareEvent ev) {
        goWechatShare(ev.getInfo());
    }

    //------------------------------------
    // 横竖屏方法
    //------------------------------------
    private boolean setScreenOrientation(ScreenOrientation orientation) {
        CLog.i(TAG, "setScreenOrientation " + orientation);
        // 切换竖屏，移除横屏modal view的提示标志位false
        if (orientation != ScreenOrientation.Landscape) {
            OrientationSetting.isShowNoticeDialog = false;
        }
        setRequestedOrientation(orientation == ScreenOrientation.Landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        OrientationSetting.setOrientation(this, orientation);
        return true;
    }

    /**
     * 判断orientation跟requestedOrientation是否一致
     */
    private boolean checkOrientationEqual(ScreenOrientation orientation, int currentOrientation) {
        boolean isEqual = false;
        if (orientation == ScreenOrientation.Portrait && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            isEqual = true;
        } else if (orientation == ScreenOrientation.Landscape && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * An unchanged orientation returns early; only in picture-in-picture is it still pushed to the
     * app views. Otherwise the other orientation's views are destroyed while their presenters are
     * kept (remove false), this orientation's views are built, the screen size is recorded and the
     * change is reported. With updateView the common and app views are also built and the change
     * is broadcast.
     */
    private void updateScreenOrientation(ScreenOrientation orientation, boolean updateView) {
        CLog.i(TAG, "updateScreenOrientation " + orientation);
        if (mScreenOrientation == orientation) {
            if (RomUtils.isPipVersion() && isInPictureInPictureMode()) {
                mAppControl.updateOrientation(orientation);
            }
            return;
        }
        // Also published through the static Orientation holder, which other components read.
        mScreenOrientation = orientation;
        Orientation.setOrientation(orientation);
        // Stays empty when the orientation is None, because neither branch below runs.
        String screenString = "";
        if (orientation == ScreenOrientation.Portrait) {
            removeLandscape(false);
            updatePortrait();
            DevSettingInfo.getInstance().setScreenWidth(
                    ViewLayout.PORTRAIT_SCREEN_WIDTH);
            DevSettingInfo.getInstance().setScreenHeigh(
                    ViewLayout.PORTRAIT_SCREEN_HEIGHT);
            screenString = EnvironmentEvent.Types.ScreenOrientation.Portrait;
        }
        if (orientation == ScreenOrientation.Landscape) {
            removePortrait(false);
            updateLandscape();
            DevSettingInfo.getInstance().setScreenWidth(
                    ViewLayout.LANDSCAPE_SCREEN_WIDTH);
            DevSettingInfo.getInstance().setScreenHeigh(
                    ViewLayout.LANDSCAPE_SCREEN_HEIGHT);
            screenString = EnvironmentEvent.Types.ScreenOrientation.Landscape;
        }
        MetricsEvent.create()
                .setModule(EnvironmentEvent.MODULE_TYPE)
                .addData(
                        EnvironmentEvent.Status.ui.orientation.getKey(),
                        screenString).postStatus();

        if (updateView) {
            updateOther();
            updateApp(orientation);
            EventBus.getDefault().post(new OnScreenOrientationChangedEvent(orientation));
        }

        // Null on the first call from initView, because initData runs afterwards.
        if (mLiveEventModel != null) {
            mLiveEventModel.isFullScreen = mScreenOrientation == ScreenOrientation.Landscape;
        }
    }


    // 切换竖屏
    private void updatePortrait() {
        // Create views
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (mTabBarView == null) {
            mTabBarView = new TabBarView();
            mTabBarView.setPresenter(mTabBarPresenter);
            ft.add(R.id.lc_p_fragment_tab_bar, mTabBarView);
        } else {
            mTabBarView.setPresenter(mTabBarPresenter);
        }

        if (mDiscussView == null) {
            mDiscussView = new DiscussView();
            mDiscussView.setPresenter(mDiscussPresenter);
            ft.add(R.id.lc_p_fragment_discuss_and_consultation, mDiscussView);
            ft.hide(mDiscussView);
        } else {
            mDiscussView.setPresenter(mDiscussPresenter);
        }

        if (mNoticeView == null) {
            mNoticeView = new NoticeView();
            mNoticeView.setPresenter(mNoticePresenter);
            ft.add(R.id.lc_p_fragment_discuss_and_consultation, mNoticeView);
            ft.hide(mNoticeView);
        } else {
            mNoticeView.setPresenter(mNoticePresenter);
        }

        // Created without a null check. updateScreenOrientation always calls removePortrait before
        // updatePortrait, which removes the previous instance.
        mTeacherInfoView = new TeacherInfoView();
        mTeacherInfoView.setPresenter(mTeacherInfoPresenter);
        ft.add(R.id.lc_p_fragment_discuss_and_consultation, mTeacherInfoView);
        ft.hide(mTeacherInfoView);

        // The teacher appraise, mic control and whiteboard control views are not fragments, so
        // they are created with the activity and group manager and never enter the transaction.
        mTeacherAppraiseView = new TeacherAppraiseView(this, mGroupManager);
        mTeacherAppraiseView.setPresenter(mTeacherAppraisePresenter);

        mToolbarView = new ToolbarView();
        mToolbarView.setPresenter(mToolbarPresenter);
        ft.add(R.id.lc_p_fragment_toolbar, mToolbarView);

        mMicControlView = new MicControlView(this, mGroupManager);
        mMicControlView.setPresenter(mMicControlPresenter);

        mWhiteboardControlView = new WhiteboardControlView(this, mGroupManager);
        mWhiteboardControlView.setPresenter(mWhiteboardControlPresenter);

        // commitAllowingStateLoss lets the commit proceed when the activity state has already been
        // saved, instead of throwing IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    // 移除竖屏
    private void removePortrait(boolean remove) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (safeDestroyView(mTabBarView, ft)) {
            mTabBarView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mTabBarPresenter)) {
                mTabBarPresenter = null;
            }
        }
        if (safeDestroyView(mDiscussView, ft)) {
            mDiscussView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mDiscussPresenter)) {
                mDiscussPresenter = null;
            }
        }
        if (safeDestroyView(mNoticeView, ft)) {
            mNoticeView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mNoticePresenter)) {
                mNoticePresenter = null;
            }
        }
        if (remove) {
            // When remove is true the consultation presenter is destroyed and nulled here. The
            // later destroyOther call finds it null and skips it.
            if (safeDestroyPresenter(mConsultationPresenter)) {
                mConsultationPresenter = null;
            }
        }
        if (safeDestroyView(mTeacherInfoView, ft)) {
            mTeacherInfoView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mTeacherInfoPresenter)) {
                mTeacherInfoPresenter = null;
            }
        }
        if (safeDestroyView(mTeacherAppraiseView, ft)) {
            mTeacherAppraiseView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mTeacherAppraisePresenter)) {
                mTeacherAppraisePresenter = null;
            }
        }
        if (safeDestroyView(mToolbarView, ft)) {
            mToolbarView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mToolbarPresenter)) {
                mToolbarPresenter = null;
            }
        }
        if (safeDestroyView(mMicControlView, ft)) {
            mMicControlView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mMicControlPresenter)) {
                mMicControlPresenter = null;
            }
        }
        if (safeDestroyView(mWhiteboardControlView, ft)) {
            mWhiteboardControlView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mWhiteboardControlPresenter)) {
                mWhiteboardControlPresenter = null;
            }
        }

        // Commit failures are only logged, so teardown continues.
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 切换横屏
    private void updateLandscape() {
        // Create views
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        boolean needCommit = false;
        if (mActionBarView == null) {
            needCommit = true;
            mActionBarView = new ActionBarView();
            mActionBarView.setPresenter(mActionBarPresenter);
            ft.hide(mActionBarView);
            ft.add(R.id.lc_liveclass_landscape_action_bar, mActionBarView);
        }

        if (mWhiteboardThumbView == null) {
            needCommit = true;
            mWhiteboardThumbView = new WhiteboardThumbView();
            mWhiteboardThumbView.setPresenter(mWhiteboardThumbPresenter);
            ft.add(R.id.lc_liveclass_landscape_top, mWhiteboardThumbView);
        }

        if (mTitleView == null) {
            needCommit = true;
            mTitleView = new TitleView();
            mTitleView.setGroupManager(mGroupManager);
            mTitleView.setPresenter(mTitlePresenter);
            ft.hide(mTitleView);
            ft.add(R.id.lc_liveclass_landscape_top, mTitleView);
        }

        if (mSlideView == null) {
            needCommit = true;
            mSlideView = new SlideView();
            mSlideView.setPresenter(mSlidePresenter);
            ft.add(R.id.lc_l_side_fragment, mSlideView);
        }

        if (mGestureView == null) {
            needCommit = true;
            // GestureView is not a fragment and is never added to the transaction, although it
            // still sets needCommit.
            mGestureView = new GestureView(this);
            mGestureView.setPresenter(mGesturePresenter);
        }
        if (needCommit) {
            ft.commitAllowingStateLoss();
        }
    }

    // 移除横屏
    private void removeLandscape(boolean remove) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (safeDestroyView(mActionBarView, ft)) {
            mActionBarView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mActionBarPresenter)) {
                mActionBarPresenter = null;
            }
        }
        if (safeDestroyView(mWhiteboardThumbView, ft)) {
            mWhiteboardThumbView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mWhiteboardThumbPresenter)) {
                mWhiteboardThumbPresenter = null;
            }
        }
        if (safeDestroyView(mTitleView, ft)) {
            mTitleView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mTitlePresenter)) {
                mTitlePresenter = null;
            }
        }
        if (safeDestroyView(mSlideView, ft)) {
            mSlideView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mSlidePresenter)) {
                mSlidePresenter = null;
            }
        }
        if (safeDestroyView(mGestureView, ft)) {
            mGestureView = null;
        }
        if (remove) {
            if (safeDestroyPresenter(mGesturePresenter)) {
                mGesturePresenter = null;
            }
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 横竖屏公共view
    private void updateOther() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (mGoodsView == null) {
            mGoodsView = new GoodsView(this, mGroupManager);
            mGoodsView.setPresenter(mGoodsPresenter);
        }
        if (mConsultationView == null) {
            mConsultationView = new ConsultationView(this, mGroupManager);
            mConsultationView.setPresenter(mConsultationPresenter);
        }
        if (mCouponView == null) {
            mCouponView = new CouponView(this, mGroupManager);
            mCouponView.setPresenter(mCouponPresenter);
        }
        if (mSeckillView == null) {
            mSeckillView = new SeckillView(this, mGroupManager);
            mSeckillView.setPresenter(mSeckillPresenter);
        }
        if (mAdView == null) {
            mAdView = new AdView(this, mGroupManager);
            mAdView.setPresenter(mAdPresenter);
        }
        if (mTeamView == null) {
            mTeamView = new TeamView(this);
            mTeamView.setPresenter(mTeamPresenter);
        }
        if (mShareView == null) {
            mShareView = new ShareView(this, mGroupManager);
            mShareView.setPresenter(mSharePresenter);
        }
        if (mFloatActionViewP == null) {
            // The float action view wraps existing layout widgets, namely the coupon, share,
            // courseware, goods and notice views, instead of inflating its own.
            View couponBtn = findViewById(R.id.lc_p_btn_coupon);
            View shareBtn = findViewById(R.id.lc_btn_wx);
            View courseWareView = findViewById(R.id.lc_icon_view);
            TextView goodsBtn = (TextView) findViewById(R.id.lc_btn_goods);
            View noticeLayout = findViewById(R.id.lc_move_notice_layout);
            DiscussMarqueeNotice marqueeNotice = (DiscussMarqueeNotice) findViewById(R.id.lc_marquee_notice);

            mFloatActionViewP = new FloatActionView(ScreenOrientation.Portrait, courseWareView, couponBtn, shareBtn, noticeLayout, marqueeNotice, goodsBtn);
            mFloatActionViewP.setPresenter(mFloatActionPresenterP);
        }
        if (mCameraControlView == null) {
            mCameraControlView = new CameraControlView(this, mGroupManager);
            mCameraControlView.setPresenter(mCameraControlPresenter);
        }
        if (mFailHandleView == null) {
            mFailHandleView = new FailHandleView(this);
            mFailHandleView.setPresenter(mFailHandlePresenter);
        }
        if (mPortraitLayoutView == null) {
            // The portrait layout view drives the existing bottom background container.
            View mBottomContainer = findViewById(R.id.lc_p_bottom_bg);
            mPortraitLayoutView = new PortraitLayoutView(mBottomContainer);
            mPortraitLayoutView.setPresenter(mPortraitLayoutPresenter);
        }

        if (mSignalView == null) {
            mSignalView = new SignalView(this);
            mSignalView.setPresenter(mSignalPresenter);
        }

        if (mBrowserView == null) {
            mBrowserView = new BrowserView(this);
            mBrowserView.setPresenter(mBrowserPresenter);
        }

        if (mSignInView == null) {
            mSignInView = new SignInView(this, mGroupManager);
            mSignInView.setPresenter(mSignInPresenter);
        }

        if (mTextInputView == null) {
            mTextInputView = new TextInputView(this);
            mTextInputView.setPresenter(mTextInputPresenter);
        }

        ft.commitAllowingStateLoss();
    }

    // 横竖屏公共view销毁
    private void destroyOther() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (safeDestroyView(mGoodsView, ft)) {
            mGoodsView = null;
        }
        if (safeDestroyPresenter(mGoodsPresenter)) {
            mGoodsPresenter = null;
        }
        // Assist
        if (safeDestroyPresenter(mAssistPresenter)) {
            mAssistPresenter = null;
        }
        if (safeDestroyView(mConsultationView, ft)) {
            mConsultationView = null;
        }
        if (safeDestroyPresenter(mConsultationPresenter)) {
            mConsultationPresenter = null;
        }
        if (safeDestroyView(mCouponView, ft)) {
            mCouponView = null;
        }
        if (safeDestroyPresenter(mCouponPresenter)) {
            mCouponPresenter = null;
        }
        if (safeDestroyView(mSeckillView, ft)) {
            mSeckillView = null;
        }
        if (safeDestroyPresenter(mSeckillPresenter)) {
            mSeckillPresenter = null;
        }
        if (safeDestroyView(mAdView, ft)) {
            mAdView = null;
        }
        if (safeDestroyPresenter(mAdPresenter)) {
            mAdPresenter = null;
        }
        if (safeDestroyView(mTeamView, ft)) {
            mTeamView = null;
        }
        if (safeDestroyPresenter(mTeamPresenter)) {
            mTeamPresenter = null;
        }
        if (safeDestroyView(mShareView, ft)) {
            mShareView = null;
        }
        if (safeDestroyPresenter(mSharePresenter)) {
            mSharePresenter = null;
        }
        if (safeDestroyView(mFloatActionViewP, ft)) {
            mFloatActionViewP = null;
        }
        if (safeDestroyPresenter(mFloatActionPresenterP)) {
            mFloatActionPresenterP = null;
        }
        if (safeDestroyView(mCameraControlView, ft)) {
            mCameraControlView = null;
        }
        if (safeDestroyPresenter(mCameraControlPresenter)) {
            mCameraControlPresenter = null;
        }
        if (safeDestroyView(mFailHandleView, ft)) {
            mFailHandleView = null;
        }
        if (safeDestroyPresenter(mFailHandlePresenter)) {
            mFailHandlePresenter = null;
        }
        if (safeDestroyView(mPortraitLayoutView, ft)) {
            mPortraitLayoutView = null;
        }
        if (safeDestroyPresenter(mPortraitLayoutPresenter)) {
            mPortraitLayoutPresenter = null;
        }
        if (safeDestroyPresenter(mAnswerCardPresenter)) {
            mAnswerCardPresenter = null;
        }
        if (safeDestroyView(mSignalView, ft)) {
            mSignalView = null;
        }
        if (safeDestroyPresenter(mSignalPresenter)) {
            mSignalPresenter = null;
        }
        if (safeDestroyView(mBrowserView, ft)) {
            mBrowserView = null;
        }
        if (safeDestroyPresenter(mBrowserPresenter)) {
            mBrowserPresenter = null;
        }
        if (safeDestroyView(mSignInView, ft)) {
            mSignInView = null;
        }

        if (safeDestroyPresenter(mSignInPresenter)) {
            mSignInPresenter = null;
        }

        if (safeDestroyView(mTextInputView, ft)) {
            mTextInputView = null;
        }

        if (safeDestroyPresenter(mTextInputPresenter)) {
            mTextInputPresenter = null;
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 横竖屏切换app view
    private void updateApp(ScreenOrientation orientation) {
        ViewGroup appViewGroup = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
        if (mWhiteboardView == null) {
            mWhiteboardView = new WhiteboardView(this);
            mWhiteboardView.setPresenter(mWhiteboardPresenter);
            // Only the whiteboard is added with explicit MATCH_PARENT dimensions; the others use
            // the container's default layout parameters.
            appViewGroup.addView(mWhiteboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mAppControl.addView(AppType.Other, mWhiteboardView);
        }
        if (mDeskSharedView == null) {
            mDeskSharedView = new DeskShareView(this);
            mDeskSharedView.setPresenter(mDeskSharePresenter);
            appViewGroup.addView(mDeskSharedView);
            mAppControl.addView(AppType.Other, mDeskSharedView);
        }
        if (mPreViewView == null) {
            mPreViewView = new PreviewView(this);
            mPreViewView.setPresenter(mPreviewPresenter);
            appViewGroup.addView(mPreViewView);
            mAppControl.addView(AppType.Student, mPreViewView);
        }
        if (mTeacherView == null) {
            mTeacherView = new TeacherCameraView(this);
            mTeacherView.setAppType(AppType.Teacher);
            mTeacherView.setPresenter(mTeacherCameraPresenter);
            appViewGroup.addView(mTeacherView);
            mAppControl.addView(AppType.Teacher, mTeacherView);
        }
        if (mCourseView == null) {
            mCourseView = new CourseView(this);
            mCourseView.setPresenter(mCoursePresenter);
            appViewGroup.addView(mCourseView);
            mAppControl.addView(AppType.Course, mCourseView);
        }
        // 横竖屏
        mAppControl.updateOrientation(orientation);
    }

    /**
     * All media views and presenters are destroyed before the AppControl registry itself.
     */
    private void destroyApp() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (safeDestroyView(mWhiteboardView, ft)) {
            mWhiteboardView = null;
        }
        if (safeDestroyPresenter(mWhiteboardPresenter)) {
            mWhiteboardPresenter = null;
        }
        if (safeDestroyView(mDeskSharedView, ft)) {
            mDeskSharedView = null;
        }
        if (safeDestroyPresenter(mDeskSharePresenter)) {
            mDeskSharePresenter = null;
        }
        if (safeDestroyView(mPreViewView, ft)) {
            mPreViewView = null;
        }
        if (safeDestroyPresenter(mPreviewPresenter)) {
            mPreviewPresenter = null;
        }
        if (safeDestroyView(mTeacherView, ft)) {
            mTeacherView = null;
        }
        if (safeDestroyPresenter(mTeacherCameraPresenter)) {
            mTeacherCameraPresenter = null;
        }
        if (safeDestroyView(mCourseView, ft)) {
            mCourseView = null;
        }
        if (safeDestroyPresenter(mCoursePresenter)) {
            mCoursePresenter = null;
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAppControl.destroy();
    }

    /**
     * Fragments are removed through the caller's transaction and then destroyed, and plain views
     * are only destroyed. Returns true for any non-null view so the caller clears its field, and
     * false for null so repeated teardown is harmless.
     */
    private boolean safeDestroyView(IView view, FragmentTransaction ft) {
        if (view != null) {
            if (view instanceof Fragment) {
                ft.remove((Fragment) view);
                view.destroy();
            } else {
                view.destroy();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true after destroying so the caller can null its field, and false for null.
     */
    private boolean safeDestroyPresenter(IPresenter iPresenter) {
        if (iPresenter != null) {
            iPresenter.destroy();
            return true;
        }

        return false;
    }

    /**
     * Unlike the permission dialog this one can be cancelled, and cancelling keeps the class
     * running.
     */
    private void confirmToQuitClass() {
        new CommonDialogView.Builder(new Dialog(this, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("您是否要退出课堂？")
                .setLeftButton("取消", null)
                .setRightButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                CLog.i(TAG, "did confirm quit class");
                                quitClass();
                            }
                        })
                .setCancelable(true).show();
    }

    /**
     * Reports the exit click while the plugin and analytics model still exist. finish() then runs
     * release(), and the activity cache is cleared.
     */
    private void quitClass() {
        CLog.i(TAG, "quitClass");
        // 点击退出
        liveReportEvent("LiveRoomClick", getString(R.string.event_belong_seat_live), getString(R.string.event_button_live_exit), null);
        finish();
        CacheActivity.clearAll();
    }

    @Override
    public void finish() {
        release();
        super.finish();
    }

    /**
     * Handles only EVENT_LOGIN, by calling delayView on the activity; any other event is ignored.
     * release() removes pending messages and drops the handler.
     */
    private static class MyEventHandler extends WeakEventHandler<EduActivity> {
        public static final int EVENT_LOGIN = 100;

        @Override
        public void handleEvent(EduActivity refObject, int event) {
            if (event == EVENT_LOGIN) {
                refObject.delayView();
            }
        }
    }

    /**
     * mReleased is set first so re-entrant calls from finish and onDestroy return at once. The
     * pending login is cancelled and the handler dropped so delayView cannot run after teardown.
     * Views and presenters are destroyed with remove true before mEdu.uninit, so none of them
     * outlive Edu, and the fields are nulled last.
     */
    private void release() {
        CLog.i(TAG, "try release");
        if (mReleased) {
            return;
        }

        mReleased = true;
        if (isSlideDiscussShow) {
            EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
            isSlideDiscussShow = false;
        }
        // If the float permission is granted, a started float service keeps running after the
        // class quits. This is how an app action opened with needRelease continues in a floating
        // window.
        if (!PermissionUtils.checkFloatPermissions(this)) {
            if (isStartService) {
                stopFloatService();
            }
        }
        CLog.i(TAG, "do release");
        mEventHandler.removeMessages(MyEventHandler.EVENT_LOGIN);
        mEventHandler = null;
        EventBus.getDefault().unregister(this);
        // 取消广播注册
        PayResultBroadcastHandler.unregister(this);
        if (mWhiteboardThumbView != null) {
            mWhiteboardThumbView.uninit();
        }
        mGroupManager.destroy();
        // Resets the static orientation settings so the next class starts from fresh values.
        OrientationSetting.resetData();
        removePortrait(true);
        removeLandscape(true);
        destroyOther();
        destroyApp();
        mEdu.uninit();
        mGroupManager = null;
        mAppControl = null;
        mScreenOrientation = null;
    }

    /**
     * Returns -1 and shows a toast when no plugin is present; otherwise it returns the plugin's
     * result. The request is tagged with a fixed source string.
     */
    public final int goWechatPay(String appId, String partnerId,
                                 String prepayId, String nonceStr, String timeStamp,
                                 String packageValue, String sign) {
        ILivePlugin plugin = mEdu.getLivePlugin();
        if (plugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        int result = plugin.wechatPay(this, new WxPayInfo(appId, partnerId,
                prepayId, nonceStr, timeStamp, packageValue, sign, "from_live_class_sdk"));
        CLog.i(TAG, "goWechatPay result: " + result);
        return result;
    }

    /**
     * Same contract as goWechatPay: -1 without a plugin, otherwise the plugin's result.
     */
    public final int goAlipay(String orderInfo) {
        ILivePlugin plugin = mEdu.getLivePlugin();
        if (plugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        int result = plugin.aliPay(this, orderInfo);
        CLog.i(TAG, "goAlipay result: " + result);
        return result;
    }

    /**
     * Mutates the given info by setting the launcher's WeChat app id. A missing thumbnail is
     * filled from a bundled raw resource for mini-program shares, and from the launcher app's icon
     * bytes otherwise. Returns -1 without a plugin.
     */
    public final int goWechatShare(WxShareInfo info) {
        ILivePlugin plugin = mEdu.getLivePlugin();
        if (plugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        info.setAppId(mEdu.getLauncher().getWechatAppId());
        if (info.getThumb() == null) {
            if (info.getMedia().getType() == WxShareMedia.Type.MiniProgram) {
                info.setThumb(FileUtils.readRawFile(this, R.raw.lc_class_share));
            } else {
                info.setThumb(PackageUtils.getIconByteArrayData(this, mEdu.getLauncher().getAppId()));
            }
        }
        int result = plugin.wechatShare(this, info);
        CLog.i(TAG, "goWechatShare result: " + result);
        return result;
    }

    /**
     * Returns -1 without a plugin, and unlike the payment methods shows no toast.
     */
    public final int onOpenCourseCenter() {
        ILivePlugin plugin = mEdu.getLivePlugin();
        if (plugin == null) {
            return -1;
        }
        int result = plugin.openCourseCenter(this);
        CLog.i(TAG, "onOpenCourseCenter result: " + result);
        return result;
    }

    private int onOpenAppActivity(String action, boolean needRelease) {
        if (needRelease && action.startsWith("app://")) {
            startFloatService();
            quitClass();
        }
        ILivePlugin plugin = mEdu.getLivePlugin();
        if (plugin == null) {
            return -1;
        }
        long referCourselessonID = getLessonId();
        String referCourselessonName = mEdu.getLauncher().getLessonName();
        long referclassID = mEdu.getLauncher().getRoomid();
        String referclassName = mEdu.getLauncher().getCourseName();
        // teamType 1 and 2 pick their own labels; any other source falls back to the third.
        String belongSeat = teamType == 1 ? "购物袋" : (teamType == 2 ? "秒杀闪购" : "走马灯");
        String belongPage = "直播间";
        String seatNum = "1";
        // The values are concatenated exactly as the launcher returns them.
        action = action + "&referCourselessonID=" + referCourselessonID + "&referCourselessonName=" + referCourselessonName
                + "&referclassID=" + referclassID + "&referclassName=" + referclassName + "&belongSeat=" + belongSeat + "&belongPage=" + belongPage + "&seatNum=" + seatNum;
        int result = plugin.openAppActivity(this, action);
        CLog.i(TAG, "onOpenAppActivity action: " + action);
        return result;
    }

    /**
     * These getters read straight from the launcher, so they depend on Edu still holding a
     * launcher.
     */
    public final long getLessonId() {
        return mEdu.getLauncher().getLessonId();
    }

    public final long getSid() {
        return mEdu.getLauncher().getSid();
    }

    public final long getSubSid() {
        return mEdu.getLauncher().getSubSid();
    }

    public final long getRoomid() {
        return mEdu.getLauncher().getRoomid();
    }

    /**
     * Forwards the token update to Edu without touching any view.
     */
    public final void updateEduToken(boolean addrTokenFlag, String addrToken) {
        mEdu.updateEduToken(addrTokenFlag, addrToken);
    }
}
