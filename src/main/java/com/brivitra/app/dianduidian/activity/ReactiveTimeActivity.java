/*
 * Reads one Modbus value for the device at the address passed in the "addr" extra, shows it in a
 * single input field, and writes an edited value back. onCreate loads the layout and wires the set
 * button, then initData builds a progress dialog and triggers the first read; the title bar's
 * right image repeats that read. Both the read and the write show the dialog, dismiss it in either
 * callback, and report the outcome with a toast.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.customview.InputCheckEditText;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ByteUtil;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.CommonBgTitleView;
import com.brivitra.app.widgets.ProgressDialogManager;

public class ReactiveTimeActivity extends BaseP2pActivity {
    private ProgressDialogManager progressDialogManager;
    /**
     * Modbus address from the launching intent's "addr" extra, 0 when the extra is absent.
     */
    private int address;

    private InputCheckEditText mIcReactivrTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reactive_time_layout);
        initView();
        initData();
    }

    private void initView() {
        mIcReactivrTime = findInputCheck(R.id.ic_reactivr_time);
        findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInputRight comes from the base class; a false result stops the write before
                // any bytes are built.
                if (!checkInputRight()){
                    return;
                }
                // dataArray, not declared in this class, is replaced by one row: the entered value
                // followed by the constants 1 and 1, which ByteUtil.commitBytes turns into the
                // bytes written.
                dataArray = new double[1][3];
                dataArray[0] = new double[]{mIcReactivrTime.getDouble(), 1, 1};
                writeForModbus(ByteUtil.commitBytes(dataArray));
            }
        });
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        progressDialogManager = new ProgressDialogManager(this);
        // Both flags keep the user from dismissing the dialog, so it stays up until a callback
        // dismisses it.
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView titleBar = findViewById(R.id.title);
        titleBar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataForModbus();
            }
        });
        getDataForModbus();
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODBUS_REACTIVE_TIME, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                // The first four hex characters form one register: "001E" parses to 30 and is
                // shown as "30.0" because it passes through a double. A payload shorter than four
                // characters throws StringIndexOutOfBoundsException.
                String data = ParsingUtil.getData(result);
                double mdbus_pn = Integer.parseInt(data.substring(0,4),16);
                mIcReactivrTime.setText(String.valueOf(mdbus_pn));
            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }

    private void writeForModbus(byte[] value) {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODBUS_REACTIVE_TIME, String.valueOf(address), value, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + msg);
            }
        });
    }
}
