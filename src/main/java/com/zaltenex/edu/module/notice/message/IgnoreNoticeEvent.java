/*
 * Event that carries the Notice to ignore, set in the constructor and read through getNotice.
 */
package com.zaltenex.edu.module.notice.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

public class IgnoreNoticeEvent extends BaseEvent {

    Notice notice;

    public IgnoreNoticeEvent(Notice notice) {
        this.notice = notice;
    }

    public Notice getNotice() {
        return notice;
    }
}
