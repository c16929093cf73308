package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A page of the user's wrong questions in a bank, with their number.
 */
public class WrongQuestionPracticeBean {
    private List<PracticeBean.PracticeList> records;
    private int total;

    public List<PracticeBean.PracticeList> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
