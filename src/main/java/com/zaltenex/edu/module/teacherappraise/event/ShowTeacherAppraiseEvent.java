/*
 * Event that carries the URL string used to show the teacher appraisal.
 */
package com.zaltenex.edu.module.teacherappraise.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowTeacherAppraiseEvent extends BaseEvent {

    String url;

    public ShowTeacherAppraiseEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
