package com.lorlanex.app.yunqi.login.bean;

/**
 * The user agreement and the privacy policy, both HTML.
 */
public class TextBean {
    private String agreement;
    private String privacyAgreement;

    public String getAgreement() {
        return agreement;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }
}
