/*
 * Holds the settings for the player logo and the watermark logo: a picture, an on/off value and,
 * for the player logo, a position. Only the player logo has a boolean helper.
 */
package com.lorlanex.app.yunqi.home.bean;

public class SettingBean {
    private String playLogoPic;
    /**
     * 播放水印logo设置：1为打开
     */
    private int playLogoSetting;
    /**
     * Raw int, not interpreted in this class.
     */
    private int playLogoPos;

    /**
     * True only when playLogoSetting is exactly 1; 0 or any other value means off.
     */
    public boolean playLogoOpen(){
        return playLogoSetting == 1;
    }

    public String getPlayLogoPic() {
        return playLogoPic;
    }

    public void setPlayLogoPic(String playLogoPic) {
        this.playLogoPic = playLogoPic;
    }

    public int getPlayLogoPos() {
        return playLogoPos;
    }

    public void setPlayLogoPos(int playLogoPos) {
        this.playLogoPos = playLogoPos;
    }

    public int getPlayLogoSetting() {
        return playLogoSetting;
    }

    public void setPlayLogoSetting(int playLogoSetting) {
        this.playLogoSetting = playLogoSetting;
    }

    /**
     * These watermark fields are declared partway through the class, and Java does not care about
     * member order.
     */
    private String watermarkLogoPic;
    /**
     * Has no boolean helper like playLogoOpen, so callers compare the raw value.
     */
    private int watermarkLogoSetting;

    public String getWatermarkLogoPic() {
        return watermarkLogoPic;
    }

    public void setWatermarkLogoPic(String watermarkLogoPic) {
        this.watermarkLogoPic = watermarkLogoPic;
    }

    public int getWatermarkLogoSetting() {
        return watermarkLogoSetting;
    }

    public void setWatermarkLogoSetting(int watermarkLogoSetting) {
        this.watermarkLogoSetting = watermarkLogoSetting;
    }
}
