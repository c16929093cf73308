/*
 * Holds a page of meeting items, each with its own id, the element id and title, its date, an exam
 * end time and the user's status code.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One page of pre-shift meeting items (daily test, weekly lesson, monthly exam). userEleStatus:
 * 0 pending, 1 awaiting grading, 2 passed, 3 failed.
 */
public class EveryDayOneTestBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * id and eleId are separate ids and are exposed separately.
         */
        private String id;
        private String eleId;
        private String eleTitle;
        private String eleDate;
        /**
         * eleDate and eleExamEndTime are kept as text, not parsed times.
         */
        private String eleExamEndTime;
        /**
         * Defaults to 0, read as pending, when the data omits it.
         */
        private int userEleStatus;

        public String getId() {
            return id;
        }

        public String getEleId() {
            return eleId;
        }

        public String getEleTitle() {
            return eleTitle;
        }

        public String getEleDate() {
            return eleDate;
        }

        public String getEleExamEndTime() {
            return eleExamEndTime;
        }

        public int getUserEleStatus() {
            return userEleStatus;
        }
    }
}
