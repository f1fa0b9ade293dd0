/*
 * Reads and writes three protection settings of one inverter over Modbus through the repository.
 * The inverter address comes from the intent. The register block is read on open and whenever the
 * title's right image is tapped, and its hex payload is split into the three input fields.
 * Pressing set validates the inputs, packs them into dataArray and writes the whole block back,
 * and both requests show a non-cancelable progress dialog until their callback arrives.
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

public class IsoProtectActivity extends BaseP2pActivity implements View.OnClickListener {

    private ProgressDialogManager progressDialogManager;
    private int address;
    private Button set;

    private InputCheckEditText mIcGyValue;
    private InputCheckEditText mDciValue;
    private InputCheckEditText mDciTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_iso_protect);
        initView();
        initData();
    }

    private void initView() {
        set = findViewById(R.id.set);

        mIcGyValue = findInputCheck(R.id.ic_gy_value);
        mDciValue = findInputCheck(R.id.ic_dci_value);
        mDciTime = findInputCheck(R.id.ic_dci_time);


        set.setOnClickListener(this);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);

        progressDialogManager = new ProgressDialogManager(this);
        // Non-cancelable, so the user cannot dismiss the dialog while a request is in flight.
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);

        CommonBgTitleView commonBgTitleView = (CommonBgTitleView) findViewById(R.id.title);
        commonBgTitleView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });

        getDataForModbus();
    }

    @Override
    public void onClick(View v) {

        // Validation runs before anything is packed, so invalid input writes nothing.
        if (!checkInputRight()) {
            return;
        }

        // One row per register in the same order the read splits them; each row holds the entered
        // value followed by two constants for ByteUtil.commitBytes.
        dataArray = new double[3][3];

        dataArray[0] = new double[]{mIcGyValue.getDouble(), 1, 1};
        dataArray[1] = new double[]{mDciValue.getDouble(), 1, 1};
        dataArray[2] = new double[]{mDciTime.getDouble(), 1, 1};

        switch (v.getId()) {
            case R.id.set:
                writeForModbus(ByteUtil.commitBytes(dataArray));
                break;
            default:
                break;
        }
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS__ISO_PROTECT, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String dataString) {
                progressDialogManager.dismiss();
                // The payload holds one register per four hex digits, in field order.
                dataString = ParsingUtil.getData(dataString);
                // "00C8" parses to 200, which the field then shows as "200.0" because the value is
                // a double.
                double icGyValue = Integer.parseInt(dataString.substring(0, 4), 16)*1.0;
                double dciValue = Integer.parseInt(dataString.substring(4, 8), 16);
                double dciTime = Integer.parseInt(dataString.substring(8, 12), 16);
                // 设置显示值
                mIcGyValue.setText(String.valueOf(icGyValue));
                mDciValue.setText(String.valueOf(dciValue));
                mDciTime.setText(String.valueOf(dciTime));

            }

            @Override
            public void onFail(String errorMsg) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + errorMsg);
            }
        });
    }

    private void writeForModbus(byte[] data) {
        progressDialogManager.show();
        // Writes the whole register block in one request, using the same block id the read uses.
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS__ISO_PROTECT, String.valueOf(address), data, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String success) {
                progressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String errorMsg) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + errorMsg);
            }
        });
    }
}
