/*
 * Presenter for the toolbar. On attach it pushes the current signal level from SignalComponent to
 * the view. While a view is attached it forwards each OnSignalLevelChangedEvent, and it answers
 * title requests through CourseService.
 */
package com.zaltenex.edu.module.toolbar.view;

import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class ToolbarPresenter extends EventPresenter implements ToolbarContract.Presenter {
    private SignalComponent mSignalComponent;
    private CourseService mCourseService;

    private ToolbarContract.View mView;

    public ToolbarPresenter(SignalComponent signalComponent, CourseService courseService) {
        mSignalComponent = signalComponent;
        mCourseService = courseService;
    }

    @Override
    public void attachView(ToolbarContract.View view) {
        mView = view;

        // 更新显示状态
        mView.updateSignal(mSignalComponent.getLevel());
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public String getCourseName() {
        return mCourseService.getCourseName();
    }

    /**
     * Following the EventBus naming convention, this handler runs on the main thread. Events that
     * arrive after detachView() are dropped because mView is null.
     */
    public void onEventMainThread(OnSignalLevelChangedEvent event) {
        if (mView != null) {
            mView.updateSignal(event.getLevel());
        }
    }
}
