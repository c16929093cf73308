package com.zaltenex.edu.base.model;

/**
 * 直播水印
 */
public class LiveWatermarkModel {
}
