/*
 * Runs a two-step time check whose outcome is shown as two rows of result icons. On start the
 * activity reads a "host" extra and sends a GET to host + "/netstate.cgi" through OkHttp. The
 * callbacks run off the main thread, so every view change is posted with runOnUiThread. A JSON
 * reply whose "res" is "1" marks the first row successful and ends the flow. Any other "res" marks
 * that row failed and passes the reply's "sign" to checkWifiTime, which reveals the second row and
 * calls HttpApi.checkTime with the current device's psn. Transport errors, non-2xx codes and
 * unparsable bodies mark the first row failed and show a read error.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeToolActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private LinearLayout ll_line2;
    /**
     * Result icon for the device step; it is set to either the success or the fail drawable.
     * tv_line2 plays the same role for the cloud step.
     */
    private ImageView tv_line1;
    private ImageView tv_line2;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * Base URL from the intent, to which "/netstate.cgi" is appended. It must carry an http or
     * https scheme, because OkHttp's Request.Builder.url rejects any other string with
     * IllegalArgumentException.
     */
    private String host;
    /**
     * Written on OkHttp's worker thread and read inside the runnable posted to the UI thread,
     * which is how the parsed reply crosses threads.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes tv_title and starts the
        // request that shows mProgressDialogManager, both of which initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_tool);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }

    private void initView() {
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        tv_title = findViewById(R.id.tv_title);
        ll_line2 = findViewById(R.id.ll_line2);
        tv_line1 = findViewById(R.id.tv_line1);
        tv_line2 = findViewById(R.id.tv_line2);
        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.syn_time_tool_menu));
        host = getIntent().getStringExtra("host");
        checkDeviceTime();
    }


    private void checkDeviceTime(){
        // Every branch below dismisses this dialog. On the retry path it is shown again by
        // checkWifiTime.
        mProgressDialogManager.show();
        // A new client is built for each check. enqueue returns at once and delivers the result on
        // a background thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(host + "/netstate.cgi").build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogManager.dismiss();
                        tv_line1.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_fail));
                        showShort(Utils.getString(R.string.read_error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    try {
                        // The body can be read only once, so it is parsed here on the worker
                        // thread and kept in jsonObject for the UI runnable.
                        jsonObject = new JSONObject(response.body().string());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (jsonObject != null){
                                    try {
                                        // getString throws when a key is missing, so "sign" is
                                        // required even when "res" is "1". A reply of {"res":"1"}
                                        // lands in the catch below and shows a read error. Numbers
                                        // are coerced to text, so {"res":1,"sign":"ab"} still
                                        // counts as success.
                                        String res = jsonObject.getString("res");
                                        String sign = jsonObject.getString("sign");
                                        if ("1".equalsIgnoreCase(res)){
                                            tv_line1.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_success));
                                            showShort(Utils.getString(R.string.device_syn_time_success));
                                            mProgressDialogManager.dismiss();
                                        } else {
                                            tv_line1.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_fail));
                                            mProgressDialogManager.dismiss();
                                            // Example: {"res":"0","sign":"ab"} marks row one
                                            // failed and calls checkWifiTime("ab"). The dialog is
                                            // dismissed first because checkWifiTime shows it again
                                            // with a new message.
                                            checkWifiTime(sign);
                                        }
                                    } catch (JSONException e) {
                                        mProgressDialogManager.dismiss();
                                        showShort(Utils.getString(R.string.read_error));
                                        tv_line1.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_fail));
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                    } catch (JSONException e) {
                        // Reached when the 2xx body is not a JSON object, for instance an HTML
                        // page.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialogManager.dismiss();
                                showShort(Utils.getString(R.string.read_error));
                                tv_line1.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_fail));
                            }
                        });
                    }
                } else {
                    // The body is not consumed on this path, so closing the response releases the
                    // connection.
                    response.close();
                    // A refused request ends like one that could not be sent.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }
    /**
     * Runs on the UI thread, since it is called from the response runnable. The second row is
     * revealed only here, so it stays hidden when the device step succeeds. A current device must
     * be set in BrivitraResposity to supply the psn.
     */
    private void checkWifiTime(String sign){
        // The two strings are joined with a line break, so the dialog shows two lines while the
        // cloud request runs.
        mProgressDialogManager.setMessage(Utils.getString(R.string.device_syn_time_failed) + "\n" + Utils.getString(R.string.phone_syn_time_with_cloud));
        mProgressDialogManager.show();
        ll_line2.setVisibility(View.VISIBLE);
        String psn = BrivitraResposity.getInstance().getCurrentDeviceInfo().getPsn();
        // The thread that HttpApi calls back on is not fixed here, so both handlers post their
        // view changes to the UI thread.
        HttpApi.getInstance().checkTime(psn, sign, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogManager.dismiss();
                        tv_line2.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_fail));
                        showShort(Utils.getString(R.string.cloud_syn_time_failed));
                    }
                });
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {

                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The second row is marked successful whenever this callback fires; the
                        // ApiResponse argument is not read here.
                        tv_line2.setImageDrawable(Utils.getDrawalbe(R.drawable.syn_time_success));
                        showShort(Utils.getString(R.string.cloud_syn_time_success));
                        mProgressDialogManager.dismiss();
                    }
                });
            }
        });
    }
}
