/*
 * Mutable event holding a single all-delete flag, which stays false when the no-argument
 * constructor is used.
 */
package com.lorlanex.app.yunqi.framework.event;

public class VideoDelEvent {

    private boolean mAllDelete;

    public VideoDelEvent() {
    }

    public VideoDelEvent(boolean allDelete) {
        mAllDelete = allDelete;
    }

    public boolean isAllDelete() {
        return mAllDelete;
    }

    public void setAllDelete(boolean allDelete) {
        mAllDelete = allDelete;
    }
}
