package com.lorlanex.app.yunqi.course.bean;

import com.lorlanex.app.yunqi.home.bean.PracticeBean;

/**
 * A question of a video's pop-up question set with the user's answer to it, if any.
 */
public class CoursePracticeBean {
    private String id;
    private PracticeBean.PracticeList questionDto;
    private PracticeBean.PracticeRecord userAnswerDto;

    public String getId() {
        return id;
    }

    public PracticeBean.PracticeList getQuestionDto() {
        return questionDto;
    }

    public PracticeBean.PracticeRecord getUserAnswerDto() {
        return userAnswerDto;
    }
}
