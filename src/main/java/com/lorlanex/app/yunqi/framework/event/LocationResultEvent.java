/*
 * Immutable event carrying one GPS status code; the no-argument constructor sets that code to 0.
 */
package com.lorlanex.app.yunqi.framework.event;

public class LocationResultEvent {
    private int mGpsStatus;

    public LocationResultEvent() {
        mGpsStatus = 0;
    }

    public LocationResultEvent(int gpsStatus) {
        mGpsStatus = gpsStatus;
    }

    public int getGpsStatus() {
        return mGpsStatus;
    }
}
