/*
 * Event naming a new question by id together with its QuestionType; both are fixed at construction
 * and read through getters.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.interactive.QuestionType;

public class OnQuestionCreateEvent extends BaseEvent {

    long id;
    QuestionType type;

    public OnQuestionCreateEvent(long id, QuestionType type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public QuestionType getType() {
        return type;
    }
}
