/*
 * Drives the landscape side panel: it keeps the chat message list, the input draft, the pinned top
 * message and the panel and video visibility flags, and pushes them into whichever view is
 * attached. Chat updates arrive through a room chat listener and the pinned message through a
 * suite service listener, both registered in the constructor and removed in destroy. Other input
 * comes as main-thread bus events for orientation, panel and video visibility, text input closing,
 * the teacher filter and assistant state. State is updated even with no view attached, and
 * attachView replays it so a newly created view catches up.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.edu.module.discuss.model.DiscussMessageList;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.message.Message;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * Slide logic
 */
public class SlidePresenter extends EventPresenter implements SlideContract.Presenter {

    private SlideContract.View mView;

    private EduLauncher mLauncher;

    // Chat
    private RoomChatComponent mRoomChatComponent;
    private RoomChatListener mRoomChatListener;
    /**
     * Holds the received messages and the teacher-only filter; views are refilled from it on
     * attach and when the filter changes.
     */
    private DiscussMessageList mMessageList;
    /**
     * Draft text of the discuss input; null until first used, then set to an empty string by
     * updateInputMessage.
     */
    private String mInputMessage;

    private AssistantComponent mAssistantComponent;
    private SuiteService mSuiteService;
    private SuiteListenerImpl mSuiteListener;

    // Data
    private ScreenOrientation mOrientation;
    // 顶部推送消息
    private String nickName = "";
    /**
     * Cached together with nickName so attachView can show the last pinned message; both are empty
     * when there is none.
     */
    private String content = "";
    /**
     * Whether the user wants the panel open; loaded from OrientationSetting on attach and saved
     * there when a SetSlideVisibilityEvent arrives while a view is attached.
     */
    private boolean isSlideDiscussShow = true;
    /**
     * Last video layout visibility, kept so attachView can apply it to a new view.
     */
    private boolean isVideoLayoutShow = true;

