package com.lorlanex.app.yunqi.course.bean;

/**
 * One pop-up question of a video lesson: the question it shows and the play time (h:m:s) it shows at.
 */
public class BulletQuestionSettingBean {
    private String id;
    private String question;
    private int ruler;
    private String showtime;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getRuler() {
        return ruler;
    }

    public String getShowtime() {
        return showtime;
    }
}
