package com.zaltenex.im;

/**
 * Log sink the host hands to MessageService.
 */
public interface IMLog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
