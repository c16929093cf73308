/*
 * Event telling whether consultation should be shown, through the public isShow flag.
 */
package com.zaltenex.edu.module.discuss.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class ConsultationShowOrHideEvent extends BaseEvent {

    public boolean isShow;

    public ConsultationShowOrHideEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
