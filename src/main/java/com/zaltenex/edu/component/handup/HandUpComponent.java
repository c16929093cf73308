/*
 * Works out the current user's hand-up state from three inputs: the class state, whether the
 * hand-up classroom behavior is active, and whether the user's uid is in the latest hand-up list.
 * EventBus handlers and onClassStateChanged update these inputs and then call updateHandUpState,
 * which recomputes mState. Hand-up and hand-down requests only call the suite service. The local
 * state changes later, when a new hand-up list arrives.
 */
package com.zaltenex.edu.component.handup;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorBegin;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorEnd;
import com.zaltenex.edu.component.handup.message.OnHandUpStudentChangedEvent;
import com.zaltenex.edu.component.handup.message.SetHandUpEvent;
import com.zaltenex.edu.component.handup.message.SwitchHandUpEvent;
import com.zaltenex.edu.component.handup.model.HandUpState;
import com.zaltenex.liveclass.SuiteService;

public class HandUpComponent extends ClassStateComponent {
    private static final String TAG = "LC:HandUpComponent";

    /**
     * Set and cleared by begin and end events whose behavior id matches the hand-up behavior.
     */
    private boolean mInHandUpBehavior = false;
    /**
     * True when the last hand-up list contained this user's uid; cleared when the class leaves the
     * On state.
     */
    private boolean mInHandUpList = false;

    /**
     * 举手状态
     */
    private HandUpState mState = HandUpState.None;

    @Override
    protected void onInit() {
        super.onInit();
    }

    public void onEventMainThread(OnClassroomBehaviorEnd event) {
        // behavior 1 is the hand-up behavior
        if (event.getBehavior() == 1) {
            mInHandUpBehavior = false;
            updateHandUpState();
        }
    }

    public void onEventMainThread(OnClassroomBehaviorBegin event) {
        // Uses the same behavior id as the end handler above.
        if (event.getBehavior() == 1) {
            mInHandUpBehavior = true;
            updateHandUpState();
        }
    }

    public void onEventMainThread(SwitchHandUpEvent event) {
        switchHandUp();
    }

    public void onEventMainThread(SetHandUpEvent event) {
        if (event.isHandUp()) {
            handUp();
        } else {
            handDown();
        }
    }

    public void onEventMainThread(OnHandUpStudentChangedEvent event) {
        long uid;
        try {
            // If the uid lookup throws, -1 is used, so the user matches no list entry unless the
            // list itself holds -1.
            uid = getMyYYUid();
        } catch (Exception e) {
            CLog.w(TAG, "get my yy uid with exception: " + e.getMessage());
            uid = -1;
        }
        // Example: list [5, 9] with own uid 9 sets membership true and returns early; an empty
        // list falls through and sets it false.
        for (long handUpUid : event.getUidList()) {
            if (handUpUid == uid) {
                mInHandUpList = true;
                updateHandUpState();
                return;
            }
        }
        mInHandUpList = false;
        updateHandUpState();
    }

    @Override
    protected void onUninit() {
        super.onUninit();
    }

    @Override
    protected void onClassStateChanged(ClassState state) {
        // Membership is dropped when the class is not On, so the user counts as not in the list
        // until a fresh hand-up list event arrives.
        if (state != ClassState.On) {
            mInHandUpList = false;
        }
        updateHandUpState();
    }

    public boolean isHandUp() {
        return mState == HandUpState.Up;
    }

    /**
     * Also true in the initial None state, before any update has run.
     */
    public boolean canHandUp() {
        return mState != HandUpState.Disable;
    }

    /**
     * The toggle reads the cached mState, so a request that has not yet come back as a list event
     * is toggled in the same direction again.
     */
    public boolean switchHandUp() {
        if (isHandUp()) {
            handDown();
        } else {
            handUp();
        }
        return true;
    }

    /**
     * Sends the request only; mState is not changed here. Failures are logged and swallowed, and
     * true is returned regardless.
     */
    public boolean handUp() {
        try {
            SuiteService suiteService = (SuiteService) getService(ServiceType.Suite);
            suiteService.handup();
        } catch (Exception e) {
            CLog.w(TAG, "hand up with exception " + e.getMessage());
        }
        return true;
    }

    public boolean handDown() {
        try {
            SuiteService suiteService = (SuiteService) getService(ServiceType.Suite);
            suiteService.cancelHandup();
        } catch (Exception e) {
            CLog.w(TAG, "hand down with exception " + e.getMessage());
        }
        return true;
    }

    /**
     * The checks run in priority order: a class that is not On, or an inactive hand-up behavior,
     * gives Disable; otherwise list membership picks Up or Down. Example: class On, behavior
     * active, uid not listed gives Down.
     */
    private void updateHandUpState() {
        if (getClassState() != ClassState.On) {
            mState = HandUpState.Disable;
        } else if (!mInHandUpBehavior) {
            mState = HandUpState.Disable;
        } else {
            mState = mInHandUpList ? HandUpState.Up : HandUpState.Down;
        }
    }

    @Override
    public ComponentType getType() {
        return ComponentType.HandUp;
    }
}
