package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One question of a finished exam with the right answer, the user's answer and its status
 * ("right", "wrong", "partRight", "noAnswer", "none"), ordered by seq.
 */
public class AnswerAnalysisBean implements Comparable<AnswerAnalysisBean> {
    private String id;
    private Integer seq;
    private String type;
    private String stem;
    private List<String> metas;
    private List<String> answer;
    private String analysis;
    private String score;
    private List<String> userAnswer;
    private String userAnswerStatus;

    public Integer getSeq() {
        return seq;
    }

    public String getType() {
        return type;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserAnswerStatus() {
        return userAnswerStatus;
    }

    @Override
    public int compareTo(AnswerAnalysisBean other) {
        return seq.compareTo(other.seq);
    }
}
