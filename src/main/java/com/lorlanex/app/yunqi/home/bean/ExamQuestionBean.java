/*
 * Models an exam question that sorts by seq. Only status and userAnswer can be changed, so a page
 * can record an answer on the bean itself.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One question of an exam as the question page shows it, ordered by seq. status 1 means
 * answered.
 */
public class ExamQuestionBean implements Comparable<ExamQuestionBean> {
    private String id;
    /**
     * Boxed because compareTo delegates to Integer.compareTo; a null seq on either side throws
     * NullPointerException, so every question needs one before sorting. Seqs 3, 1, 2 sort to 1, 2,
     * 3.
     */
    private Integer seq;
    private String type;
    private String stem;
    private List<String> metas;
    private String score;
    private int status;
    private List<String> userAnswer;

    public String getId() {
        return id;
    }

    public Integer getSeq() {
        return seq;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setting status to 1 marks the question answered.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    public int compareTo(ExamQuestionBean other) {
        return seq.compareTo(other.seq);
    }
}
