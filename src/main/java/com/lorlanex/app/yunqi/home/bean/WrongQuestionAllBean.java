/*
 * Groups wrong-answer data into three categories, each with a count and a page of per-bank
 * records. Each record carries a bank id, title and error count, which
 * WrongQuestionClassifyAdapter displays and passes on when a row is tapped. Everything here is
 * plain data.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

public class WrongQuestionAllBean {

    /**
     * Each category's count is stored apart from its page, and nothing checks it against the size
     * of the records or the sum of their errCount values.
     */
    private int dayErrCount;
    private WrongQuestionBean dayErrPage;
    private int exerciseErrCount;
    private WrongQuestionBean exerciseErrPage;
    private int fcbkErrCount;
    private WrongQuestionBean fcbkErrPage;

    public int getDayErrCount() {
        return dayErrCount;
    }

    public void setDayErrCount(int dayErrCount) {
        this.dayErrCount = dayErrCount;
    }

    public WrongQuestionBean getDayErrPage() {
        return dayErrPage;
    }

    public void setDayErrPage(WrongQuestionBean dayErrPage) {
        this.dayErrPage = dayErrPage;
    }

    public int getExerciseErrCount() {
        return exerciseErrCount;
    }

    public void setExerciseErrCount(int exerciseErrCount) {
        this.exerciseErrCount = exerciseErrCount;
    }

    public WrongQuestionBean getExerciseErrPage() {
        return exerciseErrPage;
    }

    public void setExerciseErrPage(WrongQuestionBean exerciseErrPage) {
        this.exerciseErrPage = exerciseErrPage;
    }

    public int getFcbkErrCount() {
        return fcbkErrCount;
    }

    public void setFcbkErrCount(int fcbkErrCount) {
        this.fcbkErrCount = fcbkErrCount;
    }

    public WrongQuestionBean getFcbkErrPage() {
        return fcbkErrPage;
    }

    public void setFcbkErrPage(WrongQuestionBean fcbkErrPage) {
        this.fcbkErrPage = fcbkErrPage;
    }

    /**
     * One page of records; the list is reachable both through the public field and through the
     * getter, and both lead to the same list.
     */
    public static class WrongQuestionBean {
        /**
         * Null until set or filled in; the adapter's getItemCount handles a null list by reporting
         * zero rows.
         */
        public List<WrongQuestionRecordsBean> records;

        public List<WrongQuestionRecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<WrongQuestionRecordsBean> records) {
            this.records = records;
        }

        /**
         * One question bank with wrong answers, as displayed by the adapter.
         */
        public static class WrongQuestionRecordsBean {

            /**
             * A String that the adapter passes together with the title to the practice screen's
             * intent.
             */
            private String bankId;
            private String bankTitle;
            /**
             * Because it is a String, it can go straight into TextView.setText without being read
             * as a resource id.
             */
            private String errCount;

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public String getBankTitle() {
                return bankTitle;
            }

            public void setBankTitle(String bankTitle) {
                this.bankTitle = bankTitle;
            }

            public String getErrCount() {
                return errCount;
            }

            public void setErrCount(String errCount) {
                this.errCount = errCount;
            }
        }
    }
}
