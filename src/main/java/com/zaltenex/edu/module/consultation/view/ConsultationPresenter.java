/*
 * Presenter that links a consultation chat view with the assistant and conversation components.
 * The constructor registers a conversation listener whose callbacks forward message status,
 * recall, load progress, query results and new messages to the view, dropping them while no view
 * is attached. Event-bus handlers react to the view being shown or hidden, closed text input,
 * selected pictures and assistant state or list changes. Showing the view opens a conversation
 * with the last user or a randomly chosen assistant, and hiding it closes the conversation. The
 * draft text and the current user outlive detachView, and destroy must run to unregister the
 * listener.
 */
package com.zaltenex.edu.module.consultation.view;

import android.app.Activity;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantListChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnConversationOpenEvent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.conversation.ConversationListener;
import com.zaltenex.edu.component.conversation.ConversationListenerImpl;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.consultation.message.OnPictureSelectedEvent;
import com.zaltenex.edu.module.consultation.utils.Compressor;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.User;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ConsultationPresenter extends EventPresenter implements ConsultationContract.Presenter {
    private static final String TAG = "ConsultationPresenter";

    private Activity mContext;
    private ConsultationContract.View mView;
    private EduLauncher mLauncher;
    private AssistantComponent mAssistantComponent;
    private ViewStateComponent mViewStateComponent;
    private ConversationComponent mConversationComponent;
    private ConversationListener mConversationListener;

    /**
     * Draft text for the input box; it starts empty and is cleared only after a confirmed send
     * succeeds, so a reattached view gets back unsent text.
     */
    private String mInputMessage = "";
    /**
     * User of the last opened conversation, set only when getUserInfo returns a user and never
     * reset here, so reopening after a hide returns to the same assistant.
     */
    private User mCurUser;

    public ConsultationPresenter(Activity context,
                                 EduLauncher launcher,
                                 AssistantComponent assistantComponent,
                                 ConversationComponent conversationComponent,
                                 ViewStateComponent viewStateComponent) {
        mContext = context;
        mLauncher = launcher;
        mAssistantComponent = assistantComponent;
        mViewStateComponent = viewStateComponent;
        mConversationComponent = conversationComponent;
        // Each callback checks mView because the listener stays registered from construction until
        // destroy, while the view may be detached in between.
        mConversationListener = new ConversationListenerImpl() {
            @Override
            public void onMessageStatusChange(Message message) {
                if (mView != null) {
                    mView.updateStatus(message);
                }
            }

            @Override
            public void onMessageRecallChange(Message message) {
                if (mView != null) {
                    mView.updateRecall(message);
                }
            }

            @Override
            public void onMessageLoadProgress(Message message, long bytesLoaded, long bytesTotal) {
                if (mView != null) {
                    mView.updateProgress(message, bytesLoaded, bytesTotal);
                }
            }

            @Override
            public void onQueryMessagesFail() {
                if (mView != null) {
                    mView.finishQueryMessages();
                }
            }

            @Override
            public void onQueryMessagesSuccess(List<Message> messages) {
                if (mView != null) {
                    mView.finishQueryMessages();
                    mView.addOldMessages(messages);
                }
            }

            @Override
            public void onNewMessages(List<Message> messages) {
                if (mView != null) {
                    mView.addNewMessages(messages);
                }
            }

            @Override
            public void onForceSwitchConversation(long assistantUid) {
                if (mView != null) {
                    openConversation(assistantUid);
                }
            }
        };
        // Paired with removeListener in destroy; until then the component keeps a reference to
        // this presenter through the listener.
        mConversationComponent.addListener(mConversationListener);
    }

    @Override
    public void attachView(ConsultationContract.View view) {
        mView = view;
        // Pushes the stored draft and current assistant state at once, so a newly attached view
        // does not wait for the next event to be in sync.
        updateInputMessage();
        updateAssistantState(mAssistantComponent.getAssistantState());
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        mContext = null;
        mConversationComponent.removeListener(mConversationListener);
    }

    @Override
    public List<User> getAssistantList() {
        AssistantList assistantList = mAssistantComponent.getAssistantList();
        // addCurUsers appends the current user to whatever list getUsers returns, so the caller
        // may get one more entry than the component reported.
        List<User> users = assistantList.getUsers();
        addCurUsers(users);
        return users;
    }

    /**
     * 将当前会话用户加入用户列表（已在列表中则不加入）
     *
     * @return 新加入时所在索引，否则为 -1
     */
    private int addCurUsers(List<User> users) {
        // Matching is by uid only. Example: with list uids [5, 7] and current uid 9, user 9 is
        // appended and 2 is returned; with current uid 7, nothing is added and -1 is returned.
        if (mCurUser != null) {
            boolean found = false;
            for (User user : users) {
                if (user.getUid() == mCurUser.getUid()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                users.add(mCurUser);
                return users.size() - 1;
            }
        }
        return -1;
    }

    @Override
    public void openConversation(long uid) {
        AssistantState state = mAssistantComponent.getAssistantState();
        // When assistants are disabled the method does nothing at all: no close, no view update
        // and no event.
        if (state.isAssistantEnable()) {
            // 没有指定助教 UID，自动查找一个助教打开会话
            if (uid == 0) {
                uid = mConversationComponent.randomAssistantUid();
            }

            // 助教数量为空
            if (uid == 0) {
                closeConversation();
                return;
            }

            User user = mConversationComponent.getUserInfo(uid);
            if (user == null) {
                closeConversation();
                return;
            }

            // Set before the component opens the conversation and regardless of view attachment,
            // so later shows reopen this user.
            mCurUser = user;

            List<Message> messages = mConversationComponent.openConversation(uid);
            if (messages == null) {
                // A null result becomes an empty list so the view always receives a non-null
                // message list.
                messages = new ArrayList<>();
            }
            if (mView != null) {
                mView.openConversation(mLauncher.getAppUid(), user.getName(), user.getUid(), messages);
            }
            // Posted even when no view is attached, after the component has opened the
            // conversation.
            EventBus.getDefault().post(new OnConversationOpenEvent(uid));
        }
    }

    @Override
    public void closeConversation() {
        AssistantState state = mAssistantComponent.getAssistantState();
        // Mirrors openConversation: closing is skipped while assistants are disabled.
        if (state.isAssistantEnable()) {
            mConversationComponent.closeConversation();
        }
    }

    @Override
    public void queryMessages() {
        mConversationComponent.queryMessages();
    }

    private void updateInputMessage() {
        if (mView != null) {
            mView.setInputMessage(mInputMessage);
        }
    }

    private void updateAssistantState(AssistantState state) {
        if (mView != null) {
            mView.setAssistantState(state);
        }
    }

    private void updateAssistantList(AssistantList list) {
        if (mView != null) {
            // The second argument is the index where the current user was appended, or -1 when it
            // was already in the list or there is no current user.
            int size = addCurUsers(list.getUsers());
            mView.setAssistantList(list, size);
        }
    }

    private void compressImages(final boolean isOrigin, final List<String> paths) {
        // On success each returned path is sent as a separate image in result order; on failure
        // the code is shown as a toast and the message is logged, and nothing is sent.
        Compressor.compress(mContext, isOrigin, paths, new Compressor.Callback() {
            @Override
            public void onFinish(List<String> results) {
                for (String path : results) {
                    mConversationComponent.sendImage(path);
                }
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(App.getContext(), code, Toast.LENGTH_SHORT).show();
                CLog.w(TAG, "compress image fail: " + error);
            }
        });
    }


    /******************************
     * Event Bus Subscribe
     ******************************/

    @SuppressWarnings("unused")
    public void onEventMainThread(ConsultationShowOrHideEvent event) {
        // 收到显示/隐藏 Consultation View 的消息时，更新当前显示的 View
        if (mView != null) {
            if (event.isShow) {
                mView.showView();
                // Reopens the last user's conversation, or passes 0 so openConversation picks a
                // random assistant.
                openConversation(mCurUser != null ? mCurUser.getUid() : 0);
            } else {
                mView.hideView();
                closeConversation();
            }
        }
    }

    // 接收输入消息
    @SuppressWarnings("unused")
    public void onEventMainThread(OnTextInputCloseEvent event) {
        // 只处理发送给 Consultation 界面的消息
        if (event.getTo() != PortraitPage.Consultation) {
            return;
        }

        // The text is saved as the draft first. Example: confirming "hi" with sendMessage
        // returning true clears the draft; a false return or any other close reason keeps "hi" in
        // the box.
        mInputMessage = event.getText();
        if (event.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
            if (mConversationComponent.sendMessage(event.getText())) {
                mInputMessage = "";
            }
        }

        updateInputMessage();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnPictureSelectedEvent event) {
        // Only pictures addressed to the consultation page are handled; pictures for other pages
        // are left alone.
        if (event.getTo() != PortraitPage.Consultation) {
            return;
        }

        compressImages(event.isOrigin(), event.getPictures());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        // Forwarded to the view only while one is attached; a later attachView reads the state
        // again from the component.
        updateAssistantState(event.getState());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnAssistantListChangeEvent event) {
        // The list gets the current user appended before reaching the view, so an active
        // conversation partner stays selectable.
        updateAssistantList(event.getList());
    }
}
