/*
 * Event naming, by id, a question that was closed; the id is read-only.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnQuestionCloseEvent extends BaseEvent {

    long id;

    public OnQuestionCloseEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
