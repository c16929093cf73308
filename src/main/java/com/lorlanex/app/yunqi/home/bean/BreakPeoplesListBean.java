/*
 * Holds a page of people records with contact, name, department and position.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * Users whose name matches a search.
 */
public class BreakPeoplesListBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        /**
         * All four fields are plain strings, so a missing value comes back as null.
         */
        private String mobile;
        private String realName;
        private String deptName;
        private String positionLabelName;

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPositionLabelName() {
            return positionLabelName;
        }
    }
}
