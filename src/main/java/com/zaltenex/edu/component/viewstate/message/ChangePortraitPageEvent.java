/*
 * Event carrying the PortraitPage to switch to, given at construction and read through getPage; it
 * holds no other data.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class ChangePortraitPageEvent extends BaseEvent {

    PortraitPage page;

    public ChangePortraitPageEvent(PortraitPage page) {
        this.page = page;
    }

    public PortraitPage getPage() {
        return page;
    }
}
