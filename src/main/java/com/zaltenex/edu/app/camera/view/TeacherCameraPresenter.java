/*
 * Presenter for the teacher camera: it targets only the teacher's stream and tells other
 * components through ShowVideoEvent and StopVideoEvent when that stream appears or goes away.
 * Stream starts that arrive before class is in progress set isLose, and the next class-state On
 * event retries by looking for the teacher among the remote ids. Under YY live, a size listener on
 * the suite service switches the teacher stream to fill render mode on its first sized frame.
 * isClipToBounds remembers that mode so it can be applied again on restart and undone on stop.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.camera.message.HideTeacherCamearViewEvent;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TeacherCameraPresenter extends CameraPresenter {

    private static final String TAG = "TeacherCameraPresenter";

    private CourseService mCourseService;
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;
    private boolean isLose = false;
    private boolean isClipToBounds = false;

    public TeacherCameraPresenter(MediaService mediaService,
                                  CourseService courseService,
                                  SuiteService suiteService) {
        super(mediaService);
        mCourseService = courseService;
        mSuiteService = suiteService;
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onVideoSizeChanged(boolean first, long uid, int width, int height) {
                if (mMediaService.isYYLive()) {
                    // 这里会收到摄像头的size变化, 利用uid判断是否是老师摄像头
                    CLog.i(TAG, "onVideoSizeChanged：" + first + "," + uid + "," + width + "," + height + "," + mSuiteService.getTeacherUid());
                    // Only the first size report for the teacher uid counts, and only when a view
                    // exists and both dimensions are positive.
                    if (first && uid == mSuiteService.getTeacherUid() && mView != null) {
                        if (width > 0 && height > 0) {
                            // Fill mode is set once. Later first-frame reports only forward the
                            // size to the view.
                            if (!isClipToBounds) {
                                // 设置视频填充模式
                                mMediaService.setRemoteRenderMode(uid, true);
                            }
                            isClipToBounds = true;

                            mView.onVideoSizeChange(width, height);
                        }
                    }
                }
            }
        };
        mSuiteService.addListener(mSuiteListener);
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        if (event.getState() == ClassState.On) {
            long teacherUid = mCourseService.getTeacherUid();
            if (isLose && teacherUid > 0) {
                isLose = false;
                List<Long> remoteIds = mMediaService.getRemoteIds();
                for (Long id : remoteIds) {
                    // Only the teacher's own stream is picked up, and the show event is posted for
                    // it.
                    if (id == teacherUid) {
                        setTargetUid(id);

                        EventBus.getDefault().post(new ShowVideoEvent(true));
                        break;
                    }
                }
            }
        } else {
            // Any state other than On drops the teacher video.
            setTargetUid(0);
        }
    }

    public void onEventMainThread(HideTeacherCamearViewEvent event) {
        setTargetUid(0);
    }

    @Override
    protected void videoStreamStart(long uid) {
        // A start before class is in progress only sets isLose. The class-state On handler will
        // target the teacher later.
        if (!mCourseService.isClassProgressing()) {
            isLose = true;
            return;
        }

        long teacherUid = mCourseService.getTeacherUid();
        if (teacherUid > 0 && teacherUid == uid) {
            setTargetUid(uid);

            EventBus.getDefault().post(new ShowVideoEvent(true));

            // 重新启用流后, 也需要设置填充模式
            if (isClipToBounds) {
                mMediaService.setRemoteRenderMode(uid, true);
            }
        }
    }

    @Override
    protected void videoStreamStop(long uid, boolean reset) {
        // 老师的流被关掉了
        if (mCourseService.getTeacherUid() == uid) {
            setTargetUid(0);

            EventBus.getDefault().post(new StopVideoEvent(true));

            // Fill mode is turned off for the stopped stream and the flag is cleared, so a later
            // first sized frame sets it again.
            if (isClipToBounds) {
                mMediaService.setRemoteRenderMode(uid, false);
                isClipToBounds = false;
            }

            if (mView != null) {
                // A size of 0 by 0 tells the view to forget the stored video size.
                mView.onVideoSizeChange(0, 0);

                if (reset) {
                    mView.onReset();
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
        mSuiteService = null;
    }

}
