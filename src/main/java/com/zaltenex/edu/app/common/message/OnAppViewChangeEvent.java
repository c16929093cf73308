/*
 * Event pairing a type code, APP_VIEW_TYPE or CAMERA_ASK_SHOW_TYPE, with a boolean flag whose
 * meaning depends on that type.
 */
package com.zaltenex.edu.app.common.message;

public class OnAppViewChangeEvent {

    public static final int APP_VIEW_TYPE = 0;
    public static final int CAMERA_ASK_SHOW_TYPE = 1;

    public boolean data;
    // APP_VIEW_TYPE 或 CAMERA_ASK_SHOW_TYPE
    public int type;

    public OnAppViewChangeEvent(int type, boolean data) {
        this.data = data;
        this.type = type;
    }
}
