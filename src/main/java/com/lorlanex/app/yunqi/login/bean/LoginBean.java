/*
 * Holds the session token and the user's id, mobile, user name and small avatar. There are only
 * getters and no constructor that takes values, so fields are filled from outside the class and
 * read null until then.
 */
package com.lorlanex.app.yunqi.login.bean;

/**
 * Login result: the session token and the user it belongs to.
 */
public class LoginBean {
    private String token;
    private Info info;

    public String getToken() {
        return token;
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String id;
        private String mobile;
        private String userName;
        private String smallAvatar;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }
    }
}
