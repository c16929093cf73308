/*
 * Carries a visibility flag, a pintuan visibility flag and a goods count, all set once by the
 * constructor; visible and goodsNum are read through getters, while pintuanVisible is a public
 * field anyone may change.
 */
package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnGoodsVisibleChangedEvent extends BaseEvent {

    boolean visible;
    int goodsNum;

    public boolean pintuanVisible;

    public OnGoodsVisibleChangedEvent(boolean visible, boolean pintuanVisible, int goodsNum) {
        this.visible = visible;
        this.goodsNum = goodsNum;
        this.pintuanVisible = pintuanVisible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getGoodsNum() {
        return goodsNum;
    }
}
