/*
 * Bound service that runs one GPSLocation for the lifetime of a binding. onBind reads the
 * latitude, longitude and radius extras, each defaulting to 0, then builds the tracker and starts
 * it; onUnbind stops it. LocalBinder.setInfo only overwrites the stored fields and does not reach
 * the GPSLocation that is already running.
 */
package com.lorlanex.app.yunqi.framework.location;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service {
    private final IBinder mBinder = new LocalBinder();
    private GPSLocation gps;

    private float mLatitude;
    private float mLongitude;
    private int mRadius;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(GPSLocation.TAG,"onCreate");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (gps != null) {
            gps.stopLocation();
        }
        Log.i(GPSLocation.TAG,"onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {

        // A missing extra gives 0, so the target becomes the BD-09 origin converted to WGS-84 and
        // the radius 0 metres.
        mLatitude = intent.getFloatExtra("latitude",0);
        mLongitude = intent.getFloatExtra("longitude",0);
        mRadius = intent.getIntExtra("radius",0);
        gps = new GPSLocation(this, mLatitude, mLongitude, mRadius);
        gps.startLocation();
        Log.i(GPSLocation.TAG,"onBind");
        return mBinder;
    }

    /**
     * 通过Binder实现与绑定方之间的通信
     */
    public class LocalBinder extends Binder {
        public void setInfo(float latitude, float longitude) {
            mLatitude = latitude;
            mLongitude = longitude;
        }

        LocationService getService() {
            // Return this instance of LocationService so clients can call public methods
            return LocationService.this;
        }
    }
}
