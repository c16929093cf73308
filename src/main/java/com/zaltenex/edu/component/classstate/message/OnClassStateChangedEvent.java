/*
 * Event carrying the new ClassState; CameraComponent disables the camera whenever it is anything
 * but On.
 */
package com.zaltenex.edu.component.classstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;

public class OnClassStateChangedEvent extends BaseEvent {

    ClassState state;

    public OnClassStateChangedEvent(ClassState state) {
        this.state = state;
    }

    public ClassState getState() {
        return state;
    }
}
