package com.zaltenex.edu.service.growth.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnMediaFailEvent extends BaseEvent {
    public int status;
    public Object result;

    public OnMediaFailEvent(int status, Object result) {
        this.status = status;
        this.result = result;
    }
}
