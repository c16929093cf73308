package com.zaltenex.ghost.pattern.mvp;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Presenter base that receives EventBus events in its onEvent* methods from construction until
 * destroy(). A presenter without such methods is not registered, since it has nothing to receive.
 */
public abstract class EventPresenter {

    public EventPresenter() {
        if (hasEventMethods()) {
            EventBus.getDefault().register(this);
        }
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean hasEventMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }
}
