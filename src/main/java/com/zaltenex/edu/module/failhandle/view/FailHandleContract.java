/*
 * MVP contract for failure handling: the view shows resend prompts, plain tips, failures with a
 * render flag, retries with an int type and reentry prompts, and reacts to a lost network. The
 * presenter adds nothing.
 */
package com.zaltenex.edu.module.failhandle.view;

import com.zaltenex.edu.component.message.message.CheckReSendMessageEvent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class FailHandleContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showReSendMessage(CheckReSendMessageEvent message);

        void showMessageTip(String msg);

        void showMessageFail(String msg, boolean isRender);

        void showMessageRetry(String msg, int type);

        void showMessageReenter(String msg);

        void onNetworkDisconnected();
    }
}
