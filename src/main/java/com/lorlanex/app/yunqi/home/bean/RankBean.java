/*
 * Holds the ranking list and the user's own entry, both as PointRanking with rank, name, avatar
 * and points, all kept as text.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * The points ranking and the user's own place in it.
 */
public class RankBean {
    private List<PointRanking> pointRankingList;
    /**
     * Read separately from the list; nothing here says whether the user also appears among the
     * list entries.
     */
    private PointRanking myPointInfo;

    public List<PointRanking> getPointRankingList() {
        return pointRankingList;
    }

    public PointRanking getMyPointInfo() {
        return myPointInfo;
    }

    public static class PointRanking {
        /**
         * rank and points are Strings, so sorting them as text puts "10" before "9". Parse them to
         * numbers to order entries.
         */
        private String rank;
        private String realName;
        private String largeAvator;
        private String points;

        public String getRank() {
            return rank;
        }

        public String getRealName() {
            return realName;
        }

        public String getLargeAvator() {
            return largeAvator;
        }

        public String getPoints() {
            return points;
        }
    }
}
