/*
 * Shows two Wi-Fi readings: the network name and signal strength of the phone's connection, and
 * those reported by a device at the host URL passed in the intent. The phone values come
 * synchronously from WifiSupport in getWIFISSID. checkWifi issues an asynchronous OkHttp GET to
 * host + "/netstate.cgi" and fills the device fields from the JSON keys "sid" and "srh". A
 * progress dialog covers the request and is dismissed on every outcome.
 */
package com.brivitra.app.dianduidian.activity;

import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.WifiSupport;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiToolActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private TextView inv_wifi;
    private TextView inv_srh;
    private TextView mobile_wifi;
    private TextView mobile_srh;
    /**
     * Base URL of the device from the "host" intent extra. It needs an http or https scheme,
     * because Request.Builder.url throws IllegalArgumentException otherwise, including for a null
     * extra, which becomes "null/netstate.cgi".
     */
    private String host;
    /**
     * Holds the parsed reply so the Runnable posted to the UI thread can read it; each successful
     * response replaces it.
     */
    private JSONObject jsonObject;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_tool);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back arrow is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }

    private void initView() {
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        inv_wifi = (TextView) findViewById(R.id.inv_wifi);
        inv_srh = (TextView) findViewById(R.id.inv_srh);
        mobile_wifi = (TextView) findViewById(R.id.mobile_wifi);
        mobile_srh = (TextView) findViewById(R.id.mobile_srh);
        // The dialog manager is created here, so initView must run before initData, whose
        // checkWifi shows the dialog.
        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.wifi_tool_menu));
        host = getIntent().getStringExtra("host");
        getWIFISSID();
        checkWifi();
    }

    /**
     * 网络请求获取网络状态信息
     */
    private void checkWifi() {
        mProgressDialogManager.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        // 创建一个Request ，并指定get方式
        Request request = new Request.Builder()
                .get()
                .url(host + "/netstate.cgi")
                .build();
        // 通过Request 对象，创建一个Call对象，并进行执行
        Call call = okHttpClient.newCall(request);

        // enqueue runs the request on an OkHttp worker thread, so the view changes in the response
        // path are posted with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.read_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // 得到json对象
                        jsonObject = new JSONObject(response.body().string());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (jsonObject != null) {
                                    try {
                                        //解析出wifi的名字和信号强度
                                        String sid = jsonObject.getString("sid");
                                        String srh = jsonObject.getString("srh");
                                        inv_wifi.setText(sid);
                                        inv_srh.setText(srh);
                                        mProgressDialogManager.dismiss();
                                    } catch (JSONException e) {
                                        mProgressDialogManager.dismiss();
                                        showShort(Utils.getString(R.string.read_error));
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialogManager.dismiss();
                                showShort(Utils.getString(R.string.read_error));
                            }
                        });
                    }
                } else {
                    // The unsuccessful body is closed because it is never read.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialogManager.dismiss();
                            showShort(Utils.getString(R.string.read_error));
                        }
                    });
                }
            }
        });
    }

    /**
     * 此方法获取手机当前连接的wifi名字和信号强度
     */
    public void getWIFISSID() {
        WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(this);
        String ssid = "尚未连接Wifi";
        if (wifiInfo != null) {
            // Before API 19 the SSID is shown as returned; from 19 on every double quote is
            // stripped, so a value "Home" wrapped in quotes displays as Home.
            if (Build.VERSION.SDK_INT < 19) {
                ssid = wifiInfo.getSSID();
            } else {
                ssid = wifiInfo.getSSID().replace("\"", "");
            }
            int rssi = wifiInfo.getRssi();
            // RSSI is in dBm, e.g. -55. When there is no connection, this view keeps its layout
            // text and only the name gets the placeholder.
            mobile_srh.setText("" + rssi);
        }
        mobile_wifi.setText(ssid);
    }
}
