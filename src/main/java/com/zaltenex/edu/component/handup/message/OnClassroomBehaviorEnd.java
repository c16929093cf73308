/*
 * Event carrying the int behavior code of a behavior that ends, the counterpart of
 * OnClassroomBehaviorBegin.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnClassroomBehaviorEnd extends BaseEvent {

    int behavior;

    public OnClassroomBehaviorEnd(int behavior) {
        this.behavior = behavior;
    }

    public int getBehavior() {
        return behavior;
    }
}