    public SlidePresenter(final EduLauncher launcher, RoomChatComponent roomChatComponent,
                          SuiteService suiteService, AssistantComponent assistantComponent) {
        mLauncher = launcher;
        // 聊天消息
        mRoomChatComponent = roomChatComponent;
        // 顶部推送消息
        mSuiteService = suiteService;

        // 小助手
        mAssistantComponent = assistantComponent;

        mRoomChatListener = new RoomChatListenerImpl() {
            @Override
            public void onMessageStatusChange(Message message) {
                // The view is updated only when the list reports that the status change affected
                // it.
                if (mMessageList.onMessageStatusChange(message)) {
                    if (mView != null) {
                        mView.updateMessageStatus(message);
                    }
                }
            }

            @Override
            public void onMessageRecallChange(Message message) {
                if (mMessageList.onMessageRecallChange(message)) {
                    if (mView != null) {
                        mView.updateMessageRecall(message);
                    }
                }
            }

            @Override
            public void onNewMessages(List<Message> messages) {
                // Only what the list returns is passed on; ignorePosition false lets the view show
                // its new-message hint when scrolled up.
                List<Message> newMessages = mMessageList.onNewMessages(messages);
                if (mView != null) {
                    mView.addNewMessages(newMessages, false);
                }
            }

            @Override
            public void onRoomAllChatEnableUpdate(boolean enabled) {
                if (mView != null) {
                    // Enables or disables the discuss input when the room-wide chat permission
                    // changes.
                    mView.enableInputMessage(enabled);
                }
            }
        };
        mRoomChatComponent.addListener(mRoomChatListener);

        mMessageList = new DiscussMessageList(launcher.getAppUid());

        // 顶部推送消息
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onTopPublicMsgNoticeChanged(String msg) {
                // A non-empty notice is parsed as JSON into TopMsgBean; a null or empty one clears
                // both fields, which makes the view hide the top area.
                if (!StringUtils.isNullOrEmpty(msg)) {
                    Gson gson = new Gson();
                    TopMsgBean bean = gson.fromJson(msg, TopMsgBean.class);
                    nickName = bean.getNickname();
                    content = bean.getContent();
                } else {
                    nickName = "";
                    content = "";
                }
                if (mView != null) {
                    mView.showTopMsg(nickName, content);
                }
            }
        };
        mSuiteService.addListener(mSuiteListener);

    }

    @Override
    public void attachView(SlideContract.View view) {
        mView = view;

        // The panel starts open only if the saved preference allows it and picture-in-picture mode
        // is off; either way the change is not animated.
        isSlideDiscussShow = OrientationSetting.getShowSlideView(App.getContext());
        if (isSlideDiscussShow && !OrientationSetting.isInPictureInPictureMode) {
            mView.showView(false);
        } else {
            mView.hideView(false);
        }
        mView.setVideoLayout(isVideoLayoutShow);

        // Update data
        updateAssistantState(mAssistantComponent.getAssistantState());
        updateInputMessage();
        mView.setMyUid(mLauncher.getAppUid());
        // Clearing before adding the whole stored list avoids duplicates if the view already holds
        // messages; ignorePosition false lets it show the hint when not at the bottom.
        mView.removeAllMessages();
        mView.addNewMessages(mMessageList.getMessages(), false);
        mView.setOnlyTeacher(mMessageList.isFilterOtherStudent());
        if (mView != null) {
            mView.showTopMsg(nickName, content);
        }
    }

    private void updateAssistantState(AssistantState assistantState) {
        if (mView == null) {
            return;
        }
        // A null service state is skipped, so the view keeps its previous login display.
        if (assistantState.getServiceState() != null) {
            mView.onLoginState(assistantState.getServiceState());
        }
    }

    @Override
    public void setOnlyTeacher(boolean isT) {
        // setFilterOtherStudent returns true only when the filter changed, so repeated requests do
        // not redraw; the refill passes ignorePosition true, which hides the new-message hint.
        if (mMessageList.setFilterOtherStudent(isT)) {
            if (mView != null) { // Notify refresh list
                mView.removeAllMessages();
                mView.addNewMessages(mMessageList.getMessages(), true);
            }
        }
    }

    private void updateInputMessage() {
        // Ensures the view never receives null, since SlideView hands this draft to the text input
        // when it opens.
        if (mInputMessage == null) {
            mInputMessage = "";
        }
        if (mView != null) {
            mView.setInputMessage(mInputMessage);
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removing both listeners stops the chat component and suite service from calling into
        // this presenter.
        mRoomChatComponent.removeListener(mRoomChatListener);
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
        mRoomChatListener = null;
    }

    public void onEventMainThread(SetSlideVisibilityEvent event) {
        // The flag is kept even with no view, but the preference is saved only when a view is
        // attached.
        isSlideDiscussShow = event.isVisible();
        if (mView == null) {
            return;
        }
        OrientationSetting.setShowSlideView(App.getContext(), isSlideDiscussShow);
        // Outside landscape, or before any orientation event has set mOrientation, the panel is
        // not moved; the new flag applies on the next orientation change.
        if (mOrientation == ScreenOrientation.Landscape) {
            boolean smooth = event.isSmooth();
            if (event.isVisible()) {
                mView.showView(smooth);
            } else {
                mView.hideView(smooth);
            }
        }
    }

    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        isVideoLayoutShow = event.isVisible();
        if (mView == null) {
            return;
        }
        mView.setVideoLayout(event.isVisible());
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        mOrientation = event.getOrientation();
        if (mView == null) {
            return;
        }
        // Same rule as attachView plus landscape, so portrait always hides the panel without
        // animation.
        if (mOrientation == ScreenOrientation.Landscape && isSlideDiscussShow && !OrientationSetting.isInPictureInPictureMode) {
            mView.showView(false);
        } else {
            mView.hideView(false);
        }
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        // Only input closed for the landscape discuss page concerns this panel; the typed text
        // becomes the draft whatever the close reason.
        if (event.getTo() == PortraitPage.LandscapeDiscuss) {
            mInputMessage = event.getText();
            if (event.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
                // Send input message
                if (mRoomChatComponent.sendMessage(event.getText())) {
                    // The draft is cleared and the list scrolled only when sendMessage reports
                    // success; on failure the text stays for the next attempt.
                    mInputMessage = "";
                    if (mView != null) {
                        mView.scrollToBottom();
                    }
                }
            }
            // Pushes the resulting draft, empty after a successful send, back to the view.
            updateInputMessage();
        }
    }

    public void onEventMainThread(OnDiscussTeacherEvent event) {
        // Takes the same path as the view's teacher button, so the filter and list refresh stay
        // consistent.
        setOnlyTeacher(event.isTeacher);
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        updateAssistantState(event.getState());
    }
}
