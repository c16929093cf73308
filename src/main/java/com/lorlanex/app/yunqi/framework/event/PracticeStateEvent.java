package com.lorlanex.app.yunqi.framework.event;

/**
 * A practice was chosen in the question-bank list; its state decides how it opens.
 */
public class PracticeStateEvent {
    public String practiceId;

    public PracticeStateEvent(String practiceId) {
        this.practiceId = practiceId;
    }
}
