/*
 * Carries a URL to confirm before opening; BrowserPresenter forwards it to the view's dialog.
 */
package com.zaltenex.edu.module.broswer.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ConfirmOpenUrlEvent extends BaseEvent {

    String url;

    public ConfirmOpenUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
