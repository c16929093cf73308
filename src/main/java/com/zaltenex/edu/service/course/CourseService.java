/*
 * Holds the current course session's ids, names and live counters, and tells each registered
 * CourseListener about every change. init copies the session ids from the launcher, hooks a
 * class-room listener for real user counts and registers with EventBus for robot-count events;
 * uninit undoes those registrations and drops all listeners, so it must follow init. Every
 * notifying setter compares against the stored value and fires only on a real change. The online
 * count sent to listeners is the robot count plus the real class-room count, so an update from
 * either source republishes the combined total.
 */
package com.zaltenex.edu.service.course;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.robot.message.OnRobotNumberUpdateEvent;
import com.zaltenex.ghost.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class CourseService {
    private static final String TAG = "CourseService";

    private EduLauncher mLauncher;
    private ClassRoomService mClassRoomService;
    private ClassRoomListener mClassRoomListener;

    /**
     * A copy-on-write set rejects duplicate listeners, so add returns false for one already
     * present. Notification loops iterate a snapshot, so a listener may add or remove listeners
     * inside a callback without breaking the loop.
     */
    private CopyOnWriteArraySet<CourseListener> mListeners = new CopyOnWriteArraySet<>();

    private long mSid;
    private long mSubSid;
    private int mMyUid;
    private String mMyName = "";
    private int mTeacherUid;
    private String mCourseName = "";

    // Class in progressing, true: in progressing
    private boolean mClassProgressing = false;
    // Robot count
    private int mRobotCount = 0;
    private int mRealOnlineCount = 0;

    /**
     * Null names become empty strings so the equals call in setMyName always has a non-null
     * receiver. Sid and sub-sid are read from the launcher only here and are not refreshed later.
     */
    public void init(EduLauncher launcher, String myName, String courseName,
                     String appName, ClassRoomService classRoomService) {
        mLauncher = launcher;
        mSid = launcher.getSid();
        mSubSid = launcher.getSubSid();
        mMyName = myName;
        mCourseName = courseName;
        if (myName == null) {
            mMyName = "";
        }
        if (courseName == null) {
            mCourseName = "";
        }

        mClassRoomService = classRoomService;

        // Only the user-count callback is overridden; its count goes to setRealOnlineCount, which
        // merges it with the robot count.
        mClassRoomListener = new ClassRoomListenerImpl() {
            @Override
            public void onUserCountChanged(int count) {
                setRealOnlineCount(count);
            }
        };
        mClassRoomService.addListener(mClassRoomListener);

        // Registering makes onEventMainThread receive robot-number events; uninit must unregister,
        // or the default bus keeps a reference to this instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Requires a prior init, since mClassRoomService and the EventBus registration come from
     * there.
     */
    public void uninit() {
        mClassRoomService.removeListener(mClassRoomListener);
        mClassRoomListener = null;

        EventBus.getDefault().unregister(this);

        mListeners.clear();
    }

    /**
     * EventBus finds this method by its name and parameter type and delivers it on the main
     * thread, so no caller appears in code; the annotation only silences the unused warning.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(OnRobotNumberUpdateEvent event) {
        setRobotCount(event.getNumber());
    }

    public boolean addListener(CourseListener listener) {
        return mListeners.add(listener);
    }

    public boolean removeListener(CourseListener listener) {
        return mListeners.remove(listener);
    }

    public long getSid() {
        return mSid;
    }

    public long getSubSid() {
        return mSubSid;
    }

    /**
     * The uid starts at 0, so setting 0 before any other value notifies nobody; setting the same
     * uid twice notifies once.
     */
    public void setMyUid(int myUid) {
        if (mMyUid != myUid) {
            mMyUid = myUid;
            for (CourseListener listener : mListeners) {
                listener.onMyUidUpdate(mMyUid);
            }
        }
    }

    public int getMyUid() {
        return mMyUid;
    }

    /**
     * Both sides are normalised to empty strings before comparing, so passing null while the name
     * is already empty is no change, while passing null over a stored name reports an empty name.
     */
    public void setMyName(String myName) {
        if (myName == null) {
            myName = "";
        }

        if (mMyName == null) {
            mMyName = "";
        }

        if (!mMyName.equals(myName)) {
            mMyName = myName;
            for (CourseListener listener : mListeners) {
                listener.onMyNameUpdate(mMyName);
            }
        }
    }

    public String getMyName() {
        return mMyName;
    }

    public void setTeacherUid(int teacherUid) {
        if (mTeacherUid != teacherUid) {
            mTeacherUid = teacherUid;
            for (CourseListener listener : mListeners) {
                listener.onTeacherUidUpdate(mTeacherUid);
            }
        }
    }

    public int getTeacherUid() {
        return mTeacherUid;
    }

    /**
     * An empty stored name always counts as a change, so setting an empty name over an empty one
     * still notifies. A null argument is stored as it is, without normalising.
     */
    public void setCourseName(String courseName) {
        if (StringUtils.isNullOrEmpty(mCourseName) || !mCourseName.equals(courseName)) {
            mCourseName = courseName;
            for (CourseListener listener : mListeners) {
                listener.onCourseNameUpdate(mCourseName);
            }
        }
    }

    public String getCourseName() {
        return mCourseName;
    }

    /**
     * Falls back to 0 when init has not supplied a launcher.
     */
    public long getLessonId() {
        if (mLauncher != null) {
            return mLauncher.getLessonId();
        }

        return 0;
    }

    public boolean isClassProgressing() {
        return mClassProgressing;
    }

    /**
     * Stored without notifying listeners, unlike the other setters.
     */
    public void setClassProgressing(boolean progressing) {
        mClassProgressing = progressing;
    }

    // Get new url that should display before class
    public String getNewBeforeClassUrl() {
        return getNewClassUrl(0);
    }

    // Get new url that should display begin class
    public String getNewBeginClassUrl() {
        return getNewClassUrl(1);
    }

    // Get new url that should display after class
    public String getNewAfterClassUrl() {
        return getNewClassUrl(2);
    }

    /**
     * classState is 0, 1 or 2, one per public wrapper above. Each pair is written as key=value,
     * with '?' before the first and '&' before the rest; the pair order follows HashMap iteration,
     * not the order of the put calls. With sid 10, the query holds sid=10 among seven pairs.
     * mLauncher is used directly, so call only after init.
     */
    private String getNewClassUrl(int classState) {
        Map<String, String> params = new HashMap<>();
        params.put("_os", "1");
        params.put("os", "2");
        params.put("sid", "" + mSid);
        params.put("ssid", "" + mSubSid);
        params.put("classstate", "" + classState);
        params.put("orgid", "" + mLauncher.getOrgId());
        params.put("token", mLauncher.getAppToken());

        StringBuilder queryText = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (queryText.length() == 0) {
                queryText.append("?");
            } else {
                queryText.append("&");
            }
            queryText.append(entry.getKey());
            queryText.append("=");
            queryText.append(entry.getValue());
        }

        return "https://api.example/live/state" + queryText;
    }

    /**
     * Sends the combined total: with 3 robots and a new real count of 5, listeners get 8.
     */
    private void setRealOnlineCount(int count) {
        if (mRealOnlineCount != count) {
            mRealOnlineCount = count;
            for (CourseListener listener : mListeners) {
                listener.onOnlineCountUpdate(getOnlineCount());
            }
        }
    }

    /**
     * Fed by robot-number events; an unchanged number sends nothing.
     */
    private void setRobotCount(int count) {
        if (mRobotCount != count) {
            mRobotCount = count;
            for (CourseListener listener : mListeners) {
                listener.onOnlineCountUpdate(getOnlineCount());
            }
        }
    }

    public int getOnlineCount() {
        return mRobotCount + mRealOnlineCount;
    }
}
