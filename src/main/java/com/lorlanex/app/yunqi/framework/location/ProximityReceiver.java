/*
 * Receives the proximity-alert broadcast that GPSLocation registers and reposts it as an in-range
 * or out-of-range LocationResultEvent on the default EventBus.
 */
package com.lorlanex.app.yunqi.framework.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.elvishew.xlog.XLog;
import com.lorlanex.app.yunqi.framework.comm.DialogSign;
import com.lorlanex.app.yunqi.framework.event.LocationResultEvent;

import de.greenrobot.event.EventBus;

public class ProximityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing entering extra defaults to false, so such a broadcast is reported as out of
        // range.
        boolean isEnter = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false);

        XLog.i("GPSLocation ProximityReceiver onReceive enter="+isEnter);
        //5: 范围内, 4: 超出范围
        EventBus.getDefault().post(new LocationResultEvent(isEnter?DialogSign.AddressStatus.ADDRESS_SUCCESS:
        DialogSign.AddressStatus.ADDRESS_OUT_RANGE));
    }
}
