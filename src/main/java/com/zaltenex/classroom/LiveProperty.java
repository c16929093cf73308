/*
 * Plain holder for the live-platform fields that ClassRoomService.getCurLivePlatform parses from
 * JSON, plus constants naming platform identifiers.
 */
package com.zaltenex.classroom;

public class LiveProperty {
    public int area;
    public String appid;
    public String platform;//直播平台
    public String doNotSupportNotice;

    public static final String YY_LIVE = "yylive";
    public static final String AGORA_LIVE = "agoralive";
    public static final String BIGO_LIVE = "bigolive";
}
