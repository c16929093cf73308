package com.lorlanex.app.yunqi.home.bean;

/**
 * A home task card. type: 1 每日一题, 2 每周一案, 3 每月一考, 4 我的培训, 5 考试中心, 6 学习积分;
 * info1/info2 are the two numbers or texts its summary shows.
 */
public class HomeTaskBean {
    private int type;
    private String title;
    private String info1;
    private String info2;
    private String objId;
    private String objId2;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjId2() {
        return objId2;
    }
}
