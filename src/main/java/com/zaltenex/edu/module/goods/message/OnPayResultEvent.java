/*
 * Event that carries a PayResult, set in the constructor and read through getResult.
 */
package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.iap.model.PayResult;

public class OnPayResultEvent extends BaseEvent {

    PayResult result;

    public OnPayResultEvent(PayResult result) {
        this.result = result;
    }

    public PayResult getResult() {
        return result;
    }
}
