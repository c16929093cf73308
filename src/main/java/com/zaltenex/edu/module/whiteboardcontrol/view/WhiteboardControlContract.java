/*
 * MVP contract for whiteboard control, where the view only shows or hides a confirmation for
 * opening whiteboard control.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class WhiteboardControlContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showConfirmOpenWhiteboardControl();

        void hideConfirmOpenWhiteboardControl();
    }
}
