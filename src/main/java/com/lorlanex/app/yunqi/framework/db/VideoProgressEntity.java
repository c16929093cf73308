/*
 * Plain bean that DbUtils saves as JSON in the video_progress table, one row per classId.
 */
package com.lorlanex.app.yunqi.framework.db;

/**
 * The position (ms) a lesson was left at, out of its length (ms); report marks it as reported.
 */
public class VideoProgressEntity {
    /**
     * Primary key of video_progress. Saving again with the same classId overwrites the earlier
     * position, and queryProgressByIdData looks the row up by this value.
     */
    private String classId;
    private String courseId;
    private String title;
    private long progress;
    private long totalProgress;
    /**
     * False until set. It is kept only in the JSON, so finding unreported rows means loading all
     * rows and checking this flag.
     */
    private boolean report;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public boolean isReport() {
        return report;
    }

    public void setReport(boolean report) {
        this.report = report;
    }
}
