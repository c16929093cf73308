/*
 * Public fields for one analytics event: an event name, seat, button and card fields, class,
 * lesson and examination ids and names, and a full-screen flag.
 */
package com.zaltenex.edu.base.model;

/**
 * 直播间数据分析事件
 */
public class LiveEventModel {
    public String eventName;
    public String belongSeat;
    public String buttonName;
    public String cardType;
    public String classID;
    public String className;
    public String CourselessonID;
    public String CourselessonName;
    public String examinationID;
    public String examinationName;
    public boolean isFullScreen;
}
