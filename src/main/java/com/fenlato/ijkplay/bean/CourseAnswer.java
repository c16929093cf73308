package com.fenlato.ijkplay.bean;

/**
 * A pop-up question set of a video with the user's state: userStatus 1 means answered.
 */
public class CourseAnswer {
    private String id;
    private String name;
    private int questionSum;
    private int userStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuestionSum() {
        return questionSum;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
