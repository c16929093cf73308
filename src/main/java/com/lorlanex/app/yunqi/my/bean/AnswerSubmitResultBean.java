/*
 * Result of submitting an answer, carrying only the id of the question it concerns.
 */
package com.lorlanex.app.yunqi.my.bean;

/**
 * 提交答案的结果
 */
public class AnswerSubmitResultBean {
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
