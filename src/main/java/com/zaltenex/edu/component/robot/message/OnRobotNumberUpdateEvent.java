/*
 * Event carrying one int number, set at construction and read through getNumber.
 */
package com.zaltenex.edu.component.robot.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnRobotNumberUpdateEvent extends BaseEvent {

    int number;

    public OnRobotNumberUpdateEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
