package com.lorlanex.app.yunqi.framework.event;

/**
 * A question bank was chosen to practise.
 */
public class PracticeStateEvent {
    public String practiceId;

    public PracticeStateEvent(String practiceId) {
        this.practiceId = practiceId;
    }
}
