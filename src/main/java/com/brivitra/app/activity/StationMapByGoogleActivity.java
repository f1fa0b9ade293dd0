/*
 * Shows station positions on a Google Map held in a SupportMapFragment. onCreate asks for the map
 * asynchronously. When onMapReady hands it over, the position request is sent, and on success one
 * marker per station is added on the UI thread with the positioning icon. Stations load once per
 * map-ready callback, not on each resume, and markers are only ever added.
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * The activity is its own OnMapReadyCallback, so the map handle reaches getStationsMap only
 * through onMapReady.
 */
public class StationMapByGoogleActivity extends BaseActivity implements OnMapReadyCallback {
    private ImageView ivBack;
    private TextView tv_title;
    private SupportMapFragment mMapView = null;
    private MapPosBean mMapPosBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_map_by_google);
        // The fragment comes from the inflated layout. If R.id.google_map is not a
        // SupportMapFragment, the cast fails, and a null result would throw on the next line.
        mMapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        mMapView.getMapAsync(this);
        mMapView.onResume();
        tv_title = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_titlebar_left);
        initData();
        initListener();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The request starts only once the map exists, so googleMap is non-null when the response
        // callback uses it.
        getStationsMap(googleMap);

    }

    protected void initData() {

        tv_title.setText(Utils.getString(R.string.distribution));
        ivBack.setVisibility(View.VISIBLE);
    }

    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getStationsMap(GoogleMap googleMap) {
        // The stored user id goes to the same position request used by the AMap screen.
        String userId = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().postion(userId, new BaseCall() {

            // Request errors are ignored, and the map stays without markers.
            @Override
            public void onError(ApiRequest request, Exception e) {
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                // A response with a failing status is ignored silently, with no message shown.
                if (module.isSuccess()) {
                    try {
                        mMapPosBean = module.toBean(MapPosBean.class);
                        if (mMapPosBean != null) {
                            // addMarker must run on the UI thread, so the marker loop is posted
                            // there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (mMapPosBean.getData() != null) {
                                        ArrayList<MapPosBean.DataBean> list = mMapPosBean.getData();
                                        for (int i = 0; i < list.size(); i++) {
                                            MarkerOptions marker = new MarkerOptions();
                                            // getWd is passed as the latitude and getJd as the
                                            // longitude.
                                            marker.position(new LatLng(list.get(i).getWd(), list.get(i).getJd()));
                                            marker.title(list.get(i).getStationname());
                                            // A new icon descriptor is created from the resource
                                            // for each station.
                                            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning));

                                            // Nothing removes earlier markers. This is fine only
                                            // because this path runs once per onMapReady.
                                            googleMap.addMarker(marker);
                                        }

                                    }


                                }
                            });

                        }
                    } catch (Exception e) {
                        // Parse failures are only printed, so the map shows no stations.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
