package com.lorlanex.app.yunqi.framework.event;

/**
 * Message to the main screen. States posted: 0 (default) back to login, 2 open the course tab
 * (with courseClassifyId), 3 a notification was tapped, 5 a pass-through push arrived.
 */
public class MainEvent {
    private int state;
    private String courseClassifyId;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCourseClassifyId() {
        return courseClassifyId;
    }

    public void setCourseClassifyId(String courseClassifyId) {
        this.courseClassifyId = courseClassifyId;
    }
}
