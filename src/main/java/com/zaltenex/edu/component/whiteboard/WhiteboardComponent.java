/*
 * Caches the whiteboard's allowed operation lists while class is on. onInit runs the parent setup
 * first. It then fetches the whiteboard service and registers a listener that stores each incoming
 * list by its type. Class state updates reach onClassStateChanged and gate that listener. onUninit
 * removes the listener from the same service instance.
 */
package com.zaltenex.edu.component.whiteboard;

import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

public class WhiteboardComponent extends ClassStateComponent {
    /**
     * Stays null until the first onClassStateChanged call. Until then it differs from On, so
     * earlier lists are dropped.
     */
    private ClassState classState;

    private WhiteboardService mWhiteboardService;

    /**
     * Both public arrays hold the exact references the listener received. Nothing here clears
     * them, so after class ends they keep the last lists accepted while it was On.
     */
    public int[] mPageList;
    public int[] mPaintList;



    @Override
    protected void onInit() {
        super.onInit();

        mWhiteboardService = (WhiteboardService) getService(ServiceType.Whiteboard);
        mWhiteboardListener = new WhiteboardListenerImpl() {

            @Override
            public void onAllowedOPListChange(int type, int[] operationList) {
                // Lists pushed while class is in any state other than On are ignored, not queued.
                if (classState != ClassState.On) {
                    return;
                }
                // type 1 carries the page list, type 0 the paint list
                if (type == WhiteboardService.OPType.PAGE_TYPE) {
                    mPageList = operationList;
                } else if (type == WhiteboardService.OPType.PAINT_TYPE) {
                    mPaintList = operationList;
                }
            }
        };
        mWhiteboardService.addListener(mWhiteboardListener);
    }

    @Override
    protected void onUninit() {
        super.onUninit();
        // onInit must have run first, since mWhiteboardService is assigned only there.
        mWhiteboardService.removeListener(mWhiteboardListener);
    }

    private WhiteboardListener mWhiteboardListener;

    @Override
    protected void onClassStateChanged(ClassState state) {
        classState = state;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Whiteboard;
    }
}
