package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of a class's completion-rate ranking and the user's own place in it.
 */
public class CompleteRankBean {
    private RankingList my;
    private List<RankingList> rankingList;

    public RankingList getMy() {
        return my;
    }

    public List<RankingList> getRankingList() {
        return rankingList;
    }

    public static class RankingList {
        private int ranking;
        private String realName;
        private String smallAvator;
        private String mediumAvator;
        /** Finished tasks over all tasks, 0 to 1. */
        private double completeRate;

        public int getRanking() {
            return ranking;
        }

        public String getRealName() {
            return realName;
        }

        public String getSmallAvator() {
            return smallAvator;
        }

        public String getMediumAvator() {
            return mediumAvator;
        }

        public double getCompleteRate() {
            return completeRate;
        }
    }
}
