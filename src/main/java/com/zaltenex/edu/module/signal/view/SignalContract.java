/*
 * MVP contract for signal display. The view updates to a given SignalLevel, and the presenter
 * declares nothing of its own.
 */
package com.zaltenex.edu.module.signal.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SignalContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void updateLevel(SignalLevel level);
    }
}
