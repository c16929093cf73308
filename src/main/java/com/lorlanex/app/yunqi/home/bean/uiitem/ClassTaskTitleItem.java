package com.lorlanex.app.yunqi.home.bean.uiitem;

/**
 * The title row of a stage in a class's task list, with the stage's phase and the time left
 * until it opens or closes.
 */
public class ClassTaskTitleItem extends FeedItem {
    private final int stageId;
    private final String stageName;
    private int currentPhase;
    private int day;
    private int hour;
    private int min;

    public ClassTaskTitleItem(int stageId, String stageName) {
        this.stageId = stageId;
        this.stageName = stageName;
    }

    public String getStageName() {
        return stageName;
    }

    public int getCurrentPhase() {
        return currentPhase;
    }

    public void setCurrentPhase(int currentPhase) {
        this.currentPhase = currentPhase;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
