package com.zaltenex.edu.app.course;

/**
 * What the course page shows: the class state page for the current state of the class.
 */
public class CourseData {
    private String url;

    public CourseData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
