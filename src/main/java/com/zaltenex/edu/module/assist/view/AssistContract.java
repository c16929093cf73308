/*
 * MVP contract for the assist module: the presenter switches showing assist on or off, and the
 * view declares no methods of its own.
 */
package com.zaltenex.edu.module.assist.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class AssistContract {
    public interface Presenter extends IPresenter<View> {
        void setShowAssist(boolean isShow);
    }

    public interface View extends IView<Presenter> {
    }
}
