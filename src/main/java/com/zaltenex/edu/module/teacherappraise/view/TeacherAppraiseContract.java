/*
 * MVP contract for teacher appraisal. The view is shown with a URL or hidden.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TeacherAppraiseContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showView(String url);

        void hideView();
    }
}
