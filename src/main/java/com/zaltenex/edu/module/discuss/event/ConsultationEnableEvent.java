/*
 * Carries one boolean whose meaning depends on type: ENABLE_TYPE for consultation being enabled,
 * UNREAD_TYPE for an unread state.
 */
package com.zaltenex.edu.module.discuss.event;

public class ConsultationEnableEvent {
    public static final int ENABLE_TYPE = 0;
    public static final int UNREAD_TYPE = 1;

    public boolean data;
    public int type;

    public ConsultationEnableEvent(int type, boolean isEnable) {
        this.data = isEnable;
        this.type = type;
    }

}
