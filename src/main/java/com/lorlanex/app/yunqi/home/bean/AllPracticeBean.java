/*
 * Holds one page of practice records. It has getters only, so its values come solely from whatever
 * fills the private fields, such as a JSON parser.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the user's pre-shift meeting practices: eleType 1 daily question, 2 weekly lesson,
 * 3 monthly exam; status 1 done, 0 not done.
 */
public class AllPracticeBean {
    /**
     * Stays null if the data has no records, so callers must check before iterating.
     */
    private List<PracticeBean> records;

    public List<PracticeBean> getRecords() {
        return records;
    }

    public static class PracticeBean {
        /**
         * Two ids per record: partyInfoId and eleId are kept apart and exposed by separate
         * getters.
         */
        private String partyInfoId;
        private String eleId;
        private String eleTitle;
        private int eleType;
        private String dateStr;
        /**
         * finishCount and status are ints and default to 0 when absent, which reads as "not done"
         * under the status codes.
         */
        private int finishCount;
        private int status;

        public String getPartyInfoId() {
            return partyInfoId;
        }

        public String getEleId() {
            return eleId;
        }

        public String getEleTitle() {
            return eleTitle;
        }

        public int getEleType() {
            return eleType;
        }

        public String getDateStr() {
            return dateStr;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public int getStatus() {
            return status;
        }
    }
}
