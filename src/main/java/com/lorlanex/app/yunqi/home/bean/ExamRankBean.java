/*
 * Holds a page of rank rows, each with rank number, user name, avatar, score, time spent and
 * whether the user took the exam.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the ranking of a bank's simulation exam by best score, then less time.
 */
public class ExamRankBean {
    private List<ExamRank> records;

    public List<ExamRank> getRecords() {
        return records;
    }

    public static class ExamRank {
        private int ranknum;
        private String userName;
        private String avatar;
        private String score;
        /**
         * spendTime is a long, kept numeric so it can break ties between equal scores.
         */
        private long spendTime;
        private boolean joinExam;

        public int getRanknum() {
            return ranknum;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public long getSpendTime() {
            return spendTime;
        }

        /**
         * Named hasJoinExam rather than isJoinExam; it returns the joinExam field.
         */
        public boolean hasJoinExam() {
            return joinExam;
        }
    }
}
