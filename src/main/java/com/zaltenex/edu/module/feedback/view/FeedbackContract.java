/*
 * Defines the feedback MVP contract: the view asks the presenter to send a message with its type
 * and bug type, and gets back one success flag.
 */
package com.zaltenex.edu.module.feedback.view;

import android.content.Context;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class FeedbackContract {
    public interface View extends IView<Presenter> {
        void onSendFeedbackResult(boolean success);

        void showView();

        void hideView();
    }

    public interface Presenter extends IPresenter<View> {
        void sendFeedback(Context context, String msg, int type, int bugType);
    }
}
