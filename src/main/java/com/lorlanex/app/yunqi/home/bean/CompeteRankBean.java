package com.lorlanex.app.yunqi.home.bean;

/**
 * One place of a competition ranking: the entrant and the best score.
 */
public class CompeteRankBean {
    private String ranking;
    private String userRealName;
    private String largeAvator;
    private String maxScore;

    public String getRanking() {
        return ranking;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getLargeAvator() {
        return largeAvator;
    }

    public String getMaxScore() {
        return maxScore;
    }
}
