/*
 * MVP contract for microphone control. The view only shows or hides a countdown, and the presenter
 * adds nothing to IPresenter.
 */
package com.zaltenex.edu.module.miccontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class MicControlContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showCountdown();

        void hideCountdown();
    }
}
