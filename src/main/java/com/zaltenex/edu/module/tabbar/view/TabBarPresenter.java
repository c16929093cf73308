/*
 * Keeps the portrait tab bar in step with the course, chat, notice, teacher-info and page state.
 * The constructor registers a course listener and a chat listener that stay registered until
 * destroy(). The view comes and goes through attachView and detachView, so every push to the view
 * first checks mView for null. attachView replays the current state so a new view starts correct.
 * Later changes arrive through the listener callbacks and the onEventMainThread handlers.
 */
package com.zaltenex.edu.module.tabbar.view;

import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.teacherinfo.event.TeacherInfoVisibleChangedEvent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.notice.message.OnNotifyNoticesChangedEvent;
import com.zaltenex.edu.service.course.CourseListener;
import com.zaltenex.edu.service.course.CourseListenerImpl;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.im.message.Message;

import java.util.List;

public class TabBarPresenter extends EventPresenter implements TabBarContract.Presenter {
    private CourseService mCourseService;
    private ViewStateComponent mViewStateComponent;
    private RoomChatComponent mRoomChatComponent;
    private TeacherInfoComponent mTeacherInfoComponent;
    private NoticeComponent mNoticeComponent;

    /**
     * These hold the exact instances added in the constructor so destroy() can remove the same
     * objects.
     */
    private CourseListener mCourseListener;
    private RoomChatListener mRoomChatListener;

    private TabBarContract.View mView;

    public TabBarPresenter(CourseService courseService, ViewStateComponent viewStateComponent,
                           RoomChatComponent roomChatComponent, TeacherInfoComponent teacherInfoComponent,
                           NoticeComponent noticeComponent) {
        mCourseService = courseService;
        mViewStateComponent = viewStateComponent;
        mRoomChatComponent = roomChatComponent;
        mTeacherInfoComponent = teacherInfoComponent;
        mNoticeComponent = noticeComponent;

        // This is registered at construction, not on attach, so counts can arrive while no view is
        // attached; they are dropped then and attachView replays the latest count.
        mCourseService.addListener(mCourseListener = new CourseListenerImpl() {
            @Override
            public void onOnlineCountUpdate(int count) {
                if (mView != null) {
                    // The presenter always passes false for isTeacher, so TabBarView keeps the
                    // count label visible.
                    mView.setOnlineCount(false, count);
                }
            }
        });
        mRoomChatComponent.addListener(mRoomChatListener = new RoomChatListenerImpl() {
            @Override
            public void onNewMessages(List<Message> messages) {
                // The dot is raised only when the user is not already on the Discuss page. For
                // example, messages arriving on the Notices page show it, and switching to Discuss
                // clears it in the page-change handler.
                if (mView != null && mViewStateComponent.getCurrentPage() != PortraitPage.Discuss) {
                    mView.setDiscussUnread(true);
                }
            }
        });
    }

    @Override
    public void attachView(TabBarContract.View view) {
        mView = view;
        // TabBarView calls this after binding its child views, so each setter below has a target.
        mView.setCurrentPage(mViewStateComponent.getCurrentPage());
        mView.setOnlineCount(false, mCourseService.getOnlineCount());
        mView.setTeacherInfoVisible(mTeacherInfoComponent.isTeacherInfoVisible());
        // The notice badge is set from the current notify notices at attach time, whatever the
        // current page is.
        mView.setNoticesUnread(!ListUtils.isEmpty(mNoticeComponent.getNotifyNotices()));
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        // The listeners are removed before the base cleanup; otherwise the course service and chat
        // component would keep calling back into this presenter.
        mCourseService.removeListener(mCourseListener);
        mRoomChatComponent.removeListener(mRoomChatListener);
        super.destroy();
    }

    /**
     * Named for the EventBus main-thread convention. It updates tab selection and clears the badge
     * for the page just opened: Discuss clears the chat dot, Notices clears the notice dot, and
     * TeacherInfo clears neither.
     */
    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        if (mView != null) {
            mView.setCurrentPage(event.getPage());
            if (event.getPage() == PortraitPage.Discuss) {
                mView.setDiscussUnread(false);
            } else if (event.getPage() == PortraitPage.Notices) {
                mView.setNoticesUnread(false);
            }
        }
    }

    public void onEventMainThread(OnNotifyNoticesChangedEvent event) {
        // Skipped while Notices is the current page, so the badge stays off for notices being
        // viewed. Otherwise the badge follows whether the new list is non-empty, so an emptied
        // list also clears it.
        if (mView != null && mViewStateComponent.getCurrentPage() != PortraitPage.Notices) {
            mView.setNoticesUnread(!ListUtils.isEmpty(event.getNotices()));
        }
    }

    public void onEventMainThread(TeacherInfoVisibleChangedEvent event) {
        if (mView != null) {
            // Visibility is read back from the component, not from the event object.
            mView.setTeacherInfoVisible(mTeacherInfoComponent.isTeacherInfoVisible());
        }
    }
}
