// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): names the drawable of an icon.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}
