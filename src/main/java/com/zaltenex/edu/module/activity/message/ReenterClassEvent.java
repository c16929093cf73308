/*
 * Event holding what is needed to enter a class again: a sub id, a room id, and a flag saying
 * whether the room id is the one to use; all three are fixed at construction.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ReenterClassEvent extends BaseEvent {

    boolean useRoomId;
    long subId;
    long roomId;

    public ReenterClassEvent(boolean useRoomId, long subId, long roomId) {
        this.useRoomId = useRoomId;
        this.subId = subId;
        this.roomId = roomId;
    }

    public boolean useRoomId() {
        return useRoomId;
    }

    public long getSubId() {
        return subId;
    }

    public long getRoomId() {
        return roomId;
    }
}
