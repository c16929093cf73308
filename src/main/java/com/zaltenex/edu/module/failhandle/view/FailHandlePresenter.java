/*
 * Turns failure notices into dialogs on the attached view. The constructor registers one listener
 * on each of four services, and the onEventMainThread methods receive event-bus events. Each
 * handler picks a message and a dialog kind from a success flag, error code, leave reason or
 * status. Every handler checks mView, because the listeners stay registered between detachView and
 * destroy, and any notice that arrives then is dropped. destroy unregisters all four listeners and
 * nulls the service fields, so the presenter cannot be used after it.
 */
package com.zaltenex.edu.module.failhandle.view;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.edu.service.growth.event.OnUserBannedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

/**
 * 登录失败，消息发送失败等错误处理Presenter
 */
public class FailHandlePresenter extends EventPresenter implements FailHandleContract.Presenter {
    private static final String TAG = "FailHandlePresenter";
    /**
     * Set by attachView and cleared by detachView; while it is null, notices are dropped.
     */
    protected FailHandleContract.View mView;

    private InteractiveService mInteractiveService;
    private InteractiveListener mInteractiveListener;
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;
    private WhiteboardService mWhiteboardService;
    private WhiteboardListener mWhiteboardListener;
    private ClassRoomService mClassroomService;
    private ClassRoomListener mClassroomListener;

    public FailHandlePresenter(InteractiveService interactiveService, SuiteService suiteService,
                               WhiteboardService whiteboardService, ClassRoomService classRoomService) {
        mInteractiveService = interactiveService;
        mInteractiveListener = new InteractiveListenerImpl() {
            @Override
            public void onLoginResp(boolean success, int caused, String cause) {
                if (!success) {
                    if (mView != null) {
                        // Type 2 marks the interactive login. The view passes it unchanged into
                        // RetryClassEvent.
                        mView.showMessageRetry("连接互动失败，是否重试" + caused + "？", 2);
                    }
                }
            }
        };
        mInteractiveService.addListener(mInteractiveListener);

        mSuiteService = suiteService;
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onLoginResp(boolean success, int caused, String message, long myUid) {
                if (!success) {
                    if (mView != null) {
                        // Type 1 marks the suite login, as opposed to type 2 for the interactive
                        // login above.
                        mView.showMessageRetry("连接课堂失败，是否重试" + caused + "？", 1);
                    }
                }
            }
        };
        mSuiteService.addListener(mSuiteListener);

        mWhiteboardService = whiteboardService;
        mWhiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onLoginFail(int error) {
                // Whiteboard login failures are only logged; no dialog is shown.
                CLog.w(TAG, "login whiteboard fail " + error);
            }
        };
        mWhiteboardService.addListener(mWhiteboardListener);

        mClassroomService = classRoomService;
        mClassroomListener = new ClassRoomListenerImpl(){
            @Override
            public void onLogin(boolean success, int code, String msg) {
                if (!success) {
                    if (mView != null) {
                        // The token-expired code shows nothing here; onTokenExpire shows its own
                        // dialog. Otherwise a non-empty server message is shown with the code
                        // appended, for example "msg(42)", and an empty or null one falls back to
                        // a fixed text with the code.
                        if (code == ClassRoomService.ErrorCode.TokenExpired){
                            return;
                        }else if (msg != null && !msg.equals("")) {
                            mView.showMessageFail(msg + "(" + code + ")", false);
                        } else {
                            mView.showMessageFail("登录信令失败(" + code + ")", false);
                        }
                    }
                }
            }

            //token过期
            @Override
            public void onTokenExpire() {
                if (mView != null) {
                    mView.showMessageFail("用户中心token无效或已失效,请退出重新登录", false);
                }
            }

            @Override
            public void onEnterClassroom(boolean success, boolean allowed, String message) {
                if (!success){
                    if (mView != null) {
                        mView.showMessageFail(message, false);
                    }
                }
            }

            @Override
            public void onLeaveClassroom(int reason) {
                if (mView != null) {
                    // A broken connection goes to onNetworkDisconnected, which offers to re-enter
                    // instead of showing a quit-only dialog. Any reason other than the three
                    // checked here shows nothing.
                    if (reason == ClassRoomService.LeaveReason.Broken) {
                        mView.onNetworkDisconnected();
                    } else if (reason == ClassRoomService.LeaveReason.KickedOut) {
                        mView.showMessageFail("您已被移出房间", false);
                    } else if (reason == ClassRoomService.LeaveReason.Banned) {
                        mView.showMessageFail("您已被禁止进入该房间", false);
                    }
                }
            }

            @Override
            public void onBekickOut(String cause) {
                CLog.i(TAG, "onBekickOut:" + cause);
                if (mView != null) {
                    mView.showMessageFail("您已被移出房间（" + cause + "）", false);
                }
            }

            @Override
            public void onBeOther(String device) {
                if (mView != null) {
                    // The device string is shown as the whole dialog message.
                    mView.showMessageFail(device, false);
                }
            }
        };
        mClassroomService.addListener(mClassroomListener);
    }

    @Override
    public void attachView(FailHandleContract.View v) {
        mView = v;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each removeListener call passes the same instance that was given to addListener in the
        // constructor.
        mInteractiveService.removeListener(mInteractiveListener);
        mInteractiveListener = null;
        mInteractiveService = null;

        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
        mSuiteService = null;

        mWhiteboardService.removeListener(mWhiteboardListener);
        mWhiteboardListener = null;
        mWhiteboardService = null;

        mClassroomService.removeListener(mClassroomListener);
        mClassroomListener = null;
        mClassroomService = null;
    }

    /**
     * greenrobot EventBus runs methods named onEventMainThread on the main thread, so the dialogs
     * are built on that thread.
     */
    public void onEventMainThread(CheckReSendMessageEvent event) {
        if (mView != null) {
            mView.showReSendMessage(event);
        }
    }

    public void onEventMainThread(OnUserBannedEvent event) {
        if (mView != null) {
            // Only a true status shows the dialog; false is ignored.
            if (event.status) {
                mView.showMessageFail("用户被封禁", false);
            }
        }
    }

    public void onEventMainThread(OnMediaFailEvent event) {
        if (mView != null) {
            // Status 2 shows no dialog and instead posts a VeryBad signal level. Statuses 3 and 4
            // append the result code, 7 shows the event's text with a quit-only dialog, and 6
            // offers to re-enter. Status 5 and any other value do nothing.
            if (event.status == 1) {
                mView.showMessageFail("进入直播间失败", false);
            } else if (event.status == 2) {
                EventBus.getDefault().post(new OnSignalLevelChangedEvent(SignalLevel.VeryBad));
            } else if (event.status == 3) {
                mView.showMessageFail("SDK鉴权失败(" + event.result + ")", false);
            } else if (event.status == 4) {
                mView.showMessageFail("业务鉴权失败(" + event.result + ")", false);
            } else if (event.status == 7) {
                mView.showMessageFail(event.msg, false);
            } else if (event.status == 6) {
                mView.showMessageReenter(event.msg);
            }
        }
    }

    public void onEventMainThread(FailMsgEvent event) {
        if (mView != null) {
            // isRender picks the dialog kind: false offers only quit, and true offers re-enter or
            // quit.
            mView.showMessageFail(event.msg, event.isRender);
        }
    }
}
