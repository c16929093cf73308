/*
 * The user's profile: names, avatar, department, position, contact details and a third-party name.
 */
package com.lorlanex.app.yunqi.my.bean;

import java.io.Serializable;

/**
 * The logged-in user's profile; passed to other screens as the Serializable extra "info".
 */
public class UserInfoBean implements Serializable {
    /**
     * Every field is a String, so the whole object serializes with no extra code.
     */
    private String realName;
    private String avator;
    private String department;
    private String position;
    private String userName;
    private String email;
    private String mobile;
    private String thirdName;

    public String getRealName() {
        return realName;
    }

    public String getAvator() {
        return avator;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This is the only setter, so email is the one field a screen can change on its copy after it
     * is loaded.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getThirdName() {
        return thirdName;
    }
}
