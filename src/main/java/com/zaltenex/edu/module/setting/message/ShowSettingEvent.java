/*
 * Event that carries no data and signals showing the settings view.
 */
package com.zaltenex.edu.module.setting.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowSettingEvent extends BaseEvent {
}
