/*
 * Lists the inverters reported by the connected device and lets the user start a scan for more.
 * The first load shows a progress dialog. A successful scan clears the list, opens a modal
 * cooldown dialog and polls the inverter list every ten seconds on a Timer whose task hops to the
 * UI thread. The dialog's button stays inert for 15 seconds and afterwards stops polling and sends
 * a stop-scan request. Tapping a row opens the settings screen for that inverter, and onDestroy
 * stops the timers and, if the dialog is still showing, the scan.
 */
package com.brivitra.app.dianduidian.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.adapter.InvListAdapter;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.InvInfoBean;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class InverterListActivity extends BaseActivity {

    private InvListAdapter adapter;
    /**
     * Polling timer and its task, both recreated for each scan by initTimer.
     */
    private Timer timer;
    private TimerTask task;
    private ProgressDialogManager mProgressDialogManager;
    private Dialog mCooldownDialog;
    /**
     * Drives the 15-second lockout of the cooldown dialog's button.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_inv_list);
        initView();
        getInv();
    }

    private void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);

        RecyclerView rvInverter = findViewById(R.id.rv_inverter);
        rvInverter.setLayoutManager(new LinearLayoutManager(this));
        rvInverter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new InvListAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is cast to InvBean, so the adapter must tag each row with
                // its bean.
                InvInfoBean.InvBean bean = (InvInfoBean.InvBean) v.getTag();
                Intent intent = new Intent(mContext, NearInvSettingActivity.class);
                intent.putExtra("isn", bean.getIsn());
                // The address arrives as a string; Integer.valueOf throws on a non-numeric value.
                intent.putExtra("addr", Integer.valueOf(bean.getAdd()));
                startActivity(intent);
            }
        });
        rvInverter.setAdapter(adapter);

        findViewById(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStartScan();
            }
        });
    }

    private void setStartScan() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().scanInverter(true, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                mProgressDialogManager.dismiss();
                // The dialog and a fresh timer and task are set up before scheduling, and the old
                // list is cleared so only inverters found by this scan reappear.
                initShowCooldown();
                initTimer();
                //清除之前的设备
                adapter.setData(null);
                adapter.notifyDataSetChanged();

                // The first poll runs 10 s after the scan starts and then every 10 s until the
                // task or timer is cancelled.
                timer.schedule(task, 10000, 10000);
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                showShort(getString(R.string.scan_fail));
            }
        });
    }

    /**
     * The previous timer is cancelled so two polling threads never run at once; a cancelled Timer
     * or an already scheduled TimerTask cannot be scheduled again, so both are recreated.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // A daemon timer thread does not keep the process alive on its own.
        timer = new Timer(true);
        task = new TimerTask() {
            public void run() {
                // TimerTask.run executes on the timer thread, while the adapter must be updated on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getInv2();
                    }
                });
            }
        };
    }


    /**
     * A successful stop needs no feedback; only a failure is reported to the user.
     */
    private void setStopScan() {
        BrivitraResposity.getInstance().scanInverter(false, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onFail(String error) {
                showShort(getString(R.string.setting_error));
            }
        });
    }

    private void initShowCooldown() {
        mCooldownDialog = new Dialog(mContext, R.style.MyDialog);
        // Back and outside touches cannot close the dialog; only the button can, once the
        // countdown ends.
        mCooldownDialog.setCanceledOnTouchOutside(false);
        mCooldownDialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_show_msg, null);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(Utils.getString(R.string.searching_monitor));
        Button btnDialogConfirm = view.findViewById(R.id.confirm);
        mCooldownDialog.setContentView(view);

        // Ticks every second for 15 s; l/1000 truncates, so 14999 ms left shows "(14s)".
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {
                btnDialogConfirm.setTextColor(Color.GRAY);
                btnDialogConfirm.setText(Utils.getString(R.string.brivitra_cancel_scan) + "(" + l/1000 + "s)");
                // Clearing the listener on each tick keeps the button inert until onFinish
                // installs one.
                btnDialogConfirm.setOnClickListener(null);
            }

            @Override
            public void onFinish() {
                btnDialogConfirm.setTextColor(Utils.getColor(R.color.white));
                btnDialogConfirm.setText(Utils.getString(R.string.brivitra_cancel_scan));
                btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showShort(Utils.getString(R.string.brivitra_cancel_scan));
                        mCooldownDialog.dismiss();
                        // This cancels polling and tells the device to stop scanning. The Timer
                        // itself is cancelled when the next scan starts or in onDestroy.
                        task.cancel();
                        setStopScan();
                    }
                });
            }
        }.start();
        mCooldownDialog.show();
    }

    private void getInv() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getInvInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                mProgressDialogManager.dismiss();

                InvInfoBean bean = JSON.toJavaObject(jsonObject, InvInfoBean.class);
                // A reply that cannot be mapped or reports num "0" leaves the current list
                // untouched.
                if (bean == null || "0".equals(bean.getNum())) {
                    return;
                }
                adapter.setData(bean.getInv());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
            }
        });
    }

    /**
     * Same request as getInv but without the progress dialog, so the ten-second poll does not
     * flash a spinner; failures are ignored.
     */
    private void getInv2() {
        BrivitraResposity.getInstance().getInvInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                InvInfoBean bean = JSON.toJavaObject(jsonObject, InvInfoBean.class);
                if (bean == null || "0".equals(bean.getNum())) {
                    return;
                }
                adapter.setData(bean.getInv());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A dialog still on screen means the scan started here is still running, so the device is
        // told to stop.
        if (mCooldownDialog != null && mCooldownDialog.isShowing()) {
            mCooldownDialog.dismiss();
            setStopScan();
        }
    }
}
