/*
 * Tracks a signal level and broadcasts its changes over EventBus. onInit looks up the course and
 * media services and registers a media listener, and onUninit removes it, so the two calls must be
 * paired. The level starts at VeryGood, and setSignalLevel posts OnSignalLevelChangedEvent only
 * when the value differs. SignalPresenter turns that event into a view update.
 */
package com.zaltenex.edu.module.signal;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;

import de.greenrobot.event.EventBus;

public class SignalComponent extends BaseComponent {
    private static final String TAG = "SignalComponent";

    private CourseService mCourseService;
    private MediaService mMediaService;

    private MediaListener mMediaListener;
    /**
     * This starting value matches what SignalPresenter.clearView shows, so a fresh component and a
     * cleared view agree.
     */
    private SignalLevel mLevel = SignalLevel.VeryGood;
    private int mQuality = -1;

    @Override
    protected void onInit() {
        mCourseService = (CourseService) getService(ServiceType.Course);
        mMediaService = (MediaService) getService(ServiceType.Media);

        mMediaListener = new MediaListenerImpl() {
            @Override
            public void onNetworkQuality(long streamId, int txQuality, int rxQuality) {
            }
        };
        // It is registered here and removed in onUninit as the same instance, which is why the
        // listener is kept in a field.
        mMediaService.addListener(mMediaListener);
    }

    @Override
    protected void onUninit() {
        mMediaService.removeListener(mMediaListener);
        mMediaListener = null;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Signal;
    }

    public SignalLevel getLevel() {
        return mLevel;
    }

    private void setSignalLevel(SignalLevel level) {
        // Repeated levels are ignored: VeryGood to Bad posts one event, and a second Bad posts
        // nothing.
        if (mLevel != level) {
            mLevel = level;
            CLog.i(TAG, "setSignalLevel " + level);

            EventBus.getDefault().post(new OnSignalLevelChangedEvent(level));
        }
    }
}
