// Stand-in for the AMap location SDK (com.amap.api.location): a platform Location with an error
// code, 0 for a good fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int mErrorCode;

    AMapLocation(Location location, int errorCode) {
        super(location);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
