/*
 * Shows a vertical list of a station's devices and opens a per-device web page when a row is
 * tapped. onCreate builds the views, reads the station id from the launching intent, sets the
 * listeners and then requests the device list. The response callback stores the rows in mListBeans
 * and hands them to the adapter. The click listener reads the same list by position to get the
 * serial number it passes on.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.DepositAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.OnItemClickListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class DepositActivity extends BaseActivity {

    private RecyclerView recDevList;
    private DepositAdapter mDepositAdapter;
    /**
     * Rows from the last successful response; the click handler indexes it with the adapter
     * position, so it must be the same list the adapter was given.
     */
    private List<DeviceListBean.DataBean.ListBean> mListBeans;
    private ImageView ivBack;
    private TextView tvTital;
    private String stationID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);

        // Order matters: initData writes into tvTital, which initView looks up, and getDeviceList
        // sends stationID, which initData sets.
        initView();
        initData();
        initListener();
        getDeviceList();
    }

    private void initView() {
        recDevList = findViewById(R.id.recDevList);
        tvTital = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_titlebar_left);
        mDepositAdapter = new DepositAdapter(mContext);
        recDevList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recDevList.setAdapter(mDepositAdapter);
    }

    private void initData() {
        Intent intent = getIntent();
        // Station id sent with the request; null if the launcher supplied no "stationID" extra.
        stationID = intent.getStringExtra("stationID");
        tvTital.setText(Utils.getString(R.string.flow_manage));
    }

    private void initListener() {
        mDepositAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(mContext, DepositWebViewActivity.class);
                intent.putExtra("sn", mListBeans.get(position).getDevno());
                startActivity(intent);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getDeviceList() {
        // Sends the user id stored under the key "-1", the station id and the localized language
        // string; the callback may arrive off the main thread.
        HttpApi.getInstance().devicelist(SPUtil.getInstance().getString("-1"), stationID, Utils.getString(R.string.language), new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {
                if (callBackModule.isSuccess()) {

                    try {
                        DeviceListBean bean = callBackModule.toBean(DeviceListBean.class);
                        mListBeans = bean.getData().getList();
                        // The adapter gets the new list here, while the redraw below is posted to
                        // the UI thread because views may only be touched there.
                        mDepositAdapter.setData(mListBeans);
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDepositAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        // A parse failure or an unexpected body shape is logged here, and the
                        // adapter keeps its previous rows.
                        e.printStackTrace();
                    }
                }

            }

            // Transport failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });

    }
}
