/*
 * Static log relay: messages go to the ILog most recently passed to setLog and are dropped
 * silently while none is set.
 */
package com.lorlanex.android.push;

public class HqPushLog {
    private static ILog mLog;

    public static void setLog(ILog log) {
        mLog = log;
    }

    public static void log(String msg, Throwable t) {
        if (mLog != null) {
            mLog.log(msg, t);
        }
    }

    public static void log(String msg) {
        if (mLog != null) {
            mLog.log(msg);
        }
    }

    public interface ILog {
        void log(String msg, Throwable t);
        void log(String msg);
    }
}
