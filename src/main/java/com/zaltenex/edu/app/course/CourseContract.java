/*
 * MVP contract pairing a course view, which begins and ends its app and renders CourseData, with a
 * presenter that fetches that data.
 */
package com.zaltenex.edu.app.course;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class CourseContract {

    interface View extends IView<Presenter> {
        void beginApp();

        void endApp();

        void updateView(CourseData data);
    }

    public interface Presenter extends IPresenter<View> {
        void getCourseData();
    }

}
