/*
 * Marker event with no fields; its type alone is the request.
 */
package com.zaltenex.edu.module.feedback.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowFeedbackEvent extends BaseEvent {
}
