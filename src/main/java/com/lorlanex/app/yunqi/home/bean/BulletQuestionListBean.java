package com.lorlanex.app.yunqi.home.bean;

/**
 * A pop-up question of a video lesson.
 */
public class BulletQuestionListBean {
    private PracticeBean.PracticeList questionDto;

    public PracticeBean.PracticeList getQuestionDto() {
        return questionDto;
    }
}
