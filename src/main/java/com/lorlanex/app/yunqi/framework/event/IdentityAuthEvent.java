package com.lorlanex.app.yunqi.framework.event;

/**
 * Posted by the certification screen with the certification state it ends in.
 */
public class IdentityAuthEvent {
    public int state;

    public IdentityAuthEvent(int state) {
        this.state = state;
    }
}
