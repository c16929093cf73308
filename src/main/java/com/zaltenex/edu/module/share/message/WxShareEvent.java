/*
 * Event carrying a WeChat share description in a WxShareInfo; ShareView posts it on EventBus for a
 * subscriber to act on.
 */
package com.zaltenex.edu.module.share.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

/**
 * 分享到微信事件
 */

public class WxShareEvent extends BaseEvent {
    private WxShareInfo info;

    public WxShareEvent(WxShareInfo info) {
        this.info = info;
    }

    public WxShareInfo getInfo() {
        return info;
    }
}
