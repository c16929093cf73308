/*
 * MVP contract for the expression panel. The view is only told the current ScreenOrientation; the
 * presenter declares nothing of its own.
 */
package com.zaltenex.edu.module.textinput.expression.view;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ExpressionContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void setScreenOrientation(ScreenOrientation orientation);
    }
}
