package com.brivitra.app.dianduidian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.adapter.PmuListAdapter;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.utils.IpGetUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.scan.DefaultDiscovery;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PmuDeviceListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared with the adapter through setData, so adding here and then calling
     * notifyDataSetChanged shows a new row.
     */
    private List<PmuInfoBean> pmuList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView show;
    private ImageView iv_scan;
    private PmuListAdapter adapter;
    public ProgressDialogManager mProgressDialogManager;
    /**
     * Probes finished so far, compared with totalNum; the dialog closes only when the two are
     * equal.
     */
    private int finishNum;
    private int totalNum;
    /**
     * The "0" pattern shows the percentage with no decimals.
     */
    private DecimalFormat df = new DecimalFormat("0");
    private boolean isLoggedUser = false;
    /**
     * When the WiFi gateway equals this address, only that gateway host is queried instead of the
     * whole subnet.
     */
    private final static String INV_GATEWAY = "160.190.0.1";//iNV网关

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_list);
        initView();
        // Shown before initData because getDevList may dismiss it at once on a non-WiFi connection
        // or one without an address.
        mProgressDialogManager.show();
        initData();
        initListener();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycle);
        show = findViewById(R.id.show);
        iv_scan = findViewById(R.id.ivScan);
        mProgressDialogManager = new ProgressDialogManager(this);
        mProgressDialogManager.setMessage(Utils.getString(R.string.searching_monitor));
    }

    private void initData() {
        isLoggedUser = getIntent().getBooleanExtra("isLoggedUser", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PmuListAdapter(PmuDeviceListActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's tag carries its PmuInfoBean. Storing it makes it what
                // getCurrentDeviceInfo returns afterwards, which is where PmuDetailActivity reads
                // it.
                PmuInfoBean pmuInfoBean = (PmuInfoBean) v.getTag();
                BrivitraResposity.getInstance().setCurrentDeviceInfo(pmuInfoBean);
                Intent intent;
                intent = new Intent(PmuDeviceListActivity.this, NearMonitorActivity.class);
                startActivity(intent);
            }
        });
        adapter.setData(pmuList);
        recyclerView.setAdapter(adapter);
        getDevList();
    }

    private void getDevList() {
        IpGetUtil.WifiStatus status = IpGetUtil.getIPAddress(this);
        // A null or non-WiFi status ends the search with a toast, and the list and empty view stay
        // as they were.
        if (status == null || status.type != ConnectivityManager.TYPE_WIFI) {
            showShort("当前处于非WiFi网络环境");
            mProgressDialogManager.dismiss();
            return;
        }
        // Without an IP address, the empty view replaces the list.
        if (status.ip == null) {
            show.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            mProgressDialogManager.dismiss();
        } else {
            final String ip = status.ip.substring(0, status.ip.lastIndexOf(".") + 1);
            if (!INV_GATEWAY.equals(status.gateway)) {
                // scan the whole /24 subnet of the phone's address
                totalNum = 253;
                final DefaultDiscovery scanTask = new DefaultDiscovery(mHandler);
                // Passes the phone's own address, then hosts .2 and .254 of its subnet, each
                // converted by getUnsignedLongFromIp.
                scanTask.setNetwork(getUnsignedLongFromIp(status.ip),
                        getUnsignedLongFromIp(ip + "2"), getUnsignedLongFromIp(ip + "254"));
                scanTask.execute();
                // Replaces the dismiss listener so that closing the dialog cancels this scan task,
                // including the automatic close in handleProgress.
                mProgressDialogManager.getProgressDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        scanTask.cancel(true);
                    }
                });
            } else {
                totalNum = 1;
                String gateway = status.gateway.substring(0, status.gateway.lastIndexOf(".") + 1);
                scanDevice(gateway, 1);
            }
        }
    }

    private long getUnsignedLongFromIp(String ip) {
        long result = 0;
        String[] ipAddressInArray = ip.split("\\.");
        for (int i = 3; i >= 0; i--) {
            long ipNum = Long.parseLong(ipAddressInArray[3 - i]);
            result |= ipNum << (i * 8);
        }
        return result;
    }

    /**
     * Bound to the main looper, so messages from the scan task are handled on the UI thread. A
     * message with what 110 carries a host string in obj, which is then queried on port 8484; what
     * 120 only advances the count.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 110) {
                final String ip = "http://" + (String) msg.obj + ":8484";
                BrivitraResposity.getInstance().getMonitorInfo(ip, new BrivitraResposity.CgiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        handleProgress();
                        PmuInfoBean mPmuInfoBean = response.toJavaObject(PmuInfoBean.class);
                        // The full URL is stored here, and PmuDetailActivity later trims it back
                        // to the bare host.
                        mPmuInfoBean.setIpAddr(ip);
                        pmuList.add(mPmuInfoBean);
                        adapter.notifyDataSetChanged();
                        if (pmuList.isEmpty()) {
                            show.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            show.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String code) {
                        handleProgress();
                    }
                });
            } else if (msg.what == 120) {
                handleProgress();
            }
        }
    };


    private void initListener() {
        iv_scan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.ivScan:
                // Clearing the list and zeroing finishNum before getDevList matters. A leftover
                // count would make the equality test in handleProgress hit early or never, leaving
                // the dialog open.
                pmuList.clear();
                adapter.notifyDataSetChanged();
                mProgressDialogManager.setMessage(Utils.getString(R.string.searching_monitor));
                mProgressDialogManager.show();
                finishNum = 0;
                getDevList();
                break;
        }
    }


    private void scanDevice(String ip, int i) {
        // Builds the URL from the prefix and the last octet, so ip must end with a dot.
        final String uri = "http://" + ip + i + ":8484";
        BrivitraResposity.getInstance().getMonitorInfo(uri, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                handleProgress();
                PmuInfoBean mPmuInfoBean = response.toJavaObject(PmuInfoBean.class);
                mPmuInfoBean.setIpAddr(uri);
                pmuList.add(mPmuInfoBean);
                adapter.notifyDataSetChanged();
                if (pmuList.isEmpty()) {
                    show.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    show.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String code) {
                handleProgress();
            }
        });
    }

    /**
     * Called once per finished probe. For example, 50 of 253 gives 19.76, shown as 20%; at 253 of
     * 253 the dialog is dismissed.
     */
    private void handleProgress() {
        finishNum++;
        mProgressDialogManager.setMessage(Utils.getString(R.string.searching_monitor) + df.format(finishNum * 100.f / totalNum) + "%");
        if (finishNum == totalNum) {
            mProgressDialogManager.dismiss();
        }

    }
}
