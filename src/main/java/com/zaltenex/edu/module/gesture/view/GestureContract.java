/*
 * MVP contract for gesture handling. The presenter takes touch events and returns whether it
 * handled them. The view shows or hides a seek bar, switches it between volume and brightness, and
 * sets its progress.
 */
package com.zaltenex.edu.module.gesture.view;

import android.view.MotionEvent;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GestureContract {
    public interface Presenter extends IPresenter<View> {
        boolean onTouchEvent(MotionEvent event);
    }

    public interface View extends IView<Presenter> {
        void showSeekBarView();

        void hideSeekBarView();

        void switchToVolume();

        void switchToBrightness();

        void setProgress(int progress);
    }
}
