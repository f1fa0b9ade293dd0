/*
 * Reads and writes two values, the first and the second input, in the SMA.MODYBUS_RAMP_RATE_SET
 * block of the device given by the "addr" extra. getDataForModbus runs on open and whenever the
 * title's right image is tapped, and it fills both fields from the first two 4-hex-digit registers
 * as plain integers. btnReconSpd validates the inputs, packs both values with ByteUtil.commitBytes
 * and writes them back. A progress dialog that cannot be cancelled covers each request until its
 * callback closes it.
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

/**
 * 升降速率设置
 */
public class RampRateActivity extends BaseP2pActivity implements View.OnClickListener {

    private InputCheckEditText mIcFirst;
    private InputCheckEditText mIcAgain;
    private Button btnReconSpd;
    private ProgressDialogManager progressDialogManager;
    private int address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.fragment_ramp_rate_settings);
        initView();
        initData();
    }

    protected void initView() {
        mIcFirst = findInputCheck(R.id.ic_first);
        mIcAgain = findInputCheck(R.id.ic_again);
        btnReconSpd = (Button)findViewById(R.id.btnReconSpd);

        btnReconSpd.setOnClickListener(this);

    }

    protected void initData() {
        address = getIntent().getIntExtra("addr",0);
        // The dialog is created before the first read, because getDataForModbus shows it straight
        // away.
        progressDialogManager = new ProgressDialogManager(this);
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView title = findViewById(R.id.title);
        title.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataForModbus();
            }
        });
        getDataForModbus();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnReconSpd: {
                // When checkInputRight rejects the inputs, nothing is sent.
                if (!checkInputRight()) return;
                // Each row carries 1 and 1 after its value, unlike the 100 on the QU screen. The
                // read applies no scaling either, so the values go out as entered.
                dataArray = new double[2][3];
                dataArray[0] = new double[]{mIcFirst.getDouble(), 1, 1};
                dataArray[1] = new double[]{mIcAgain.getDouble(), 1, 1};
                byte[] bt=ByteUtil.commitBytes(dataArray);
                writeForModbus(bt);
                break;
            }
        }
    }

    /**
     * Writes both values to the same block that getDataForModbus reads; either callback closes the
     * dialog.
     */
    private void writeForModbus(byte[] bt) {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_RAMP_RATE_SET, String.valueOf(address), bt, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String returnCode) {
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

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_RAMP_RATE_SET, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String returnCode) {
                progressDialogManager.dismiss();

                // Needs at least 8 hex characters, or substring throws before either field is set.
                // Each register is read unsigned: for example "0064" gives 100, which is shown
                // unscaled.
                String data = ParsingUtil.getData(returnCode);

                //升  0-4
                int P1 = Integer.parseInt(data.substring(0, 4), 16);
                //降  4-8
                int P2 = Integer.parseInt(data.substring(4, 8), 16);
                mIcFirst.setText(String.valueOf(P1));
                mIcAgain.setText(String.valueOf(P2));

            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                // On failure both fields keep whatever they held before.
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }
}
