/*
 * Carries no data; its type alone is the signal.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class HideTeacherCamearViewEvent extends BaseEvent {
}
