package com.zaltenex.edu.module.discuss.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * Pairs the discussion view with its presenter. View is package-private, so its implementations
 * live in this package.
 */
public class DiscussContract {
    interface View extends IView<Presenter> {
        void removeAllMessages();

        void addNewMessages(List<Message> messages, boolean isFilter);

        void scrollToBottom();

        void updateMessageStatus(Message message);

        void updateMessageRecall(Message message);

        void setInputMessage(String message);

        void setGoodsVisible(boolean visible, int count);

        /**
         * The consultation enable and show flags are always set together; the button shows only
         * when both are true. The unread state has its own setter below.
         */
        void setConsultationEnable(boolean consultationEnable, boolean showConsultation);

        void setConsultationUnread(boolean isUnread);

        void showTopMsg(String nickName, String content);

        void onLoginState(ServiceState state);

        void enableInputMessage(boolean enable);

        void setShareVisible(boolean isFree, boolean isShareEnable);

        void setMyUid(long uid);

        void showView();

        void hideView();
    }

    /**
     * The presenter is driven by only this toggle plus the IPresenter attach and detach calls.
     */
    public interface Presenter extends IPresenter<View> {
        void setOnlyTeacher(boolean isFilterOtherStudent);
    }
}
