/*
 * Turns one xLog entry into a line of local time, short level name, tag and message. A new
 * SimpleDateFormat is made on each call, so concurrent calls never share a formatter.
 */
package com.lorlanex.app.yunqi.log;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.Flattener2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log line: "yyyy-MM-dd HH:mm:ss.SSS L/tag: message".
 */
public class MyLogFlattener implements Flattener2 {

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(timeMillis));
        return time + " " + LogLevel.getShortLevelName(logLevel) + "/" + tag + ": " + message;
    }
}
