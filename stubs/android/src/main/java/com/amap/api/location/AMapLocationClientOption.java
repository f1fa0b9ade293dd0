// Stand-in for the AMap location SDK (com.amap.api.location): keeps the options it is given.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean mOnceLocation;
    AMapLocationMode mLocationMode;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
    }

    public void setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
    }
}
