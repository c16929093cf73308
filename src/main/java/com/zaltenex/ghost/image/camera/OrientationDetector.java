/*
 * Turns raw sensor degrees from an OrientationEventListener into one of four snapped angles (0,
 * 90, 180, 270) and reports each change through the abstract onOrientationChanged. The inner
 * listener drops unknown readings and repeats of the last raw degree, then passes the value to
 * dispatchOnDisplayOrientationChanged, which snaps it and updates mOrientation before calling the
 * subclass. Readings arrive only between a call to enable and a call to disable.
 */
package com.zaltenex.ghost.image.camera;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class OrientationDetector {
    private final OrientationEventListener mOrientationEventListener;

    public OrientationDetector(Context context) {
        mOrientationEventListener = new OrientationEventListener(context) {
            private int mLastKnownRotation = -1;

            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                if (mLastKnownRotation != degrees) {
                    mLastKnownRotation = degrees;
                    dispatchOnDisplayOrientationChanged(degrees);
                }
            }
        };
    }

    public void enable() {
        mOrientationEventListener.enable();
    }

    public void disable() {
        mOrientationEventListener.disable();
    }

    public abstract void onOrientationChanged(int angle);

    /**
     * Stays -1 until the first reading snaps to a quadrant, so getOrientation returns -1 before
     * then.
     */
    private int mOrientation = -1;

    public int getOrientation() {
        return mOrientation;
    }

    private void dispatchOnDisplayOrientationChanged(int displayOrientation) {
        // Wider tolerance before the first orientation is known, narrower afterwards
        int delta = mOrientation < 0 ? 45 : 30;
        int orient = -1;
        // Bands are checked in order and the first match wins; with delta 45 the bands touch, so
        // every reading from 0 to 359 snaps, while with delta 30 a reading of 50 matches no band
        // and leaves orient at -1.
        if (((displayOrientation <= (0 + delta)) || displayOrientation >= (360 - delta))) {
            orient = 0;
        } else if (displayOrientation >= (90 - delta) && displayOrientation <= (90 + delta)) {
            orient = 90;
        } else if (displayOrientation >= (180 - delta) && displayOrientation <= (180 + delta)) {
            orient = 180;
        } else if (displayOrientation >= (270 - delta) && displayOrientation <= (270 + delta)) {
            orient = 270;
        }
        // Only a snapped angle that differs from the stored one reaches the subclass, so jitter
        // inside a band produces no callback.
        if (orient >= 0 && mOrientation != orient) {
            mOrientation = orient;
            onOrientationChanged(orient);
        }
    }
}
