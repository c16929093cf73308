package com.zaltenex.edu.module.toolbar.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * Toolbar MVP contract. Unlike the title bar, its View has no showView, only hideView.
 */
public class ToolbarContract {

    interface View extends IView<Presenter> {
        void hideView();

        void updateTitle();
        void updateEnterLivePageTime();
        void updateOnlineCount();

        void updateSignal(SignalLevel signalLevel);
        /**
         * The flag is passed straight through; the View decides what it disables.
         */
        void setClickable(boolean clickable);

        void classBegin();
        void classEnd();
    }

    public interface Presenter extends IPresenter<View> {
        boolean getIsClassing();
        String getCourseName();
        int getOnlineCount();
        long getEnterLivePageTime();
    }

}
