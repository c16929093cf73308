/*
 * Feeds the title bar view from several sources: signal level, assistant service state, courseware
 * download visibility, share visibility, notices, and course name with online count. attachView
 * pulls the current value of each into the view. After that, event-bus handlers and a course
 * listener push changes, each guarded by a null-view check, so changes that arrive while detached
 * are dropped. The exception is the room-free flag, which is kept in mIsFree for the next attach.
 * The course listener is registered in the constructor and removed in destroy.
 */
package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.notice.message.OnAllNoticesChangedEvent;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.service.course.CourseListener;
import com.zaltenex.edu.service.course.CourseListenerImpl;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.im.ServiceState;

public class TitlePresenter extends EventPresenter implements TitleContract.Presenter {
    private static final String TAG = "LC:TitlePresenter";

    private TitleContract.View mView;
    private NoticeComponent mNoticeComponent;
    private CourseService mCourseService;

    private AssistantComponent mAssistantComponent;
    private CourseListener mCourseListener;
    private SignalComponent mSignalComponent;
    private CoursewareComponent mCoursewareComponent;
    /**
     * Last value from RoomFreeEvent. It is false until one arrives, so share stays hidden until
     * then.
     */
    private boolean mIsFree;
    private EduLauncher mLauncher;

    public TitlePresenter(CourseService courseService,
                          NoticeComponent noticeComponent,
                          SignalComponent signalComponent,
                          AssistantComponent assistantComponent,
                          CoursewareComponent coursewareComponent,
                          EduLauncher launcher) {
        CLog.i(TAG, "new TitlePresenter");
        mNoticeComponent = noticeComponent;
        mCourseService = courseService;
        mAssistantComponent = assistantComponent;
        // Only the online-count callback is overridden; the other course callbacks keep
        // CourseListenerImpl's behavior.
        mCourseListener = new CourseListenerImpl() {
            @Override
            public void onOnlineCountUpdate(int onlineCount) {
                updateOnlineCount(onlineCount);
            }
        };
        mCourseService.addListener(mCourseListener);
        mSignalComponent = signalComponent;
        mCoursewareComponent = coursewareComponent;
        mLauncher = launcher;
    }

    @Override
    public void attachView(TitleContract.View view) {
        mView = view;
        // Brings a newly attached view up to date with every source at once, since events posted
        // before the attach were not delivered to it.
        mView.updateSignal(mSignalComponent.getLevel());
        // 咨询
        updateAssistantState(mAssistantComponent.getAssistantState());
        // 课件下载
        mView.updateCourseware(mCoursewareComponent.isDownloadVisible());
        // 分享
        mView.setShareVisible(mIsFree && mLauncher.isShareEnable());
        // 公告
        mView.updateAllNotices(mNoticeComponent.getAllNotices());
        // The notice red dot is lit when the list of notices still to notify is non-empty.
        mView.setNoticesUnread(!ListUtils.isEmpty(mNoticeComponent.getNotifyNotices()));
    }

    @Override
    public void ignoreNotices() {
        if (mNoticeComponent != null) {
            mNoticeComponent.ignoreNotices();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        mCourseService.removeListener(mCourseListener);
        CLog.i(TAG, "end");
    }

    @Override
    public String getCourseName() {
        return mCourseService.getCourseName();
    }

    @Override
    public int getOnlineCount() {
        return mCourseService.getOnlineCount();
    }

    /**
     * The view re-reads both name and count through getCourseName and getOnlineCount inside
     * updateTitle.
     */
    private void updateOnlineCount(int onlineCount) {
        if (mView != null) {
            mView.updateTitle();
        }
    }

    /**
     * Maps service state to the view, which shows consultation only when enable and loaded are
     * both true. LOADING gives (false, true) and FAIL gives (true, false), so both hide the button
     * and clear the red dot. SUCCESS with the assistant enabled and unread messages gives (true,
     * true) plus a red dot. Any other state leaves the view as it is.
     */
    private void updateAssistantState(AssistantState state) {
        if (mView != null) {
            if (state.getServiceState() == ServiceState.LOADING) {
                mView.setConsultationEnable(false, true);
                mView.setConsultationUnread(false);
            } else if (state.getServiceState() == ServiceState.FAIL) {
                mView.setConsultationEnable(true, false);
                mView.setConsultationUnread(false);
            } else if (state.getServiceState() == ServiceState.SUCCESS) {
                mView.setConsultationEnable(state.isAssistantEnable(), true);
                mView.setConsultationUnread(state.isHasUnread());
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        updateAssistantState(event.getState());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnCoursewareDownloadVisibleChangedEvent event) {
        if (mView != null) {
            mView.updateCourseware(event.isDownloadEnable());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RoomFreeEvent event) {
        // Stored even while detached so the next attachView applies it.
        mIsFree = event.isFree;
        if (mView != null) {
            mView.setShareVisible(event.isFree && mLauncher.isShareEnable());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnAllNoticesChangedEvent event) {
        if (mView != null) {
            mView.updateAllNotices(event.getNotices());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnNotifyNoticesChangedEvent event) {
        // While OrientationSetting.isShowNoticeDialog is true, notify-list changes do not touch
        // the red dot.
        if (mView != null && !OrientationSetting.isShowNoticeDialog) {
            mView.setNoticesUnread(!ListUtils.isEmpty(event.getNotices()));
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnSignalLevelChangedEvent event) {
        if (mView != null) {
            mView.updateSignal(event.getLevel());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnActionBarVisibleChangeEvent event) {
        if (mView != null) {
            // Follows the action bar, so the title is shown or hidden together with it.
            if (event.isShow) {
                mView.showView();
            } else {
                mView.hideView();
            }
        }
    }
}
