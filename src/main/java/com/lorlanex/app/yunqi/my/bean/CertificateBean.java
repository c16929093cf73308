/*
 * A certificate with its name, a url string and a creation time held as a long.
 */
package com.lorlanex.app.yunqi.my.bean;

/**
 * 证书
 */
public class CertificateBean {
    private String name;
    private String url;
    private long createTime;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getCreateTime() {
        return createTime;
    }
}
