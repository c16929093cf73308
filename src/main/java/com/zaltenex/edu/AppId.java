/*
 * App id constants for stream types. The fields are public static but not final, so any code can
 * reassign them.
 */
package com.zaltenex.edu;

public class AppId {
    /**
     * 摄像头流appid
     */
    public static int CAMERA_VIDEO = 10085;

    /**
     * 白板appid
     */
    public static int WHITEBOARD = 10403;

    /**
     * 桌面共享appid
     */
    public static int DESKTOP_SHARE = 10039;
}
