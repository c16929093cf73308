/*
 * Immutable holder for one payment request: app id, partner and prepay ids, nonce, timestamp,
 * package value, signature and extra data, all set once in the constructor and only read
 * afterwards.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

public class WxPayInfo {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    private String extData;

    /**
     * Parameters come in the same order as the fields and are stored exactly as given, with no
     * null or format checks, so callers must pass them in that order.
     */
    public WxPayInfo(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                     String packageValue, String sign, String extData) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.packageValue = packageValue;
        this.sign = sign;
        this.extData = extData;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public String getExtData() {
        return extData;
    }
}
