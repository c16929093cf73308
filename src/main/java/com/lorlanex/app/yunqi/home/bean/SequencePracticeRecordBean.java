package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A bank's question ids in practice order, the user's earlier answers in it and the question
 * answered last.
 */
public class SequencePracticeRecordBean {
    private List<String> allQuesionIds;
    private List<PracticeBean.PracticeRecord> exerciseRecords;
    private String queIdLastTime;

    public List<String> getAllQuesionIds() {
        return allQuesionIds;
    }

    public List<PracticeBean.PracticeRecord> getExerciseRecords() {
        return exerciseRecords;
    }

    public String getQueIdLastTime() {
        return queIdLastTime;
    }
}
