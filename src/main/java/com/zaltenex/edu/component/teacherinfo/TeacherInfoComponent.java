/*
 * Holds the lesson id for the teacher-info area, taken from the launcher or, when the launcher
 * gives 0, from a course-info event on the EventBus. onInit reads the launcher values and
 * registers for events, and onUninit unregisters so that no further events reach this object.
 */
package com.zaltenex.edu.component.teacherinfo;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.service.growth.event.OnCourseInfoEvent;

import de.greenrobot.event.EventBus;

public class TeacherInfoComponent extends BaseComponent {
    private static final String TAG = "TeacherInfoComponent";
    private static final String URL = "https://api.example/mobile/v2/lessons/lessonByGreenLiveLessonId";

    private String mAppId;
    private String mAppVer;
    private int mOrgId;
    private long mLessonId;

    private boolean mTeacherInfoVisible = true;

    public TeacherInfoComponent() {
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TeacherInfo;
    }

    @Override
    protected void onInit() {
        EduLauncher launcher = (EduLauncher) getService(ServiceType.Launcher);
        mAppId = launcher.getAppId();
        mAppVer = launcher.getAppVer();
        mOrgId = launcher.getOrgId();
        mLessonId = launcher.getLessonId();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
    }

    public boolean isTeacherInfoVisible() {
        return mTeacherInfoVisible;
    }

    public long getLessonId() {
        return mLessonId;
    }

    /**
     * EventBus delivers this on the main thread. Once mLessonId is non-zero, later events no
     * longer change it, but an event carrying 0 leaves it open for the next event.
     */
    public void onEventMainThread(OnCourseInfoEvent courseInfoEvent) {
        if (mLessonId == 0) {
            mLessonId = courseInfoEvent.getCourse().lessonId;
        }
    }
}
