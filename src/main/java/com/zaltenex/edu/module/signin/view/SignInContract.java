package com.zaltenex.edu.module.signin.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * MVP contract for sign-in; show takes the sign id, lesson id and validity string.
 */
public class SignInContract {

    public interface Presenter extends IPresenter<View> {
        void signIn();

        void disable();

        void querySignSortActivity();
    }

    interface View extends IView<Presenter> {
        void show(long signId, long lessonId, String validDate);

        void onSignSortActivity(String activityUrl);

        /**
         * Receives the outcome of a signIn request.
         */
        void onSignInResp(boolean isSuccess);
    }
}
