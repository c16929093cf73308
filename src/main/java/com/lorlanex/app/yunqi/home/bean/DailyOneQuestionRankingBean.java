/*
 * Holds a page of ranking rows with rank, user name, picture and streak.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the daily-question ranking by days answered in a row.
 */
public class DailyOneQuestionRankingBean {
    private List<AnswerRankingBean> records;

    public List<AnswerRankingBean> getRecords() {
        return records;
    }

    public static class AnswerRankingBean {
        /**
         * rank and seriesDays are strings here, unlike the int streak in the answer-record rows,
         * so they can be shown as is.
         */
        private String rank;
        private String userName;
        private String userPic;
        private String seriesDays;

        public String getRank() {
            return rank;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getSeriesDays() {
            return seriesDays;
        }
    }
}
