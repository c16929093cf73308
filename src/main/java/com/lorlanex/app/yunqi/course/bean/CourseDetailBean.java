/*
 * Summary of one course, exposed through getters only. It holds title, picture, expiry text and
 * credit, plus int flags for the favourite and identity-auth states.
 */
package com.lorlanex.app.yunqi.course.bean;

public class CourseDetailBean {
    private String title;
    private String picture;
    private String expiryDescription;
    private int credit;
    private int isFavorites;
    private int isIdentityAuth;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getExpiryDescription() {
        return expiryDescription;
    }

    public int getCredit() {
        return credit;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public int getIsIdentityAuth() {
        return isIdentityAuth;
    }
}
