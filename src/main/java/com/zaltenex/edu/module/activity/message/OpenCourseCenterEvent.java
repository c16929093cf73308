/*
 * Marker event without fields; receiving it is the whole message.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OpenCourseCenterEvent extends BaseEvent {
}
