/*
 * The user's real-name certification record: its status code, the reason given when it is refused,
 * the entered name and id card number, and three picture strings for the card's front, its back
 * and a recent photo.
 */
package com.lorlanex.app.yunqi.my.bean;

/**
 * Real-name certification. status: 1 待认证, 2 and 5 认证通过, 3 审核中, 4 审核未通过.
 */
public class CertificationBean {
    private int status;
    private String refuseReason;
    private String truename;
    private String idcard;
    private String idcardFrontPic;
    private String idcardBackPic;
    private String recentPic;

    public int getStatus() {
        return status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getTruename() {
        return truename;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

    public String getRecentPic() {
        return recentPic;
    }
}
