/*
 * Event carrying one flag, downloadEnable, read through isDownloadEnable, for a change in whether
 * courseware download is shown.
 */
package com.zaltenex.edu.component.courseware.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCoursewareDownloadVisibleChangedEvent extends BaseEvent {

    boolean downloadEnable;

    public OnCoursewareDownloadVisibleChangedEvent(boolean downloadEnable) {
        this.downloadEnable = downloadEnable;
    }

    public boolean isDownloadEnable() {
        return downloadEnable;
    }
}
