/*
 * PintuanPresenter acts on this event only when mIsPintuan is true, and the no-argument
 * constructor leaves it false.
 */
package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowGoodsDetailEvent extends BaseEvent {
    public boolean mIsPintuan;

    public ShowGoodsDetailEvent(boolean mIsPintuan) {
        this.mIsPintuan = mIsPintuan;
    }

    public ShowGoodsDetailEvent() {
    }
}
