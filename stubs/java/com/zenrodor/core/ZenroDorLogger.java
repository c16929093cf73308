// Stand-in for the ZenroDor push SDK ZenroDorLogger (not served on Maven Central): where the SDK writes its log lines.
package com.zenrodor.core;

public interface ZenroDorLogger {
    void log(String tag, String content, Throwable e);

    void log(String tag, String content);
}
