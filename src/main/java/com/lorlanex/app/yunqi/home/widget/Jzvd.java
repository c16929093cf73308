package com.lorlanex.app.yunqi.home.widget;

/**
 * Static player controls of the news video players, over JZVideo's cn.jzvd.Jzvd.
 */
public final class Jzvd {

    private Jzvd() {
    }

    public static void goOnPlayOnPause() {
        cn.jzvd.Jzvd.goOnPlayOnPause();
    }

    public static void releaseAllVideos() {
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    public static boolean backPress() {
        return cn.jzvd.Jzvd.backPress();
    }
}
