/*
 * Lets the host app receive the push SDK's log lines, each with a level and text.
 */
package com.edu.common;

/**
 * 日志输出接口，由使用推送SDK的应用实现（见 Trace.loger）
 */
public interface ILogger {
    void print(int level, String message);
}
