/*
 * Keeps one open customer-service conversation and links UI listeners to the IM message service.
 * onInit must run first: it fetches the services and registers an IM listener. That listener
 * forwards to every ConversationListener only the events that checkMessage ties to the current
 * conversation. openConversation and closeConversation set and clear mTarget, which sends, queries
 * and filters all use. sendMessage and sendImage check input, send through the service and then
 * report one message to listeners, either the sent message or a local system notice.
 */
package com.zaltenex.edu.component.conversation;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConversationComponent extends BaseComponent {
    private static final String TAG = "ConversationComponent";

    /**
     * Copy-on-write set, so listeners can be added or removed while events are being delivered,
     * and a listener is held at most once.
     */
    private CopyOnWriteArraySet<ConversationListener> mListeners = new CopyOnWriteArraySet<>();
    private MessageService mMessageService;
    private IMListener mIMListener;

    private long mMyUid = 0;
    /**
     * Conversation type used for every open, send, query and filter; nothing in this class changes
     * it.
     */
    private MessageType mType = MessageType.CUSTOMER_SERVICE;
    /**
     * Uid of the open conversation partner; 0 means no conversation is open.
     */
    private long mTarget = 0;

    @Override
    public ComponentType getType() {
        return ComponentType.Conversation;
    }

    @Override
    protected void onInit() {
        // get app uid
        EduLauncher eduLauncher = (EduLauncher) getService(ServiceType.Launcher);
        mMyUid = eduLauncher.getAppUid();

        // init msg service
        mMessageService = (MessageService) getService(ServiceType.IM);
        mIMListener = new IMListenerImpl() {
            @Override
            public void onMessageStatusChange(Message message) {
                if (checkMessage(message)) {
                    for (ConversationListener listener : mListeners) {
                        listener.onMessageStatusChange(message);
                    }
                }
            }

            @Override
            public void onMessageRecallChange(Message message) {
                if (checkMessage(message)) {
                    for (ConversationListener listener : mListeners) {
                        listener.onMessageRecallChange(message);
                    }
                }
            }

            @Override
            public void onMessageContentStatusChange(Message message, ContentStatus status) {
                if (checkMessage(message)) {
                    for (ConversationListener listener : mListeners) {
                        listener.onMessageContentStatusChange(message, status);
                    }
                }
            }

            @Override
            public void onMessageLoadProgress(Message message, long loadedBytes, long totalBytes) {
                if (checkMessage(message)) {
                    for (ConversationListener listener : mListeners) {
                        listener.onMessageLoadProgress(message, loadedBytes, totalBytes);
                    }
                }
            }

            // The reason and error text are dropped; listeners only learn that the query failed.
            @Override
            public void onQueryMessagesFail(int reason, String errorInfo) {
                for (ConversationListener listener : mListeners) {
                    listener.onQueryMessagesFail();
                }
            }

            @Override
            public void onQueryMessagesSuccess(boolean isNoMoreData, long partnerId, List<Message> messagesList) {
                // isNoMoreData and partnerId are not passed on; the list is narrowed to the
                // current conversation before delivery.
                messagesList = checkMessageList(messagesList);

                for (ConversationListener listener : mListeners) {
                    listener.onQueryMessagesSuccess(messagesList);
                }
            }

            @Override
            public void onNewMessages(MessageType messageType, long target, List<Message> messages) {
                // Batches of another type are dropped whole; the rest are filtered message by
                // message.
                if (messageType == mType) {
                    messages = checkMessageList(messages);
                    for (ConversationListener listener : mListeners) {
                        listener.onNewMessages(messages);
                    }
                }
            }

            @Override
            public void onForceSwitchConversation(long toChatterId) {
                // Forwarded without any type or target check.
                for (ConversationListener listener : mListeners) {
                    listener.onForceSwitchConversation(toChatterId);
                }
            }
        };
        mMessageService.addListener(mIMListener);
    }

    @Override
    protected void onUninit() {
        // Unregisters from the service first so no IM event reaches the listeners being cleared.
        mMessageService.removeListener(mIMListener);
        mListeners.clear();
    }

    public void addListener(ConversationListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ConversationListener listener) {
        mListeners.remove(listener);
    }

    public long randomAssistantUid() {
        return mMessageService.getRandomAssistantUid();
    }

    public List<Message> openConversation(long target) {
        // Any previous conversation is closed first, so a target of 0 leaves none open and returns
        // null.
        closeConversation();
        if (target == 0) {
            return null;
        }
        mTarget = target;
        return mMessageService.openConversation(mType, mTarget);
    }

    public void closeConversation() {
        if (mTarget != 0) {
            mMessageService.closeConversation(mType, mTarget);
            mTarget = 0;
        }
    }

    public void queryMessages() {
        // Results reach listeners through the IM listener's onQueryMessagesSuccess or
        // onQueryMessagesFail, filtered to this conversation.
        mMessageService.queryMessages(mType, mTarget);
    }

    public User getUserInfo(long uid) {
        return mMessageService.getUserInfo(uid);
    }

    public boolean sendMessage(String content) {
        boolean success = false;
        Message msg = null;
        if (TextUtils.isEmpty(content)) {
            msg = MessageUtils.systemMessage("消息不能为空");
        } else {
            // Length is counted in UTF-16 chars; e.g. with a limit of 500, a 501-char text yields
            // a system notice naming 500, and nothing is sent.
            int maxLen = mMessageService.getAssistantMessageMaxLength();
            if (content.length() > maxLen) {
                msg = MessageUtils.systemMessage(String.format("消息长度不能超过%d个字符", maxLen));
            } else {
                msg = mMessageService.sendMessage(mType, mTarget, content);
                if (msg != null) {
                    // Success depends only on the service returning a message; a null result
                    // becomes a failure notice below.
                    success = true;
                }
                if (!success) {
                    msg = MessageUtils.systemMessage("消息发送失败");
                }
            }
        }

        // Every path reaches this point with exactly one message, so listeners see either the sent
        // message or the reason it was not sent.
        List<Message> msgList = Collections.singletonList(msg);
        for (ConversationListener listener : mListeners) {
            listener.onNewMessages(msgList);
        }
        return success;
    }

    public boolean sendImage(String file) {

        boolean success = false;
        Message msg = null;
        if (TextUtils.isEmpty(file)) {
            msg = MessageUtils.systemMessage("消息不能为空");
        } else {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // Reads only the image header for size and MIME type, without decoding pixels.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file, op);
            int width = op.outWidth;
            int height = op.outHeight;

            try {
                ExifInterface exif = new ExifInterface(file);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // A 90 or 270 degree EXIF rotation swaps the reported size, e.g. a stored
                // 4000x3000 image is sent as 3000x4000.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                        orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    width = op.outHeight;
                    height = op.outWidth;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            String format = "jpeg";
            // Any type not containing "png", including an unknown type, is sent as jpeg.
            if (op.outMimeType != null && op.outMimeType.contains("png")) {
                format = "png";
            }

            msg = mMessageService.sendImage(mType, mTarget, file, width, height, format);
            if (msg != null) {
                success = true;
            }
            if (!success) {
                msg = MessageUtils.systemMessage("消息发送失败");
            }
        }
        // As in sendMessage, listeners get one message whatever the outcome.
        List<Message> msgList = Collections.singletonList(msg);
        for (ConversationListener listener : mListeners) {
            listener.onNewMessages(msgList);
        }
        return success;
    }

    private List<Message> checkMessageList(List<Message> messagesList) {
        // Builds a new list and leaves the input unchanged.
        List<Message> messages = new ArrayList<>();
        for (Message message : messagesList) {
            if (checkMessage(message)) {
                messages.add(message);
            }
        }
        return messages;
    }

    private boolean checkMessage(Message message) {
        if (message.getType() != mType) {
            return false;
        }

        // A message matches when it is addressed to the partner or sent by the partner; e.g. with
        // mTarget 42, both my message to 42 and a reply from 42 pass.
        if (message.getTarget() == mTarget) {
            return true;
        }

        if (message.getSenderUid() == mTarget) {
            return true;
        }

        return false;
    }
}
