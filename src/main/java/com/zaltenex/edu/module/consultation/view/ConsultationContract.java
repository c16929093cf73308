/*
 * Defines the MVP contract between a consultation chat view and its presenter. The presenter opens
 * or closes a conversation by assistant uid, asks for message history and supplies the assistant
 * users. The view receives the opened conversation, batches of older and newer messages, and
 * per-message status, recall and progress updates.
 */
package com.zaltenex.edu.module.consultation.view;

import android.content.Intent;

import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.User;

import java.util.List;

public class ConsultationContract {
    interface View extends IView<Presenter> {
        /**
         * Receives the local user's id, the assistant's name and uid, and the history already
         * loaded for the conversation.
         */
        void openConversation(long myUid, String assistantName, long assistantUid, List<Message> messages);

        void closeConversation();

        void finishQueryMessages();

        void addOldMessages(List<Message> messages);

        void addNewMessages(List<Message> messages);

        void updateStatus(Message message);

        void updateRecall(Message message);

        void updateProgress(Message message, long progress, long total);

        void setAssistantList(AssistantList assistantList, int selected);

        void setAssistantState(final AssistantState state);

        void setInputMessage(String message);

        /**
         * Takes the same three arguments as the Android activity result callback, so a host screen
         * can forward them unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void showView();

        void hideView();
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * Takes only the assistant uid; the view's openConversation is the call that carries the
         * name, local uid and loaded history.
         */
        void openConversation(long assistantUid);

        void closeConversation();

        void queryMessages();

        List<User> getAssistantList();
    }
}
