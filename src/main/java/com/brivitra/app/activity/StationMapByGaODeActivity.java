/*
 * Shows station positions on an AMap TextureMapView and centers the camera on a single location
 * fix of the device. onCreate binds the views, passes the saved state to the map view, sets up the
 * map, starts the location client and prepares multi-point overlay options from the positioning
 * icon. Each onResume sends the position request again. On success the parsed stations are posted
 * to the UI thread, where the previous batch of markers is removed and a new batch is added, so
 * markers do not pile up across resumes. The activity's lifecycle methods forward each call to the
 * map view.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.MapPosBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlayOptions;

import java.util.ArrayList;

/**
 * Description 地图
 */
public class StationMapByGaODeActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tv_title;
    /**
     * Default coordinate strings. A successful location fix overwrites them with the device's
     * latitude and longitude.
     */
    private String lat = "31.288732";
    private String lng = "120.461099";

    private MarkerOptions markerOption;
    private UiSettings mUiSettings;
    private AMap aMap = null;
    private TextureMapView mMapView = null;
    private BitmapDescriptor bitmapDescriptor;
    private MultiPointOverlayOptions overlayOptions;

    private MapPosBean mMapPosBean;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Markers from the last successful response. The field is null until the first batch is added,
     * and the next response uses it to remove stale markers.
     */
    private ArrayList<Marker> mStationMarkers;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_map);

        mMapView = findViewById(R.id.m_amap);
        tv_title = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_titlebar_left);
        // The map view must get onCreate with the saved state before initMap calls getMap inside
        // initData.
        mMapView.onCreate(savedInstanceState);
        // Order matters here. initData runs initMap, which sets aMap. The location listener later
        // calls moveCamera on aMap, and initPointOverlay needs the bitmapDescriptor that initData
        // creates.
        initData();
        initListener();
        initLocation();
        initPointOverlay();
    }

    protected void initData() {
        initMap();
        tv_title.setText(Utils.getString(R.string.distribution));
        ivBack.setVisibility(View.VISIBLE);
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.positioning);
    }

    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is fetched only once, so repeated calls reuse the same AMap instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.setMyLocationEnabled(true);    //显示定位层并可触发定位,默认是flase
        mUiSettings = aMap.getUiSettings();    //实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);      // 不显示缩放按钮

    }

    /**
     * 初始化是小黄点方案
     */
    private void initPointOverlay() {
        // If initData has not yet created the icon, no overlay options are built.
        if (bitmapDescriptor == null) {
            return;
        }
        overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(bitmapDescriptor);
        // The anchor (0.5, 0.5) centers the icon on its point instead of hanging it from the
        // icon's bottom edge.
        overlayOptions.anchor(0.5f, 0.5f);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is null if onCreate did not reach initLocation, so the null check keeps
        // teardown from throwing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Stations are fetched on every resume, so the markers refresh when the user comes back to
        // this screen.
        getStationsMap();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    public void getStationsMap() {
        String userId = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().postion(userId, new BaseCall() {

            // Network errors are ignored, and the map keeps any markers already shown.
            @Override
            public void onError(ApiRequest request, Exception e) {
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        // A parse failure throws into the catch below, which only prints the
                        // trace, so no markers change.
                        mMapPosBean = module.toBean(MapPosBean.class);
                        if (mMapPosBean != null) {
                            // The map is changed only on the UI thread, so the markers are built
                            // and swapped inside this Runnable.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (mMapPosBean.getData() != null) {
                                        ArrayList<MapPosBean.DataBean> list = mMapPosBean.getData();

                                        ArrayList<MarkerOptions> options = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            MarkerOptions marker = new MarkerOptions();
                                            // getWd supplies the latitude and getJd the longitude,
                                            // which is the order the LatLng constructor expects.
                                            marker.position(new LatLng(list.get(i).getWd(), list.get(i).getJd()));
                                            marker.title(list.get(i).getStationname());
                                            options.add(marker);

                                        }
                                        // The old batch is cleared before the new one is added.
                                        // Without this, each resume would stack duplicate markers
                                        // on the same stations.
                                        if (mStationMarkers != null) {
                                            for (Marker old : mStationMarkers) {
                                                old.remove();
                                            }
                                        }
                                        // Passing false to addMarkers keeps the camera where the
                                        // location fix put it, rather than moving it to fit the
                                        // new markers.
                                        mStationMarkers = aMap.addMarkers(options, false);

                                    }


                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * With setOnceLocation(true), the client delivers one result and then stops on its own.
     * onDestroy still stops and destroys it.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(new MyLocationListener());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result or a non-zero error code leaves the camera and the default lat/lng
            // untouched.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                return;
            }
            lat = String.valueOf(aMapLocation.getLatitude());
            lng = String.valueOf(aMapLocation.getLongitude());
            // The camera jumps without animation to the fix at zoom level 6.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 6));
        }

    }
}
