package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the user's points log, newest first.
 */
public class IntegralDetailBean {
    private List<DetailList> detailList;

    public List<DetailList> getDetailList() {
        return detailList;
    }

    public static class DetailList {
        private String subjectName;
        private int points;
        /** Epoch milliseconds as text. */
        private String ctime;

        public String getSubjectName() {
            return subjectName;
        }

        public int getPoints() {
            return points;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
