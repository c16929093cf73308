package com.zaltenex.edu.base.model;

/**
 * 视频水印图片
 */
public class WatermarkImage {
}
