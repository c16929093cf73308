/*
 * Keeps one static FeedbackPresenter for the class session: init creates it, uninit destroys and
 * clears it, and uploadInClass works only between the two. Each upload attaches a view that exists
 * only to pass the send result on to the caller's callback.
 */
package com.zaltenex.edu.module.feedback;

import com.zaltenex.edu.module.feedback.view.FeedbackContract;
import com.zaltenex.edu.module.feedback.view.FeedbackPresenter;
import com.zaltenex.ghost.app.App;

/**
 * Holds the classroom's feedback presenter; uploadInClass sends the logs through it and reports the
 * result to the callback.
 */
public class FeedbackController {
    private static FeedbackPresenter sPresenter;

    public static void init() {
        sPresenter = new FeedbackPresenter();
    }

    public static void uninit() {
        if (sPresenter != null) {
            sPresenter.destroy();
            sPresenter = null;
        }
    }

    public static void uploadInClass(final FeedbackCallback callback, String message) {
        // Before init or after uninit, nothing is sent and the callback gets false at once.
        if (sPresenter == null) {
            callback.onResult(false);
            return;
        }
        sPresenter.attachView(new FeedbackContract.View() {
            @Override
            public void onSendFeedbackResult(boolean success) {
                // The result reaches the caller only through this method; the other view methods
                // do nothing.
                callback.onResult(success);
            }

            @Override
            public void showView() {
            }

            @Override
            public void hideView() {
            }

            @Override
            public void setPresenter(FeedbackContract.Presenter presenter) {
            }

            @Override
            public void destroy() {
            }
        });
        // App.getContext supplies the context, so callers need not pass one.
        sPresenter.sendFeedback(App.getContext(), message, 0, 0);
    }
}
