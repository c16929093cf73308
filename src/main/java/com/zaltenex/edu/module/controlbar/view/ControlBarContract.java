/*
 * MVP contract for the control bar: the view toggles or sets its own visibility, puts the
 * microphone and camera each into open, closed or disabled state, and shows or hides a send
 * action.
 */
package com.zaltenex.edu.module.controlbar.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ControlBarContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void switchVisible();

        void setVisible(boolean isVisible);

        void setMicOpen();

        void setMicClose();

        void setMicDisable();

        void setCameraOpen();

        void setCameraClose();

        void setCameraDisable();

        void showSendAction();

        void hideSendAction();
    }
}
