/*
 * One page of collected questions that reuses PracticeBean.PracticeList as its item type, with a
 * total count.
 */
package com.lorlanex.app.yunqi.my.bean;

import com.lorlanex.app.yunqi.home.bean.PracticeBean;

import java.util.List;

/**
 * 收藏的题目, one page
 */
public class CollectPracticeBean {
    private List<PracticeBean.PracticeList> records;
    private int total;

    public List<PracticeBean.PracticeList> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
