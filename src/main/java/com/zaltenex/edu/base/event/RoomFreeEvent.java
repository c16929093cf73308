/*
 * Event carrying a single public flag, isFree, given at construction.
 */
package com.zaltenex.edu.base.event;

public class RoomFreeEvent extends BaseEvent {
    public boolean isFree;

    public RoomFreeEvent(boolean isFree) {
        this.isFree = isFree;
    }
}
