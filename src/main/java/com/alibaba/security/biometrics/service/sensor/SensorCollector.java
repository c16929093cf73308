/*
 * Keeps the latest ambient-light and proximity readings for the whole process so any caller can
 * read them through getters. A single lazily created instance registers itself with the system
 * sensor service in init. Each sensor event then overwrites the matching stored value, and release
 * unregisters it so a later init can register again. The readings stay at 0 until the first event
 * arrives. Proximity range and resolution come from the sensor object and are 0 when no proximity
 * sensor was found.
 */
package com.alibaba.security.biometrics.service.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器采集类
 *
 */
public class SensorCollector implements SensorEventListener {

    private static final String TAG = "SensorCollector";

    /**
     * 单例对象
     */
    private static SensorCollector mSensorCollector;

    /**
     * Set by init and cleared by release, so repeated init calls register the listener only once.
     */
    private boolean init;

    private float mCurrentLightValue;

    private float mProximityValue;

    private SensorManager mSensorManager;

    private Sensor mLightSensor;

    private Sensor mProximitySensor;

    /**
     * Private so the only instance comes from getInstance.
     */
    private SensorCollector() {
    }

    public void init(Context context) {
        if (init) {
            return;
        }

        mSensorManager = (SensorManager) context.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        }

        // Set even when no sensor manager was obtained, so a second init will not retry until
        // release is called.
        init = true;
    }

    /**
     * Creates the instance on first use, checking again under the class lock so two threads cannot
     * each create one.
     */
    public static SensorCollector getInstance() {
        if (mSensorCollector == null) {
            synchronized (SensorCollector.class) {
                if (mSensorCollector == null) {
                    mSensorCollector = new SensorCollector();
                }
            }
        }
        return mSensorCollector;
    }

    public void release() {
        if (!init) {
            return;
        }

        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }

        // Dropping the manager makes a later init fetch it again and re-register.
        mSensorManager = null;
        init = false;
    }

    public boolean isInit() {
        return init;
    }

    /**
     * 获取当前环境光感数值
     */
    public float getCurrentLight() {
        return mCurrentLightValue;
    }

    /**
     * 获取接近感应器实时采样的值
     */
    public float getProximityValue() {
        return mProximityValue;
    }

    public float getProximityMaximumRange() {
        // 0 when the device reported no proximity sensor.
        return mProximitySensor == null ? 0f : mProximitySensor.getMaximumRange();
    }

    public float getProximityResolution() {
        return mProximitySensor == null ? 0f : mProximitySensor.getResolution();
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Exceptions are swallowed, so a bad event leaves the previous reading in place.
        try {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {//环境光传感器
                mCurrentLightValue = event.values[0];
            } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {//接近感应
                mProximityValue = event.values[0];
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
