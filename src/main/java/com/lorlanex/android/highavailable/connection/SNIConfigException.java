/*
 * As an IOException, it passes through code that already handles connection I/O failures.
 */
package com.lorlanex.android.highavailable.connection;

import java.io.IOException;

/**
 * 无法为SSL连接设置SNI主机名.
 */
public class SNIConfigException extends IOException {
    public SNIConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
