/*
 * Checks whether a device reaches the cloud over MQTT and shows the result as a status icon.
 * getMqttStatus asks the device's own HTTP server for its cloud state. If that state is not "0",
 * the check goes on through getDevInfo (the device's stored credentials), then getDevCloud (the
 * cloud's record for the Intent's serial), then connectMQTT (a test login). The progress dialog is
 * shown once at the start and is only dismissed by the step that ends the chain. Every step ends
 * in either connectSuccess/connectFail or a failure toast.
 */
package com.brivitra.app.dianduidian.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiCallback;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.DeviceInfoBean;
import com.brivitra.app.databinding.ActivityMqttToolBinding;
import com.brivitra.app.https.ALUtils;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.MQTTConnect;
import com.brivitra.app.utils.ToastUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linksdk.tools.AError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MqttToolActivity extends BaseActivity {

    private ActivityMqttToolBinding binding;
    /**
     * host is used as a URL prefix and the CGI paths are appended directly, so it needs a scheme
     * and no trailing slash. psn is the serial passed in by the caller.
     */
    private String host, psn;
    private OkHttpClient client = new OkHttpClient();
    /**
     * Stays visible across getDevInfo and getDevCloud, since only a terminal branch dismisses it.
     */
    private ProgressDialogManager progressDialog;


    @SuppressLint("LogNotTimber")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mqtt_tool);
        progressDialog = new ProgressDialogManager(this);

        host = getIntent().getStringExtra("host");
        psn = getIntent().getStringExtra("psn");



        // Nothing else in this class calls this, so the check runs once per activity creation.
        getMqttStatus();


    }

    private void connectSuccess()
    {
        // Callers include OkHttp enqueue callbacks, which run on a background thread, so the view
        // change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.ivStatus.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_success));

            }
        });

    }

    private void connectFail()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.ivStatus.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_fail));

            }
        });

    }


    private void getMqttStatus()
    {
        //获取MQTT 连接状态
        progressDialog.show();
        // OkHttp's url() rejects strings without an http or https scheme, so host must carry one.
        Request request = new Request.Builder().get().url(host + "/cloud.cgi").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                showConnectFailed();

            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply ends the chain as a failure. The unread body is closed to
                // release the connection.
                if (!response.isSuccessful()) {
                    response.close();
                    progressDialog.dismiss();
                    showConnectFailed();
                    return;
                }

                try {
                    // Only an IOException from reading the body is caught here.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body().string());
                    String cld = jsonObject.getString("cld");
                    Log.e("zyq", "device connect status == " + cld);
                    // "0" means the device already reports a working cloud link, so the chain
                    // stops with success. Any other value goes on to compare credentials.
                    if(cld.equals("0"))
                    {
                        progressDialog.dismiss();
                        connectSuccess();
                        showShort(Utils.getString(R.string.mqtt_connect_ok));

                    }
                    else
                    {
                        //获取设备信息
                        getDevInfo();
                    }

                } catch (IOException e) {
                    progressDialog.dismiss();
                    showLong(Utils.getString(R.string.connect_failed));
                    e.printStackTrace();
                }

            }
        });
    }

    private void getDevInfo()
    {
        // Second request on the same client. The dialog from getMqttStatus is still showing.
        Request request = new Request.Builder().get().url(host + "/getdev.cgi").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                showConnectFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    progressDialog.dismiss();
                    showConnectFailed();
                    return;
                }
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // Later passed to connectMQTT in this order: pdk as productKey, psn as
                    // deviceName, pds as deviceSecret.
                    String pdk = jsonObject.getString("pdk");
                    // This local psn is the serial reported by the device and shadows the field
                    // taken from the Intent.
                    String psn = jsonObject.getString("psn");
                    String pds = jsonObject.getString("pds");
                    Log.e("zyq", "device Info == pdk: " + pdk + ", psn: " + psn);



                    getDevCloud(pdk,psn,pds);


                } catch (IOException e) {
                    showShort(Utils.getString(R.string.connect_failed));
                    progressDialog.dismiss();
                    e.printStackTrace();

                }

            }
        });

    }

    /**
     * The cloud lookup below uses the field this.psn, not the psn parameter. The parameters are
     * only used for the comparison and the MQTT login.
     */
    private void getDevCloud(String pdk,String psn,String pds)
    {
        //获取云端连接信息
        HttpApi.getInstance().getDevFromClond(this.psn, sn2reg(this.psn), new ApiCallback() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                showConnectFailed();
                progressDialog.dismiss();
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onResponse(ApiRequest apiRequest, ApiResponse apiResponse) {
                try {
                    // The cloud reply is parsed into DeviceInfoBean. Its product key and secret
                    // must both equal the device's pdk and pds to go on.
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(ALUtils.getResultString(apiResponse), DeviceInfoBean.class);
                    Log.e("zyq","cloud Info == pdk: " + deviceInfoBean.getProductKey());
                    //判断pdk，pds是否一致
                    if(deviceInfoBean.getProductKey().equals(pdk) && deviceInfoBean.getDeviceSecret().equals(pds))
                    {
                        //连接 MQTT
                        connectMQTT(pdk, psn, pds);
                    }
                    else
                    {
                        // On a mismatch no MQTT attempt is made. The dialog, icon and toast are
                        // updated on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressDialog.dismiss();
                                connectFail();
                                ToastUtil.showMessage(mContext,Utils.getString(R.string.mqtt_device_param_error), 1);

                            }
                        });
                    }


                } catch (IOException e ) {
                    progressDialog.dismiss();
                    showConnectFailed();
                    e.printStackTrace();
                }

            }
        });

    }

    private void connectMQTT(String productKey, String deviceName, String deviceSecret)
    {
        MQTTConnect.connectMQTT(mContext, productKey, deviceName, deviceSecret, new ILinkKitConnectListener() {
            @Override
            public void onError(AError aError) {
                progressDialog.dismiss();
                connectFail();
                ToastUtil.showMessage(mContext,Utils.getString(R.string.mqtt_connect_failed), 1);
            }

            @Override
            public void onInitDone(Object o) {
                progressDialog.dismiss();
                connectSuccess();
                // As soon as init completes the link is closed again, so this connection only
                // serves as a test.
                MQTTConnect.disconnectMQTT();
                ToastUtil.showMessage(mContext,Utils.getString(R.string.mqtt_connect_ok), 1);
            }
        });


    }


    /**
     * Derives a 17-byte string from the serial. Each of the first 10 or 12 bytes becomes 79 minus
     * the low four bits of the character, and the rest are ANDs of those.
     */
    private String sn2reg(String psn) {
        if (psn == null) {
            return null;
        }
        byte[] bytes = psn.getBytes();
        byte[] reg = new byte[17];
        // Exactly 10 characters use the 10-byte branch. Any other length takes the else branch,
        // which reads 12 bytes, so the serial needs at least 12 bytes there.
        if (psn.length() == 10) {
            for (int i = 0; i < 10; i++) {
                // For an ASCII byte with low nibble n, x|0xf0 is 240+n, ~ gives -241-n, +64 gives
                // -177-n, and &0xff gives 79-n. So '5' (n=5) becomes 74 'J' and '0' becomes 79
                // 'O'.
                reg[i] = (byte) ((~(bytes[i] | 0xf0) + 64) & 0xff);
            }
            for (int i = 10; i < 16; i++) {
                // Fills positions 10 to 15 from earlier results, e.g. reg[10] = reg[2] & reg[4]
                // and reg[15] = reg[7] & reg[9]. With 'O' (0x4F) and 'J' (0x4A) this gives 0x4A.
                reg[i] = (byte) (reg[i - 8] & reg[i - 6]);
            }
            // reg[16] is never written, so the string always ends with a zero character and has 17
            // characters.
            return new String(reg);
        } else {
            for (int i = 0; i < 12; i++) {
                reg[i] = (byte) ((~(bytes[i] | 0xf0) + 64) & 0xff);
            }
            for (int i = 12; i < 16; i++) {
                // Here reg[12] = reg[2] & reg[8] up to reg[15] = reg[5] & reg[11]. reg[16] again
                // stays zero.
                reg[i] = (byte) (reg[i - 10] & reg[i - 4]);

            }
            return new String(reg);
        }
    }


}
