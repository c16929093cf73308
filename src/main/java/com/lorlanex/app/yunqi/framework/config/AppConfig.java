package com.lorlanex.app.yunqi.framework.config;

/**
 * Server addresses and SDK ids. The two base URLs are settings: the system properties
 * yunqi.base.url and yunqi.live.url replace the defaults.
 */
public class AppConfig {
    public static final String BASE_URL = System.getProperty("yunqi.base.url", "https://yunqi.example/");

    /**
     * Requests carrying the header url_name: live go here instead of BASE_URL.
     */
    public static final String LIVE_BASE_URL = System.getProperty("yunqi.live.url", "https://live.yunqi.example/");

    public static final String NEWS_H5URL = System.getProperty("yunqi.news.url", "https://yunqi.example/h5/news/");

    public static final String NOTIFY_CHANNEL = "yunqi_notify";

    public static final int LIVE_ORG_ID = 0;

    public static final String LIVE_APPID = "YOUR_LIVE_APPID";

    public static final String LIVE_IM_KEY = "YOUR_LIVE_IM_KEY";

    public static final String LIVE_IM_ENCRYPT = "YOUR_LIVE_IM_ENCRYPT";

    /**
     * Salt of the upload signature: sign = MD5(file name + UPLOAD_SALT).
     */
    public static final String UPLOAD_SALT = "UPLOAD_SALT_PLACEHOLDER";
}
