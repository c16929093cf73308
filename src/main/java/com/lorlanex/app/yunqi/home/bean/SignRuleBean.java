/*
 * Describes daily sign-in: whether today is done, the scheme type, seven per-day point amounts and
 * the recent sign-ins. The nested SignList starts with signTime -1, and its day key, weekday label
 * and points can be set afterwards, so entries can be placed on a seven-day strip after creation.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

public class SignRuleBean {
    /** 1 signed in today, 0 not yet */
    private int isSigned;
    /** 1 零散签到, 2 连续签到 */
    private int signType;
    /**
     * There are seven separate fields rather than an array, so picking the amount for day n needs
     * a switch over getDay1RulePoint() to getDay7RulePoint(). For example, n = 3 reads
     * day3RulePoint, and any n outside 1 to 7 has no field.
     */
    private int day1RulePoint;
    private int day2RulePoint;
    private int day3RulePoint;
    private int day4RulePoint;
    private int day5RulePoint;
    private int day6RulePoint;
    private int day7RulePoint;
    /** The sign-ins of the last seven days, newest first. */
    private List<SignList> list;

    public int getIsSigned() {
        return isSigned;
    }

    public int getSignType() {
        return signType;
    }

    public int getDay1RulePoint() {
        return day1RulePoint;
    }

    public int getDay2RulePoint() {
        return day2RulePoint;
    }

    public int getDay3RulePoint() {
        return day3RulePoint;
    }

    public int getDay4RulePoint() {
        return day4RulePoint;
    }

    public int getDay5RulePoint() {
        return day5RulePoint;
    }

    public int getDay6RulePoint() {
        return day6RulePoint;
    }

    public int getDay7RulePoint() {
        return day7RulePoint;
    }

    public List<SignList> getList() {
        return list;
    }

    /** A sign-in of the week: its time, its points and, once placed on the week, the day. */
    public static class SignList {
        /**
         * The -1 stays when nothing writes the field, so a SignList created with new has signTime
         * -1. Test for it before formatting the value as a time; there is no setter to fill it
         * later.
         */
        private long signTime = -1;
        private int points;
        private long dateInt;
        private String week;

        public long getSignTime() {
            return signTime;
        }

        public int getPoints() {
            return points;
        }

        /**
         * points, dateInt and week have setters and signTime does not, so only these three can be
         * filled in after a SignList exists.
         */
        public void setPoints(int points) {
            this.points = points;
        }

        public long getDateInt() {
            return dateInt;
        }

        public void setDateInt(long dateInt) {
            this.dateInt = dateInt;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
