/*
 * Static logging gate: messages reach the shared logger only if one is set and their level meets
 * the threshold.
 */
package com.edu.common;

/**
 * 输出打印
 *
 */
public class Trace {
    public static ILogger loger = null;
    public static int level = 1;

    public static void setLevel(int l) {
        level = l;
    }

    public static void print(int l, String s) {
        if (loger != null && l >= level)
            loger.print(l, s);
    }

    /**
     * Always prints at level 1, ignoring the threshold.
     */
    public static void print(String s) {
        if (loger != null)
            loger.print(1, s);
    }

}
