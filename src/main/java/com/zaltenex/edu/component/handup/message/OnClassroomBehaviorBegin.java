/*
 * Event carrying the int behavior code of a behavior that begins; OnClassroomBehaviorEnd carries
 * the matching end.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnClassroomBehaviorBegin extends BaseEvent {

    int behavior;

    public OnClassroomBehaviorBegin(int behavior) {
        this.behavior = behavior;
    }

    public int getBehavior() {
        return behavior;
    }
}
