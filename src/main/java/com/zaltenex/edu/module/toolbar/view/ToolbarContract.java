/*
 * Pairs a toolbar view that can hide, refresh its title and show a SignalLevel with a presenter
 * whose only query is the course name.
 */
package com.zaltenex.edu.module.toolbar.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ToolbarContract {

    interface View extends IView<Presenter> {
        void hideView();

        void updateTitle();

        void updateSignal(SignalLevel signalLevel);
    }

    public interface Presenter extends IPresenter<View> {
        String getCourseName();
    }

}
