/*
 * Event with no data; unlike SetHandUpEvent it carries no target state.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SwitchHandUpEvent extends BaseEvent {
}
