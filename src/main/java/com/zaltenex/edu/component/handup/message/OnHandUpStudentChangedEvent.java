/*
 * Event carrying a list of uids; the list reference is stored as passed, so later changes to that
 * list show through.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

import java.util.List;

public class OnHandUpStudentChangedEvent extends BaseEvent {

    List<Long> uidList;

    public OnHandUpStudentChangedEvent(List<Long> uidList) {
        this.uidList = uidList;
    }

    public List<Long> getUidList() {
        return uidList;
    }
}
