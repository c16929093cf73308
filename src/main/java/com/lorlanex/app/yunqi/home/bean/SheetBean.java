package com.lorlanex.app.yunqi.home.bean;

/**
 * One cell of the practice answer sheet: the question's id and seq and its answer status ("1"
 * right, "2" partly right, "0" wrong, "3" not answered).
 */
public class SheetBean {
    private String id;
    private int seq;
    private String statusStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
