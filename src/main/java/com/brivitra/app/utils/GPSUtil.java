/*
 * Asks the system LocationManager whether location is switched on, and counts either the GPS
 * provider or the network provider as enough.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务开关状态
 */
public class GPSUtil {

    /**
     * GPS 或网络定位任一打开即为 true
     */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
