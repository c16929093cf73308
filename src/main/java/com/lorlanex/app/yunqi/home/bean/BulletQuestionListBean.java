package com.lorlanex.app.yunqi.home.bean;

/**
 * A question that pops up in a video lesson.
 */
public class BulletQuestionListBean {
    private PracticeBean.PracticeList questionDto;

    public PracticeBean.PracticeList getQuestionDto() {
        return questionDto;
    }
}
