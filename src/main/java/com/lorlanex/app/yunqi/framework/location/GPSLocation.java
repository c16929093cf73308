/*
 * Watches the device position against a circular target area and posts LocationResultEvent status
 * codes on the default EventBus. The constructor converts the given coordinates from BD-09 to
 * WGS-84 through GpsUtils. initLocationManager then either posts ADDRESS_CLOSED when the GPS
 * provider is off, or picks a provider and builds the target Location. startLocation, called after
 * construction, seeds the listener with the last known fix, registers a proximity alert that fires
 * ProximityReceiver, and subscribes to periodic updates. Each fix is measured against the target
 * on an RxJava io thread, and stopLocation removes the alert and updates and disposes the latest
 * geocoding job.
 */
package com.lorlanex.app.yunqi.framework.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.lorlanex.app.yunqi.framework.comm.DialogSign;
import com.lorlanex.app.yunqi.framework.event.LocationResultEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GPSLocation {
    public static final String TAG = GPSLocation.class.getSimpleName();
    /**
     * Target coordinates after conversion to WGS-84; both the proximity alert and the target
     * Location are built from these values, not from the raw constructor arguments.
     */
    private final double mLatitude;
    private final double mLongitude;
    /**
     * Radius in metres: it is compared against Location.distanceTo, which returns metres, and is
     * passed unchanged to addProximityAlert.
     */
    private final float mRadius;

    private final Context mContext;

    private LocationManager mLocationManager;

    /**
     * Stays null when GPS was off at construction, or when no enabled provider matches the
     * criteria; startLocation retries the selection in that case.
     */
    private String mBestProvider;

    /**
     * Created only in getBestProviders, so it remains null until a provider selection has run.
     */
    private MyLocationListener myLocationListener;

    //目标位置
    private Location mTargetLocation;
    /**
     * Created right after the listener in getBestProviders, so it is already set before any fix
     * can reach onLocationChanged.
     */
    Geocoder geocoder;
    /**
     * Holds only the most recent geocoding subscription; each new fix overwrites it, so
     * stopLocation can dispose only the latest one.
     */
    private Disposable mDisposable;

    public GPSLocation(Context context, float latitude, float longitude, float radius) {
        mContext = context;
        // Fixes from LocationManager are in WGS-84, so the BD-09 input is converted first, or
        // every distance would include the map offset.
        double[] wgs84 = GpsUtils.bd09_wgs84(latitude, longitude);
        mLatitude = wgs84[0];
        mLongitude = wgs84[1];
        mRadius = radius;
        // Must run after the target coordinates are assigned, because generateTargetLocation reads
        // mLatitude and mLongitude.
        initLocationManager();
        XLog.i(TAG+" latitude="+mLatitude+" longitude="+mLongitude+" radius="+radius);
    }

    //是否开启了GPS
    private boolean isGpsAble() {
        // Only the GPS provider is checked, even though the provider chosen later may be a
        // different one; every start path still requires GPS to be on.
        boolean gps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//gps定位
        return gps;
    }

    private void openGPS2() {
        Intent GPSIntent = new Intent();
        GPSIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        GPSIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(GPSIntent);
    }

    private void initLocationManager() {
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启
        if (!isGpsAble()) {
            // With GPS off, no provider, listener, geocoder or target is created here;
            // startLocation fills them in later if GPS has been switched on by then.
            Toast.makeText(mContext.getApplicationContext(), "当前定位服务不可用,请打开GPS", Toast.LENGTH_LONG).show();
            //2: GPS不可用
            LocationResultEvent locationResultEvent = new LocationResultEvent(DialogSign.AddressStatus.ADDRESS_CLOSED);
            EventBus.getDefault().post(locationResultEvent);
        } else {
            getBestProviders();
            generateTargetLocation();
        }
    }

    private void getBestProviders() {
        // The enabled providers are only logged here; the actual choice is left to getBestProvider
        // below.
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            Log.i(TAG, "定位方式:" + provider);
        }

        //创建定位策略
        Criteria criteria = new Criteria();
        // Coarse accuracy and low power allow getBestProvider to return a non-GPS provider, such
        // as the network provider, when one is enabled.
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);  //设置水平位置精度
        criteria.setAltitudeRequired(false);  //是否要求海拔
        criteria.setBearingRequired(false); //是否需要方向信息
        criteria.setSpeedRequired(false);  //true-需要速度相关 false-不需要速度相关
        criteria.setCostAllowed(true); // 是否允许付费
        criteria.setPowerRequirement(Criteria.POWER_LOW);  //设置对电量的需求
        //通过定位策略实例化定位提供者
        mBestProvider = mLocationManager.getBestProvider(criteria, true); //true-只返回当前可用的定位提供者
        //创建监听器
        myLocationListener = new MyLocationListener();
        // mBestProvider is null at this point if no enabled provider satisfies the criteria.
        Log.w(TAG, "定位的provider:" + mBestProvider);
        geocoder = new Geocoder(mContext);
    }

    private void generateTargetLocation() {
        // The empty provider name is enough because this Location serves only as the reference
        // point for distanceTo and is never a real fix.
        mTargetLocation = new Location("");
        mTargetLocation.setLatitude(mLatitude);
        mTargetLocation.setLongitude(mLongitude);
    }

    public void startLocation() {
        // Either fine or coarse permission lets the method continue; with neither, nothing is
        // registered and no status event is posted.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mContext, "请授予定位权限并开启定位功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // Covers the case where GPS was off at construction: the provider, listener, geocoder and
        // target are created now instead.
        if (isGpsAble() && mBestProvider == null) {
            getBestProviders();
            generateTargetLocation();
        }
        //直接获取坐标
        if (isGpsAble() && mBestProvider != null && mLocationManager.isProviderEnabled(mBestProvider)) {
            // The steps below run only with GPS on and the chosen provider enabled, otherwise the
            // call does nothing. Updates are requested every 10000 ms with no distance threshold.
            Log.d(TAG, "startLocation: ");
            // A cached fix, if present, is fed straight into the listener, so an in-range or
            // out-of-range event can be posted before the first live update arrives.
            Location location = mLocationManager.getLastKnownLocation(mBestProvider); //直接获取最后的坐标
            if (null != location) {
                String latitude = "Latitude:" + location.getLatitude();
                String longitude = "Longitude:" + location.getLongitude();
                Log.w(TAG, "getLastKnownLocation:" + latitude + "-" + longitude);
                if (null != myLocationListener) {
                    myLocationListener.onLocationChanged(location);
                }
            }

            //注册ProximityReceiver
            Intent intent = new Intent(mContext, ProximityReceiver.class);
            // Request code 0 plus the receiver Intent identify this PendingIntent, and
            // stopLocation rebuilds the same pair to find it. FLAG_UPDATE_CURRENT reuses any
            // existing match, and the alert's expiration of -1 keeps it active until removed.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //注册接近警报
            mLocationManager.addProximityAlert(mLatitude, mLongitude, mRadius, -1, pendingIntent);

            /**
             * minTime-为0时不作为时间间隔的判断依据
             * minDistance-为0时，不作为距离间隔的判断依据
             */
            mLocationManager.requestLocationUpdates(mBestProvider, 10000, 0, myLocationListener);
        }
    }


    /**
     * Turns each fix into an in-range or out-of-range event, and reports changes to its own
     * provider as open or closed events.
     */
    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Runs on an io thread because Geocoder.getFromLocation blocks, which also means the
            // range events are posted from that background thread. The resulting string reaches
            // the main thread, where the consumer does nothing with it.
            mDisposable = Observable.just(location).map(new Function<Location, String>() {
                @Override
                public String apply( Location location) throws Exception {
                    List<Address> addresses = new ArrayList<>();
                    // distanceTo returns metres between the fix and the WGS-84 target. For
                    // example, 120 m with mRadius 100 posts out-of-range, while a distance exactly
                    // equal to the radius counts as in range.
                    float distance = location.distanceTo(mTargetLocation);
                    Log.w(TAG, "onLocationChanged distance=" + distance + "," + location.getLatitude() + "---" + location.getLongitude());
                    if (distance > mRadius) {
                        //4: 超出范围
                        LocationResultEvent resultEvent = new LocationResultEvent(DialogSign.AddressStatus.ADDRESS_OUT_RANGE);
                        EventBus.getDefault().post(resultEvent);
                    } else {
                        //5: 范围内
                        LocationResultEvent resultEvent = new LocationResultEvent(DialogSign.AddressStatus.ADDRESS_SUCCESS);
                        EventBus.getDefault().post(resultEvent);
                    }
                    // An IOException is only printed, which leaves the list empty, so the method
                    // then returns an empty string.
                    try {
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1); //解析经纬度
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // At most one result is requested, and each of its lines overwrites
                    // addressLine, so the last address line is the one returned.
                    String addressLine = "";
                    for (Address address : addresses) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(address.getCountryName() + "--").append(address.getAdminArea() + "--").append(address.getLocality() + "--").append(address.getSubLocality() + "--").
                                append(address.getFeatureName() + "--").append("纬度=" + address.getLatitude() + "--").append("经度=" + address.getLongitude() + "");
                        Log.d(TAG, sb.toString());
                        // Reads lines until getAddressLine returns null, which happens past the
                        // last valid line index.
                        for (int i = 0; address.getAddressLine(i) != null; i++) {

                            String addressLine_i = address.getAddressLine(i);
                            addressLine = addressLine_i;
                            Log.i(TAG, "addressLine=====" + addressLine_i);
                        }
                    }

                    return addressLine;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String address) throws Exception {
                }
            });
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Status changes are only logged and post no event.
            Log.w(TAG, "onStatusChanged=" + status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.w(TAG, "onProviderEnabled provider=" + provider);
            //3: GPS可用
            LocationResultEvent resultEvent = new LocationResultEvent(DialogSign.AddressStatus.ADDRESS_OPEN);
            EventBus.getDefault().post(resultEvent);

        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.w(TAG, "onProviderDisabled provider=" + provider);
            //2: GPS不可用
            LocationResultEvent resultEvent = new LocationResultEvent(DialogSign.AddressStatus.ADDRESS_CLOSED);
            EventBus.getDefault().post(resultEvent);
        }
    }

    /**
     * If no listener was ever created, no updates are removed.
     */
    public void stopLocation() {
        Log.d(TAG, "stopLocation: ");
        // FLAG_NO_CREATE returns the PendingIntent registered in startLocation, or null when none
        // exists, so no new one is created just to remove it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, ProximityReceiver.class), PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            mLocationManager.removeProximityAlert(pendingIntent);
        }
        if (myLocationListener != null) {
            mLocationManager.removeUpdates(myLocationListener);
        }
        // Disposing the latest subscription stops a pending lookup from delivering its string to
        // the main thread.
        if (mDisposable !=null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void getLocation() {
        //存储地址的集合
        List<Address> addresses = new ArrayList<>();
        //地理编码器对象
        final Geocoder geocoder = new Geocoder(mContext);

        //地名转换成经纬度的方法：
        try {
            addresses = geocoder.getFromLocationName("示例市示例路1号", 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (Address address : addresses) {
            StringBuilder sb = new StringBuilder();
            sb.append(address.getCountryName() + "--").append(address.getAdminArea() + "--").append(address.getLocality() + "--").append(address.getSubLocality() + "--").
                    append(address.getFeatureName() + "--").append("纬度=" + address.getLatitude() + "--").append("经度=" + address.getLongitude() + "--");
            Log.d(TAG, sb.toString());
            for (int i = 0; address.getAddressLine(i) != null; i++) {

                String addressLine = address.getAddressLine(i);
                Log.d(TAG, "best addressLine=====" + addressLine);
            }
        }
    }
}
