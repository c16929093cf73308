/*
 * Handler that passes each message's what code to handleEvent, together with a target held only
 * through a weak reference; subclasses override handleEvent, and set must be called before
 * messages arrive.
 */
package com.zaltenex.ghost.weak;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class WeakEventHandler<T> extends Handler {
    private static final String TAG = "LC:WeakEventHandler";

    /**
     * Cleared by unset, so get returns null even while the referent is still alive.
     */
    private boolean mSetted = false;
    private WeakReference<T> mRef = null;

    public WeakEventHandler set(T obj) {
        if (obj != null) {
            mSetted = true;
            mRef = new WeakReference<>(obj);
        } else {
            Log.w(TAG, "set obj is empty!");
        }
        return this;
    }

    public WeakEventHandler unset() {
        mSetted = false;
        return this;
    }

    public T get() {
        return (mSetted && mRef != null) ? mRef.get() : null;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Null when never set, after unset, or once the target has been collected; the message is
        // then dropped without calling handleEvent.
        T obj = get();
        if (obj != null) {
            handleEvent(obj, msg.what);
        }
    }

    public void handleEvent(T obj, int event) {

    }
}
