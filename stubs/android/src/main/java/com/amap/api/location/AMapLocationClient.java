// Stand-in for the AMap location SDK (com.amap.api.location): when started it reports, once and
// on the main thread, the newest last known location the platform LocationManager has for any
// provider; with none it reports a location with error code 1 (no fix). Once stopped or destroyed
// it reports nothing.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context mContext;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mStarted = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                Location last = null;
                for (String provider : lm.getAllProviders()) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (last == null || l.getTime() > last.getTime())) {
                        last = l;
                    }
                }
                AMapLocation location = last != null ? new AMapLocation(last, 0)
                        : new AMapLocation(new Location(LocationManager.GPS_PROVIDER), 1);
                mListener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }
}
