package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One kind of wrong questions, grouped by question bank, with the number of banks.
 */
public class WrongQuestionOneBean {
    private int total;
    private List<WrongQuestionAllBean.WrongQuestionBean.WrongQuestionRecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<WrongQuestionAllBean.WrongQuestionBean.WrongQuestionRecordsBean> getRecords() {
        return records;
    }
}
