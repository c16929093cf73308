/*
 * Marker event without fields; its arrival alone is the signal.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowPreviewEvent extends BaseEvent {
}
