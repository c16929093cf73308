package com.zaltenex.edu.component.classstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;

import de.greenrobot.event.EventBus;

/**
 * Base of the components that follow the class state; registers the subclass on EventBus, so its
 * own onEvent handlers are delivered too.
 */
public abstract class ClassStateComponent extends BaseComponent {

    private ClassState mClassState = ClassState.Before;

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        mClassState = event.getState();
        onClassStateChanged(mClassState);
    }

    protected ClassState getClassState() {
        return mClassState;
    }

    protected abstract void onClassStateChanged(ClassState state);
}
