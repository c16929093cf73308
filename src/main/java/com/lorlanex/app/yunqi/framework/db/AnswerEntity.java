package com.lorlanex.app.yunqi.framework.db;

/**
 * An answer kept on the device until the server has taken it: jsons is the request sent, type the
 * answer screen it came from.
 */
public class AnswerEntity {
    private String uid;
    private int type;
    private String questionid;
    private String jsons;
    private long time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public void setJsons(String jsons) {
        this.jsons = jsons;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
