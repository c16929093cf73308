package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the user's training tasks.
 */
public class TaskBean {
    private List<TaskContent> records;

    public List<TaskContent> getRecords() {
        return records;
    }

    public static class TaskContent {
        private String id;
        private String trainPlanName;
        /** Deadline in epoch seconds; empty or "0" means no deadline. */
        private String deadlineTime;
        private float studyPercent;

        public String getId() {
            return id;
        }

        public String getTrainPlanName() {
            return trainPlanName;
        }

        public String getDeadlineTime() {
            return deadlineTime;
        }

        public float getStudyPercent() {
            return studyPercent;
        }
    }
}
