/*
 * MVP contract for the whiteboard app. The presenter logs in to the WhiteboardService and exposes
 * it. The view shows loading, a login failure, display visibility and a background colour.
 */
package com.zaltenex.edu.app.whiteboard;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.base.model.LiveWatermarkModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.whiteboard.WhiteboardService;

public class WhiteboardContract {

    interface View extends IView<Presenter> {

        void beginApp();

        void endApp();

        void hideDisplayView();

        void showDisplayView();

        void showLoading();

        void hideLoading();

        void showLoginFail();


        void setBgColor(int color);


        AppSlot getAppSlot();

    }

    public interface Presenter extends IPresenter<View> {

        void loginWhiteboardService();

        WhiteboardService getWhiteboardService();
    }

}
