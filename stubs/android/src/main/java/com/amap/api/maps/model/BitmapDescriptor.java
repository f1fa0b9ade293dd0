// Stand-in for the AMap SDK (com.amap.api.maps.model): names the drawable of an icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}
