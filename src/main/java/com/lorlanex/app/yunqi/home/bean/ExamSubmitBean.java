/*
 * Holds one answer of a submitted exam as write-only data, a question id plus the chosen answer
 * list, with setters but no getters.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One answer of a submitted simulation exam.
 */
public class ExamSubmitBean {
    private String questionId;
    private List<String> answer;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
