/*
 * Lists the inverters reported by the monitor and lets the user start a scan that refreshes that
 * list every ten seconds until it is cancelled. On monitors that are not a new version, it also
 * toggles the setting tied to checkMultiple. onCreate runs initView, initData and initListener in
 * that order. initData builds the empty list and adapter, fetches the current setting for older
 * monitors, then loads the list once. Starting a scan shows a blocking dialog and schedules a
 * timer whose task posts to scanHander, which reloads the list; the dialog's button cancels the
 * task and asks the monitor to stop.
 */
package com.brivitra.app.dianduidian.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.adapter.ControlListAdapterScanInv;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.InvInfoBean;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScanInvListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private CheckBox checkMultiple;
    private ListView listView;
    private ImageView iv_scan;

    /**
     * Backing list for the adapter; getInv replaces it with the list from the response, so the
     * adapter is handed the new reference each time.
     */
    private List<InvInfoBean.InvBean> data;

    private ControlListAdapterScanInv adapter;
    private ProgressDialogManager mProgressDialogManager;
    private Dialog mCooldownDialog;
    private RelativeLayout rlMulti;
    private Timer timer;
    private TimerTask task;
    /**
     * "1" or "0" for the checkMultiple setting; seeded from the "cnt" intent extra and overwritten
     * by getDev's response and by each checkbox tap.
     */
    private String cnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_inv_list);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        checkMultiple.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.checkMultiple:
                // The checkbox has already flipped when the click arrives, so setInvcnt sends its
                // new state.
                setInvcnt();
                break;
            case R.id.ivScan:
                setStartScan();
                break;
        }
    }

    private void setStartScan() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().scanInverter(true, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialogManager.dismiss();
                // The dialog and timer start only after the monitor accepts the scan request; on
                // failure nothing is scheduled.
                initShowCooldown();
                initTimer();
                // First refresh after ten seconds, then every ten seconds; the task runs on the
                // timer's daemon thread, so it only posts a message.
                timer.schedule(task,10000,10000);
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                showShort(getString(R.string.scan_fail));
            }
        });
    }

    private void initTimer() {
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                //需要做的事:发送消息
                scanHander.sendEmptyMessage(0);
            }
        };
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * the adapter; each message triggers one refresh whatever its content.
     */
    Handler scanHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Clearing before getInv leaves the list empty until the response arrives, and still
            // empty if the request fails or reports zero inverters.
            data.clear();
            adapter.setDate(data);
            adapter.notifyDataSetChanged();
            getInv();
        }
    };

    private void setStopScan() {
        BrivitraResposity.getInstance().scanInverter(false, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {

            }

            @Override
            public void onFail(String error) {
                showShort(getString(R.string.setting_error));
            }
        });
    }

    private void initShowCooldown() {
        mCooldownDialog = new Dialog(mContext, R.style.MyDialog);
        mCooldownDialog.setCanceledOnTouchOutside(false);
        mCooldownDialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.dialog_show_msg, null);
        TextView cooling_down = (TextView) dialog.findViewById(R.id.title);
        cooling_down.setText(Utils.getString(R.string.searching_monitor));
        Button mCancel = (Button) dialog.findViewById(R.id.confirm);
        // The same fixed label is used for the button and for the toast shown on cancel.
        mCancel.setText("取消扫描");
        mCooldownDialog.setContentView(dialog);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShort("取消扫描");
                mCooldownDialog.dismiss();
                // The task is cancelled before the stop request, so refreshes end even if that
                // request fails.
                task.cancel();
                //取消扫描
                setStopScan();
            }
        });

        mCooldownDialog.show();
    }

    private void setInvcnt() {
        mProgressDialogManager.show();
        // Example: checking the box sends "1"; if the request fails, the box is set back to
        // unchecked, restoring the state before the tap.
        cnt = checkMultiple.isChecked() ? "1" : "0";
        BrivitraResposity.getInstance().setScanInvCnt(cnt, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                if ("1".equals(cnt)) {
                    checkMultiple.setChecked(false);
                } else {
                    checkMultiple.setChecked(true);
                }
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }

    private void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        tv_title = findViewById(R.id.tv_title);
        listView = (ListView) findViewById(R.id.list);
        checkMultiple = (CheckBox) findViewById(R.id.checkMultiple);
        iv_scan = (ImageView) findViewById(R.id.ivScan);
        rlMulti = findViewById(R.id.rl_multi);

        // New-version monitors hide the row holding the checkbox; initData also skips getDev for
        // them.
        if(BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()){
            rlMulti.setVisibility(View.GONE);
        }else {
            rlMulti.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.scan_inverter));
        cnt = getIntent().getStringExtra("cnt");
        data = new ArrayList<>();

        adapter = new ControlListAdapterScanInv(this, data);
        listView.setAdapter(adapter);

        // Only older monitors are asked for the setting, before the list is loaded.
        if (!BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()) {
            getDev();
        }

        getInv();
    }

    private void getDev() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getMonitorInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialogManager.dismiss();
                // Any value other than "1", including a missing one, leaves the box unchecked.
                cnt = obj.getString("cnt");
                if ("1".equals(cnt)) {
                    checkMultiple.setChecked(true);
                } else {
                    checkMultiple.setChecked(false);
                }
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.connect_failed));
            }
        });
    }

    private void getInv() {
        BrivitraResposity.getInstance().getInvInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                InvInfoBean invInfoBean = JSON.toJavaObject(obj, InvInfoBean.class);
                // A null bean or a num of "0" keeps whatever the list already shows, and failures
                // are ignored too; during a scan, the next timer tick tries again.
                if (invInfoBean != null && !"0".equals(invInfoBean.getNum())) {
                    data = invInfoBean.getInv();
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String error) {
            }
        });

    }

}
