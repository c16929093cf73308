/*
 * Event telling receivers whether the action bar is shown, in the public isShow field.
 */
package com.zaltenex.edu.module.actionbar.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnActionBarVisibleChangeEvent extends BaseEvent {

    public boolean isShow;

    public OnActionBarVisibleChangeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
