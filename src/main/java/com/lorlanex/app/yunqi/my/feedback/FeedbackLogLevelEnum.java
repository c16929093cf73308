/*
 * The single level FEEDBACK; FeedbackController sends its name() as the loglevel field.
 */
package com.lorlanex.app.yunqi.my.feedback;

/**
 * 日志反馈的级别
 */
public enum FeedbackLogLevelEnum {
    FEEDBACK
}
