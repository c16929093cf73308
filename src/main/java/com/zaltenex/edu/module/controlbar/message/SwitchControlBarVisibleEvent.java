/*
 * Fieldless event; its counterpart in the view contract is switchVisible.
 */
package com.zaltenex.edu.module.controlbar.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SwitchControlBarVisibleEvent extends BaseEvent {
}
