/*
 * Wraps one ActivityEvent lifecycle value in a BaseEvent so it can be posted; the value is set in
 * the constructor and read through getLifeCycle.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.model.ActivityEvent;

public class OnEduActivityEvent extends BaseEvent {

    ActivityEvent lifeCycle;

    public OnEduActivityEvent(ActivityEvent lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public ActivityEvent getLifeCycle() {
        return lifeCycle;
    }
}
