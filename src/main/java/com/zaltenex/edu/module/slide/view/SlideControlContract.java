/*
 * MVP contract whose view can only be shown or hidden; its presenter adds nothing to IPresenter.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * Contract for slide controls.
 */
public class SlideControlContract {

    interface View extends IView<Presenter> {
        void showView();

        void hideView();
    }

    public interface Presenter extends IPresenter<View> {
    }
}
