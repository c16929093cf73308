package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the user's submissions of a bank's simulation exam, newest first.
 */
public class ExamResultRecordBean {
    private List<ExamResultRecord> records;

    public List<ExamResultRecord> getRecords() {
        return records;
    }

    public static class ExamResultRecord {
        private String score;
        private long spendTime;
        private long createTime;

        public String getScore() {
            return score;
        }

        public long getSpendTime() {
            return spendTime;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
