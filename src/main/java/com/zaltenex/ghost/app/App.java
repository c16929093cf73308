/*
 * Holds the application Context for the whole process; getContext returns null until setup has
 * run.
 */
package com.zaltenex.ghost.app;

import android.content.Context;

public class App {
    private static Context sContext;

    public static void setup(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
