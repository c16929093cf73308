/*
 * Event whose one public boolean field carries a ban status.
 */
package com.zaltenex.edu.service.growth.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnUserBannedEvent extends BaseEvent {
    public boolean status;
}
