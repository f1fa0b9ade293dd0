/*
 * Shows an AMap map centred on the device location and lets the user drop a marker by tapping.
 * setUpMap turns on the location layer and controls, and the location listener moves the camera to
 * each fix. A tap clears the map, places the map_new marker there and shows its coordinates in a
 * toast. The lifecycle overrides pass each callback on to the MapView, which needs them to manage
 * its rendering.
 */
package com.brivitra.app.activity;

import android.location.Location;
import android.os.Bundle;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.utils.ToastUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class ChoosePointOnGaodeMapActivity extends BaseActivity implements AMap.OnMapClickListener {
    private MapView mMapView = null;
    private AMap aMap = null;

    UiSettings uiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_map_ongaode_layout);
        mMapView = (MapView) this.findViewById(R.id.map);
        // The MapView has to receive onCreate with the saved state before setUpMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        setUpMap();
    }

    private void setUpMap() {
        aMap = mMapView.getMap();
        uiSettings = aMap.getUiSettings();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // locate once
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        uiSettings.setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);

        //比例缩放
        uiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(true);

        // 设置显示界面停留时显示的缩放
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        // 室内地图
        aMap.showIndoorMap(true);

        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                latitude = location.getLatitude(); // 纬度
                longtitude = location.getLongitude();
                // A fix writes the same fields a tap writes, so those fields hold whichever point
                // came last, and the camera follows the fix even if a marker was tapped before.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longtitude)));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    double latitude;
    double longtitude;


    @Override
    public void onMapClick(LatLng latLng) {
        // clear removes every marker and overlay first, so only one tapped marker is on the map at
        // a time.
        aMap.clear();
        latitude = latLng.latitude;
        longtitude = latLng.longitude;
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(
                BitmapDescriptorFactory.fromResource(R.drawable.map_new));
        markerOption.position(latLng);
        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        ToastUtil.showMessage(this, String.valueOf("纬度：" + latitude + "\n经度：" + longtitude));
    }
}
