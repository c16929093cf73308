/*
 * Pairs the overflow-menu view's four show and remove calls with a presenter that adds nothing to
 * the IPresenter attach and detach contract.
 */
package com.zaltenex.edu.module.toolbarmore.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ToolbarMoreContract {

    interface View extends IView<Presenter> {
        void showView();
        void removeSignInBtnView();
        void showSignInBtnView();
        void showShareView();
    }

    public interface Presenter extends IPresenter<View> {

    }

}
