/*
 * MVP contract whose view shows or hides itself, adds or reloads appraisals and loads content from
 * a UrlParamsModel. The presenter declares no methods.
 */
package com.zaltenex.edu.module.teacherinfo.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TeacherInfoContract {
    interface View extends IView<Presenter> {

        void showView();

        void hideView();


        void addAppraise();

        void reloadAppraise();

        void loadView(UrlParamsModel params);
    }
    public interface Presenter extends IPresenter<View> {

    }
}
