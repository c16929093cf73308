/*
 * Data-free event whose type is its whole message.
 */
package com.zaltenex.edu.component.message.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ReLoginIMEvent extends BaseEvent {
}
