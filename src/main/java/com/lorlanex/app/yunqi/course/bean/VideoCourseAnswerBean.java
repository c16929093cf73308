package com.lorlanex.app.yunqi.course.bean;

import com.fenlato.ijkplay.bean.CourseAnswer;

import java.util.List;

/**
 * One page of the pop-up questions of a video lesson with the user's answers.
 */
public class VideoCourseAnswerBean {
    private List<CourseAnswer> records;

    public List<CourseAnswer> getRecords() {
        return records;
    }
}
