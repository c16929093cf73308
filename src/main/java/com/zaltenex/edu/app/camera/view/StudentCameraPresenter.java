/*
 * Presenter for the student camera: it chooses which non-teacher remote stream is shown and feeds
 * the view the student's nickname and a running speaking timer. Stream start and stop callbacks
 * from the base presenter, plus event-bus events for preview and class state, each end in
 * setTargetUid, where 0 clears the target. The isPreview flag blocks automatic targeting while a
 * local preview exists. The isLose flag remembers a stream that started before class was in
 * progress, so it can be picked up once class turns on. A weak-reference handler drives the timer
 * between onBeginApp and onEndApp.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.utils.TimeUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;

import java.util.List;

public class StudentCameraPresenter extends CameraPresenter {

    private static final String TAG = "StudentCameraPresenter";

    private ClassRoomService mClassRoomService;
    private CourseService mCourseService;
    private ClassRoomListener mClassRoomListener;
    /**
     * The handler holds the presenter only weakly. destroy calls unset so that pending timer
     * messages stop reaching it.
     */
    private MyEventHandler mEventHandler = (MyEventHandler) new MyEventHandler().set(this);
    private boolean isPreview = false;
    private boolean isLose = false;

    public StudentCameraPresenter(MediaService mediaService,
                                  CourseService courseService,
                                  ClassRoomService classRoomService) {
        super(mediaService);
        mCourseService = courseService;
        mClassRoomService = classRoomService;
        mClassRoomListener = new ClassRoomListenerImpl() {
            @Override
            public void onNickName(String nickName) {
                // Nicknames can come in before a view is attached, and those are dropped.
                if (mView != null) {
                    mView.setName(nickName);
                }
            }
        };
        mClassRoomService.addListener(mClassRoomListener);
    }

    public void onEventMainThread(OnCameraPreviewCreateEvent event) {
        isPreview = event.isCreate;
        if (event.isCreate) {
            // 取消目标
            setTargetUid(0);
        } else {
            // When the preview closes, the first remote id that is not the teacher becomes the
            // target and is marked playing. If the teacher uid is not positive, nothing is chosen.
            long teacherUid = mCourseService.getTeacherUid();
            if (teacherUid > 0) {
                List<Long> remoteIds = mMediaService.getRemoteIds();
                for (Long id : remoteIds) {
                    // 选出一个目标,除了老师
                    if (id != teacherUid) {
                        setTargetUid(id);
                        mView.updatePlaying(true);

                        break;
                    }
                }
            }
        }
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        if (event.getState() == ClassState.On) {
            long teacherUid = mCourseService.getTeacherUid();
            // This only acts if a student stream started while class was not in progress. The flag
            // is cleared before a target is searched for, so the catch-up happens once.
            if (isLose && teacherUid > 0) {
                isLose = false;
                List<Long> remoteIds = mMediaService.getRemoteIds();
                for (Long id : remoteIds) {
                    // 选出一个目标,除了老师
                    if (id != teacherUid) {
                        setTargetUid(id);

                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void videoStreamStart(long uid) {
        // During a local preview, incoming streams do not take over the view.
        if (isPreview) {
            return;
        }

        if (uid == mCourseService.getTeacherUid()) {
            // 老师流在老师摄像头处理
        } else {
            try {
                if (mCourseService.isClassProgressing()) {
                    setTargetUid(uid);
                } else {
                    // The stream is not targeted yet. The On class-state handler will choose a
                    // student later.
                    isLose = true;
                }
            } catch (Exception e) {
                CLog.i(TAG, "onVideoStreamStart error" + e.getMessage());
            }
        }
    }

    @Override
    protected void videoStreamStop(long uid, boolean reset) {
        // A reset clears the target and the view's uid together.
        if (reset) {
            // 取消目标
            setTargetUid(0);

            if (mView != null) {
                mView.onReset();
            }
        } else {
            long teacherUid = mCourseService.getTeacherUid();
            if (teacherUid == uid) {
                return;
            }

            List<Long> remoteIds = mMediaService.getRemoteIds();
            final int remoteSize = remoteIds.size();
            if (remoteSize > 0 && teacherUid > 0) {
                // For example, with teacher T and remote ids [T, 7, 9], stopping 7 targets 9. With
                // remote ids [7] alone, stopping 7 clears the target. If the loop finds no match,
                // the current target is kept.
                if (remoteSize == 1
                        && (remoteIds.get(0) == teacherUid || remoteIds.get(0) == uid)) {
                    setTargetUid(0);
                } else {
                    for (Long id : remoteIds) {
                        // VR teacher ids are skipped just like the teacher.
                        if (mMediaService.isVrTeacherUids(id)) {
                            continue;
                        }
                        // 选出一个目标,除了老师和关闭的摄像头
                        if (id != teacherUid && id != uid) {
                            setTargetUid(id);
                            break;
                        }
                    }
                }
            } else {
                // With no remote streams, or with no positive teacher uid, the target is cleared.
                setTargetUid(0);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mClassRoomService.removeListener(mClassRoomListener);
        mEventHandler.unset();
    }

    @Override
    protected void onBeginApp() {
        mEventHandler.updateSpeakTime();

        // The nickname is only requested for a positive uid that is currently a remote stream. The
        // answer comes back through onNickName.
        if (mUid > 0 && mMediaService.isRemoteStreamByUid(mUid)) {
            // 服务请求数据
            mClassRoomService.getNickName(mUid);
        }
    }

    @Override
    protected void onEndApp() {
        mEventHandler.cancelUpdateSpeakTime();
    }

    private static class MyEventHandler extends WeakEventHandler<StudentCameraPresenter> {

        private static final int EVENT_UPDATE_TIME = 104;

        /**
         * Below 0 means no session is running. The first updateSpeakTime sets it, and
         * cancelUpdateSpeakTime sets it back.
         */
        private long mSpeakStartTime = -1;

        public void updateSpeakTime() {
            StudentCameraPresenter presenter = get();
            if (presenter == null) {
                return;
            }

            // The start time is kept across ticks, so each tick shows the elapsed time since the
            // first call.
            if (mSpeakStartTime < 0) {
                mSpeakStartTime = System.currentTimeMillis();
            }
            String time = TimeUtils.stringForTime(System.currentTimeMillis() - mSpeakStartTime);
            if (presenter.mView != null) {
                presenter.mView.setTime(time);

                // Any queued tick is removed before a new one is scheduled, so only one tick is
                // ever pending. Ticks run about every 300 ms and stop once the view is gone.
                removeMessages(EVENT_UPDATE_TIME);
                sendEmptyMessageDelayed(EVENT_UPDATE_TIME, 300);
            }
        }

        public void cancelUpdateSpeakTime() {
            mSpeakStartTime = -1;
            removeMessages(EVENT_UPDATE_TIME);
        }

        @Override
        public void handleEvent(StudentCameraPresenter object, int eventId) {
            switch (eventId) {
                case EVENT_UPDATE_TIME:
                    updateSpeakTime();
                    break;
            }
        }
    }

}
