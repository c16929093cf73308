/*
 * Holds a page of answer records, each with the user's name and picture, when they answered, their
 * streak and correct rate.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the users who answered a daily question.
 */
public class DailyOneQuestionAnswerRecordBean {
    private List<AnswerRecordBean> records;

    public List<AnswerRecordBean> getRecords() {
        return records;
    }

    public static class AnswerRecordBean {
        private String userName;
        private String userPic;
        /**
         * createTime is a long time value, while partyInfoDateStr is already text for display.
         */
        private long createTime;
        /**
         * seriesDays is an int count and 0 when absent; correctRateStr arrives as ready-made text.
         */
        private int seriesDays;
        private String correctRateStr;
        private String partyInfoDateStr;

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getSeriesDays() {
            return seriesDays;
        }

        public String getCorrectRateStr() {
            return correctRateStr;
        }

        public String getPartyInfoDateStr() {
            return partyInfoDateStr;
        }
    }
}
