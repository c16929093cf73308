/*
 * The suite listener registered in the constructor flips mClassEnded and reloads, while attachView
 * shows the view and loads once. Nothing is pushed while no view is attached, and destroy must run
 * to unregister the listener from the SuiteService.
 */
package com.zaltenex.edu.app.course;

import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

/**
 * Course page presenter: shows the state page for before, during or after the class, and follows
 * the suite's class begin and end.
 */
public class CoursePresenter implements CourseContract.Presenter {
    private CourseContract.View mView;
    private CourseService mCourseService;
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;
    /**
     * Set only by suite callbacks, so a presenter created after the class ended starts at false.
     */
    private boolean mClassEnded;

    public CoursePresenter(CourseService courseService, SuiteService suiteService) {
        mCourseService = courseService;
        mSuiteService = suiteService;
        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onClassBegin(long lessonId, long startTime) {
                mClassEnded = false;
                getCourseData();
            }

            @Override
            public void onClassEnd(int reason) {
                mClassEnded = true;
                getCourseData();
            }
        });
    }

    @Override
    public void attachView(CourseContract.View view) {
        mView = view;
        mView.beginApp();
        getCourseData();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
    }

    @Override
    public void getCourseData() {
        // With no view attached the update is dropped, not queued; attachView calls this again.
        if (mView == null) {
            return;
        }
        String url;
        // Ended wins over in progress: after onClassEnd the after-class page shows even if the
        // course service still reports the class running.
        if (mClassEnded) {
            url = mCourseService.getNewAfterClassUrl();
        } else if (mCourseService.isClassProgressing()) {
            url = mCourseService.getNewBeginClassUrl();
        } else {
            url = mCourseService.getNewBeforeClassUrl();
        }
        mView.updateView(new CourseData(url));
    }
}
