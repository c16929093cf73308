/*
 * Event with the new coupon visibility; FloatActionPresenter passes it to the coupon button.
 */
package com.zaltenex.edu.module.coupon.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCouponVisibleChangedEvent extends BaseEvent {

    boolean visible;

    public OnCouponVisibleChangedEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
