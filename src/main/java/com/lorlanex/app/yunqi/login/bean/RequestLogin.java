package com.lorlanex.app.yunqi.login.bean;

/**
 * Login request body, serialized by Gson. Fields not used by a login mode are empty strings.
 */
public class RequestLogin {
    private String mobile;
    private String email;
    private String password;
    private String username;
    private String smscode;

    public RequestLogin(String mobile, String email, String password, String username, String smscode) {
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.username = username;
        this.smscode = smscode;
    }
}
