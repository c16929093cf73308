/*
 * Connects the whiteboard and live-class services to the whiteboard view. It turns service
 * callbacks and event-bus events into view calls (beginApp/endApp, loading and failure states,
 * background colour) and into ChangeMainDisplayEvent posts. Three flags are shared across all
 * handlers: isLoginFail gates re-login, isPageVideo remembers that frame type 5 changed the main
 * display, and isWhiteboardVideo records that the teacher camera has taken over so later events
 * keep the whiteboard hidden. Every view call is guarded by a null check, and the login flag is
 * only updated while a view is attached. destroy must run to unregister both service listeners.
 */
package com.zaltenex.edu.app.whiteboard;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.HideTeacherCamearViewEvent;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVideoVisibleEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVisibleEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.toolbar.view.event.ShowToolbarEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

/**
 * Whiteboard presenter
 *
 */
public class WhiteboardPresenter extends EventPresenter implements WhiteboardContract.Presenter {
    private static final String TAG = "WhiteboardPresenter";

    private boolean isPageVideo = false; //判断当前互动中是否处于PPT视频播放状态
    private boolean isLoginFail = false; //白板登录是否失败
    private boolean isWhiteboardVideo = false;//老师视频是否覆盖白板

    private WhiteboardContract.View mView;
    private CourseService mCourseService;
    private SuiteService mSuiteService;
    private WhiteboardService mWhiteboardService;

    private SuiteListener mSuiteListener;
    private WhiteboardListener mWhiteboardListener;

    private int mCurFrameType;//翻页类型
    private int useAppid;//当前使用的互动id

