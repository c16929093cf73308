package com.zaltenex.edu.module.signin.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * MVP contract for sign-in; show takes the begin time, end time and nickname.
 */
public class SignInContract {

    public interface Presenter extends IPresenter<View> {
        void signIn();

        void disable();

        void querySignSortActivity();
    }

    interface View extends IView<Presenter> {
        void show(long beginTime, long endTime, String nickName);

        void onSignSortActivity(String json);

        /**
         * Receives the outcome of a signIn request.
         */
        void onSignInResp(boolean isSuccess);
    }
}
