package com.fenlato.ijkplay.bean;

/**
 * A pop-up question of a video: shown when playback reaches time (seconds); cancel lets playback go on unanswered.
 */
public class BulletQuestionBean {
    private String id;
    private String questionId;
    private int time;
    private boolean cancel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
