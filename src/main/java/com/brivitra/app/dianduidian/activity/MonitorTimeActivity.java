/*
 * Reads two time settings from the device at the "addr" address over Modbus, shows them in two
 * input fields and writes both back when the set button is pressed. Reads and writes use the same
 * register block, SMA.MODYBUS_MONITOR_TIME, and the same order: the first register goes with
 * mIcFirstTime and the second with mIcAgainTime. A read runs at start and again from the title's
 * right icon.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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

public class MonitorTimeActivity extends BaseP2pActivity implements View.OnClickListener {
    private InputCheckEditText mIcFirstTime;
    private InputCheckEditText mIcAgainTime;
    private int address;
    private ProgressDialogManager progressDialogManager;
    private Button set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_monitor_time_config);

        // initView must run first, because initData starts a read whose callback writes into the
        // input fields found there.
        initView();

        initData();
    }

    private void initView() {
        mIcFirstTime = findInputCheck(R.id.ic_first_time);
        mIcAgainTime = findInputCheck(R.id.ic_again_time);
        set = (Button) findViewById(R.id.set);
        set.setOnClickListener(this);
    }

    private void initData() {

        address = getIntent().getIntExtra("addr", 0);
        // Created before the first read, which shows it; it cannot be cancelled, so only the
        // callbacks dismiss it.
        progressDialogManager = new ProgressDialogManager(this);
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView title = (CommonBgTitleView) findViewById(R.id.title);
        title.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });
        getDataForModbus();
    }
    @Override
    public void onClick(View view) {
        // Validation and packing run before the id check for any click routed here, but only the
        // set button is registered.
        if (!checkInputRight()) return;
        dataArray = new double[2][3];
        // Both rows carry 1 and 1 after the value, and the read likewise shows each register
        // without division.
        double[] data0 = new double[]{mIcFirstTime.getDouble(), 1, 1};
        double[] data1 = new double[]{mIcAgainTime.getDouble(), 1, 1};
        dataArray[0] = data0;
        dataArray[1] = data1;

        switch (view.getId()) {
            case R.id.set:
                writeForModbus(ByteUtil.commitBytes(dataArray));
                break;
        }
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_MONITOR_TIME, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                String data = ParsingUtil.getData(result);
                // Each register is four hex digits read as an unsigned 16-bit value; "000A" gives
                // 10, shown as "10.0" because the value is a double.
                double twoLevelProtectTime = Integer.parseInt(data.substring(0, 4), 16) ;
                double firstProtectTime = Integer.parseInt(data.substring(4, 8), 16) ;
                mIcFirstTime.setText(String.valueOf(twoLevelProtectTime));
                mIcAgainTime.setText(String.valueOf(firstProtectTime));
            }

            @Override
            public void onFail(String error) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + error);
            }
        });

    }

    private void writeForModbus(byte[] bytes) {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_MONITOR_TIME, String.valueOf(address),
                bytes, new BrivitraResposity.ModbusCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The dialog is dismissed on both paths, so the blocked screen is released
                        // whether the write succeeds or fails.
                        showShort(Utils.getString(R.string.setting_success));
                        progressDialogManager.dismiss();
                    }

                    @Override
                    public void onFail(String error) {
                        progressDialogManager.dismiss();
                        showLong(Utils.getString(R.string.setting_error) + error);
                    }
                });
    }
}
