/*
 * Pairs an action bar presenter and view: the presenter takes boolean discuss and video flags, and
 * the view shows, hides and sets its checkboxes.
 */
package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ActionBarContract {
    public interface Presenter extends IPresenter<View>{
        void changeSlideDiscussView(boolean isSlieDiscussCheck);

        void changeSlideVideoView(boolean isSlieVideoCheck);
    }

    /**
     * View is package-private, so only this package can implement it, unlike the public Presenter.
     */
    interface View extends IView<Presenter> {

        void hideView();

        void showView();

        void setDiscussCheckbox(boolean visibility);

        void setVideoCheckbox(boolean visibility);

        void setSlideVideoVisible(boolean isSlide);

    }
}
