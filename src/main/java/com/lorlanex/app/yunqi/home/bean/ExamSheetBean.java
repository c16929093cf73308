package com.lorlanex.app.yunqi.home.bean;

/**
 * One cell of the answer sheet: the question's seq with its answer status (status while
 * answering, statusStr in the analysis).
 */
public class ExamSheetBean {
    private Integer seq;
    private int status;
    private String statusStr;

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
