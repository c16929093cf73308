/*
 * Carries one URL string, set by the constructor, as a public field.
 */
package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowGoodsChildEvent extends BaseEvent {
    public String url;

    public ShowGoodsChildEvent(String url) {
        this.url = url;
    }
}
