/*
 * Event naming the portrait page now shown; the page is set once at construction and afterwards
 * only read through getPage.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class OnPortraitPageChangedEvent extends BaseEvent {

    PortraitPage page;

    public OnPortraitPageChangedEvent(PortraitPage page) {
        this.page = page;
    }

    public PortraitPage getPage() {
        return page;
    }
}
