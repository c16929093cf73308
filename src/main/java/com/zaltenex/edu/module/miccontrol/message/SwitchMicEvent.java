/*
 * Event that carries no data and signals switching the microphone.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SwitchMicEvent extends BaseEvent {
}
