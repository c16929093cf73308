/*
 * Response bean holding a single token string, read through its getter.
 */
package com.lorlanex.app.yunqi.course.bean;

public class AliVerifyTokenBean {
    private String verifyToken;

    public String getVerifyToken() {
        return verifyToken;
    }
}
