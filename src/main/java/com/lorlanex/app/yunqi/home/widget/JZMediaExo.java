package com.lorlanex.app.yunqi.home.widget;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine of the news video player. ExoPlayer is not available to this build, so it plays
 * through the platform MediaPlayer engine of JZVideo.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
