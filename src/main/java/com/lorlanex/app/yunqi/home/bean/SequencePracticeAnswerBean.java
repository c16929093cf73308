package com.lorlanex.app.yunqi.home.bean;

/**
 * One question of an answer screen with the user's answer record, null until answered.
 */
public class SequencePracticeAnswerBean {
    private PracticeBean.PracticeList question;
    private PracticeBean.PracticeRecord record;

    public PracticeBean.PracticeList getQuestion() {
        return question;
    }

    public void setQuestion(PracticeBean.PracticeList question) {
        this.question = question;
    }

    public PracticeBean.PracticeRecord getRecord() {
        return record;
    }

    public void setRecord(PracticeBean.PracticeRecord record) {
        this.record = record;
    }
}
