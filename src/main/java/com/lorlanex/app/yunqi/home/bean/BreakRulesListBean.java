/*
 * Holds one page of summary violation records plus the total page count. Each record can render
 * its shift code as a display word.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One page of break-rule records.
 */
public class BreakRulesListBean {
    private List<Records> records;
    /**
     * Total page count reported alongside this page; it stays 0 if absent.
     */
    private int pages;

    public List<Records> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Carries a subset of the fields of a full violation record, keyed by the same kind of long
     * id.
     */
    public static class Records {
        private long id;
        private String realName;
        private String positionLabelName;
        private String eventContent;
        private String level;
        private String violateTime;
        private int shift;
        private String location;
        private String processResult;

        public long getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getPositionLabelName() {
            return positionLabelName;
        }

        public String getEventContent() {
            return eventContent;
        }

        public String getLevel() {
            return level;
        }

        public String getViolateTime() {
            return violateTime;
        }

        public int getShift() {
            return shift;
        }

        public String getLocation() {
            return location;
        }

        public String getProcessResult() {
            return processResult;
        }

        /**
         * The shift as shown in the list: 1 morning, 2 middle, 3 night.
         */
        public String getShiftString() {
            // Codes 1, 2 and 3 map to 早班, 中班 and 夜班. Any other code, including 0 when shift is
            // missing from the data, gives an empty string, so the list shows a blank rather than
            // a number.
            switch (shift) {
                case 1:
                    return "早班";
                case 2:
                    return "中班";
                case 3:
                    return "夜班";
                default:
                    return "";
            }
        }
    }
}
