/*
 * Collects the string keys under which settings are saved and read, so every reader and writer of
 * a setting uses the same name.
 */
package com.lorlanex.app.yunqi.framework.config;

public interface PreferenceKeys {
    String PREF_HOME_WATER_PIC = "home_water_pic";
    /** 保存同时下载的数量*/
    public static final String PREF_DOWNLOAD_NUM_TOGETHER = "download_num_together";

    /** 保存是否在wifi环境下下载*/
    public static final String PREF_DOWNLOAD_IN_WIFI = "download_in_wifi";

    /** 保存视频水印logo*/
    public static final String PREF_VIDEO_LOGO = "video_logo";

    /** 保存视频水印logo位置*/
    public static final String PREF_VIDEO_LOGO_POSITION = "video_logo_position";

    /** 保存视频水印logo设置*/
    public static final String PREF_VIDEO_LOGO_SETTING = "video_logo_setting";

    String PREF_LEAVE_EXAM_COUNT = "leave_exam_count";

    /** 开启debug模式*/
    public static final String PREF_OPEN_DEBUG = "OPEN_DEBUG";
}
