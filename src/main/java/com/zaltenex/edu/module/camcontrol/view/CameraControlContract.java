/*
 * Empty MVP contract pairing the camera control presenter with its view; neither side adds
 * methods.
 */
package com.zaltenex.edu.module.camcontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class CameraControlContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
    }
}
