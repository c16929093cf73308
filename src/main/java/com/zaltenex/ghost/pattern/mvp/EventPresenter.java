package com.zaltenex.ghost.pattern.mvp;

import de.greenrobot.event.EventBus;

/**
 * Presenter base that receives EventBus events from construction until destroy().
 */
public abstract class EventPresenter {

    public EventPresenter() {
        EventBus.getDefault().register(this);
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }
}
