package com.zaltenex.edu.module.slide.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * Contract for slide controls; showView has a plain form and one with a full-screen flag.
 */
public class SlideControlContract {

    interface View extends IView<Presenter> {
        void showView();

        void hideView();

        void showView(boolean isFull);
    }

    public interface Presenter extends IPresenter<View> {
        void changeSlideDiscussView(boolean isViewAnimator);
    }
}
