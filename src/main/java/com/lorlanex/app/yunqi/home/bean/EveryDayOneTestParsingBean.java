package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * The judged answer to a daily question, filled with the question's fields for the answer page.
 * answerStatus comes from the server ("0" wrong, "1" right, "2" partly right, "3" not answered,
 * "4" none); userAnswerStatus is the word the page reads.
 */
public class EveryDayOneTestParsingBean {
    private String id;
    private String type;
    private String stem;
    private List<String> metas;
    private String score;
    private int difficulty;
    private int fillCount;
    private List<String> answer;
    private List<String> userAnswer;
    private String answerStatus;
    private String userAnswerStatus;
    private String analysis;

    public String getType() {
        return type;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setMetas(List<String> metas) {
        this.metas = metas;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserAnswerStatus(String userAnswerStatus) {
        this.userAnswerStatus = userAnswerStatus;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }
}
