// Stand-in for the AMap SDK (com.amap.api.maps.model): keeps the my-location mode it is given.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int mType;

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }
}
