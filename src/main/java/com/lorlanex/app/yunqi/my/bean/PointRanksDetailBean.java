package com.lorlanex.app.yunqi.my.bean;

/**
 * 能量值详情
 */
public class PointRanksDetailBean {
}
