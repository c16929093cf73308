/*
 * Event carrying one Notice treated as an ad; AdContract.View.showAd takes the same type.
 */
package com.zaltenex.edu.module.ad.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

public class OnNotifyAdsChangedEvent extends BaseEvent {

    Notice ad;

    public OnNotifyAdsChangedEvent(Notice ad) {
        this.ad = ad;
    }

    public Notice getAd() {
        return ad;
    }
}
