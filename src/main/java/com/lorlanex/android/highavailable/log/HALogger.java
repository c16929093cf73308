/*
 * Four methods of the same tag-and-message shape; HALog forwards its calls here once setLogger
 * installs an implementation.
 */
package com.lorlanex.android.highavailable.log;

/**
 * 日志输出，由使用方实现（见 HighAvailable.setLogger）.
 */
public interface HALogger {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
