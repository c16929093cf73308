/*
 * Event that carries whether the notice should be shown (true) or hidden (false).
 */
package com.zaltenex.edu.module.notice.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowOrHideNoticeEvent extends BaseEvent {
    public boolean isShow;

    public ShowOrHideNoticeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
