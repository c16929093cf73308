/*
 * MVP contract for the portrait layout. The view is told the current ScreenOrientation, and the
 * presenter declares no methods of its own.
 */
package com.zaltenex.edu.module.portraitlayout.view;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class PortraitLayoutContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void updateScreenOrientation(ScreenOrientation orientation);
    }
}