    public WhiteboardPresenter(SuiteService suiteService, WhiteboardService whiteboardService, CourseService courseService) {
        mCourseService = courseService;
        mSuiteService = suiteService;
        // The anonymous listener is kept in a field so destroy can remove exactly this instance.
        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onClassEnd(int reason) {
                // The flags are reset before the view is hidden, so the next class does not start
                // in failure or camera-takeover state.
                clearData();
                if (mView != null) {
                    mView.endApp();
                }
            }
        });

        mWhiteboardService = whiteboardService;
        mWhiteboardService.addListener(mWhiteboardListener = new WhiteboardListenerImpl() {

            @Override
            public void onGoFrame(String framePath, int frameType) {
                CLog.i(TAG, "onGoFrame " + framePath + "," + frameType);
                // Stored before handleGoFrame, which reads it to choose the display and
                // background.
                mCurFrameType = frameType;

                handleGoFrame();

                // A frame only arrives after a successful login, so the failure flag is cleared,
                // but only when a view is attached.
                if (mView != null) {
                    isLoginFail = false;
                    mView.hideLoading();//登录成功
                }

            }

            @Override
            public void onLoginFail(int errorCode) {
                CLog.i(TAG, "login whiteboard fail " + errorCode);
                if (mView != null) {
                    isLoginFail = true;
                    mView.showLoginFail();
                }
            }

            @Override
            public void onWhiteboardClose() {
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onStateChange(int from, int to) {
                // Only SessionOpened and Disconnected change the loading state; every other
                // transition leaves the view as it is.
                if (to == WhiteboardService.State.SessionOpened) {
                    if (mView != null) {
                        isLoginFail = false;
                        mView.hideLoading();//登录成功
                    }
                } else if (to == WhiteboardService.State.Disconnected) {
                    if (mView != null) {
                        isLoginFail = true;
                        mView.showLoginFail();
                    }
                }
            }
        });
    }

    @Override
    public void attachView(WhiteboardContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Removes the listeners registered in the constructor, so after this the presenter no
        // longer reacts to services.
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;

        mWhiteboardService.removeListener(mWhiteboardListener);
        mWhiteboardListener = null;
    }

    @Override
    public WhiteboardService getWhiteboardService() {
        return mWhiteboardService;
    }

    @Override
    public void loginWhiteboardService() {
        // Login is retried only after a recorded failure, so repeated taps while connected do
        // nothing.
        if (mWhiteboardService != null && isLoginFail) {
            mWhiteboardService.login();
        }
    }

    private void handleGoFrame() {


        // Acts only when the whiteboard is the suite's current app and the class is in progress;
        // otherwise the frame type is stored but nothing changes.
        if (mView != null && mSuiteService.getAppId() == AppId.WHITEBOARD && mCourseService.isClassProgressing()) {
            // A new frame ends a camera takeover: the teacher camera view is hidden and the
            // whiteboard is shown again.
            if (isWhiteboardVideo) {
                EventBus.getDefault().post(new HideTeacherCamearViewEvent());

                mView.beginApp();
                setWhiteboardVideo(false);
            }
            // Leaving type 5 hands the main display back. For example, 5 followed by 1 posts Other
            // here and clears the flag, then may post Other again below if the view is still not
            // in the main slot.
            if (isPageVideo && mCurFrameType != 5) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
                isPageVideo = false;
            }
            if (mCurFrameType == 1) {
                if (mView.getAppSlot() != AppSlot.Main) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
                }
            } else if (mCurFrameType == 5) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                isPageVideo = true;

            }

            // Types 4 and 5 get the dark colour; any other type gets the light one. setBgColor
            // skips repeated values.
            if (mCurFrameType == 5 ||
                    mCurFrameType == 4) {//frame types 4 and 5 use a dark background
                mView.setBgColor(0xff413332);
            } else {
                mView.setBgColor(0xffffffff);
            }
            // Posted on every handled frame, so listeners always learn the current isPageVideo
            // state, including false.
            EventBus.getDefault().post(new OnWhiteboardVideoVisibleEvent(isPageVideo));
        }
    }

    private void clearData() {
        isLoginFail = false;
        setWhiteboardVideo(false);
    }

    /**
     * The app id is kept for the orientation handler. The view is shown only for the whiteboard
     * when the camera has not taken over.
     */
    public void onEventMainThread(OnAppUsingEvent event) {
        useAppid = event.getAppId();
        if (mView != null) {
            if (event.getAppId() == AppId.WHITEBOARD && !isWhiteboardVideo) {
                mView.beginApp();
            } else {
                mView.endApp();
            }
        }
    }

    /**
     * In landscape the whiteboard reclaims the main display unless the teacher camera covers it.
     */
    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        if (event.getOrientation() == ScreenOrientation.Landscape &&
                useAppid == AppId.WHITEBOARD && !isWhiteboardVideo) {
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
        }
    }

    /**
     * The toolbar appearing doubles as a login retry trigger after a failure.
     */
    public void onEventMainThread(ShowToolbarEvent event) {
        if (isLoginFail) {
            loginWhiteboardService();
        }
    }

    /**
     * Reverses a camera takeover once teacher video stops, but only while the class is
     * progressing; otherwise the takeover flag stays set.
     */
    public void onEventMainThread(StopVideoEvent event) {
        if (event.isTeacher && mView != null && isWhiteboardVideo) {
            if (mCourseService.isClassProgressing()) {
                setWhiteboardVideo(false);
                mView.beginApp();
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
            }
        }
    }

    public void onEventMainThread(OnWhiteboardVisibleEvent event) {
        if (mView != null) {
            if (event.isHide) {
                mView.endApp();
            } else {
                mView.beginApp();
            }
        }
    }

    /**
     * If the whiteboard holds the main slot while the suite app is the camera video, the teacher
     * takes main. On frame type 5 the whiteboard is also hidden and marked as covered, which keeps
     * it hidden until a new frame or a StopVideoEvent.
     */
    public void onEventMainThread(ShowVideoEvent event) {
        if (event.isTeacher) {
            if (mView != null) {
                if (mView.getAppSlot() == AppSlot.Main &&
                        mSuiteService.getAppId() == AppId.CAMERA_VIDEO) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                }
                if (mCurFrameType == 5) {
                    if (mView.getAppSlot() == AppSlot.Main) {
                        EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                    }
                    mView.endApp();
                    setWhiteboardVideo(true);
                }

            }
        }

    }

    /**
     * This is the single place where the camera-takeover flag changes.
     */
    private void setWhiteboardVideo(boolean whiteboardVideo) {
        if (isWhiteboardVideo != whiteboardVideo) {
            isWhiteboardVideo = whiteboardVideo;
        }
    }

}
