/*
 * Daily study-time records for the study center, each pairing a study date with a length; both are
 * strings, so the caller parses them.
 */
package com.lorlanex.app.yunqi.my.bean;

import java.util.List;

/**
 * 学习中心每日学习时长
 */
public class StudyCenterPlaytimeBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String studyDate;
        private String length;

        public String getStudyDate() {
            return studyDate;
        }

        public String getLength() {
            return length;
        }
    }
}
