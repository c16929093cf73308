/*
 * MVP contract for a message view. It receives the login state, appends messages, updates a
 * message's status or recall, clears the list and scrolls to the bottom. It also switches video
 * layout and teacher-only mode, controls the input box and its text, knows the current user id,
 * shows a top message and shows or hides itself with optional smoothing. The presenter adds only a
 * teacher-only switch.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

public class SlideContract {
    interface View extends IView<Presenter> {

        void onLoginState(ServiceState state);

        void addNewMessages(List<Message> messages, boolean ignorePosition);

        void updateMessageStatus(Message message);

        void updateMessageRecall(Message message);

        void removeAllMessages();

        void scrollToBottom();

        void setVideoLayout(boolean isVideo);

        void setOnlyTeacher(boolean onlyTeacher);

        void setInputMessage(String message);

        void enableInputMessage(boolean enable);

        void setMyUid(long myUid);

        void showTopMsg(String nickName, String content);

        void showView(boolean smooth);

        void hideView(boolean smooth);

        boolean isShowing();
    }

    public interface Presenter extends IPresenter<View> {

        void setOnlyTeacher(boolean OnlyTeacher);
    }
}
