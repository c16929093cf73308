/*
 * Fieldless event FloatActionView posts when the coupon button is tapped.
 */
package com.zaltenex.edu.module.coupon.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowCouponDetailEvent extends BaseEvent {
}
