/*
 * Reads four Modbus values for the device at the "addr" address, shows them in four input fields,
 * and writes edited values back in one request. initView sets the allowed ranges of the third and
 * fourth fields from NearInvSettingActivity.safetyType before any value appears. initData builds a
 * progress dialog that the user cannot dismiss and performs the first read; the title bar's right
 * image repeats it. A tap on the set button checks all inputs, then packs the four values and
 * writes them.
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

public class StartConfigActivity extends BaseP2pActivity implements View.OnClickListener {
    private ProgressDialogManager progressDialogManager;
    private InputCheckEditText mIcGyValue;
    private InputCheckEditText mIcQyValue;

    private InputCheckEditText mIcGpValue;
    private InputCheckEditText mIcQpValue;

    private int address;
    private Button set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_start_config);
        initView();
        initData();
    }

    private void initView() {
        mIcGyValue = findInputCheck( R.id.ic_gy_value);
        mIcQyValue = findInputCheck( R.id.ic_qy_value);
        mIcGpValue = findInputCheck( R.id.ic_gp_value);
        mIcQpValue = findInputCheck( R.id.ic_qp_value);
        // safetyType 1 allows 50–55 for the third field and 45–50 for the fourth; any other value
        // allows 60–65 and 55–60. The ranges of the first two fields are not changed here.
        if (NearInvSettingActivity.safetyType == 1){
            mIcGpValue.setInputRangeMin("50");
            mIcGpValue.setInputRangeMax("55");
            mIcQpValue.setInputRangeMin("45");
            mIcQpValue.setInputRangeMax("50");
        }else {
            mIcGpValue.setInputRangeMin("60");
            mIcGpValue.setInputRangeMax("65");
            mIcQpValue.setInputRangeMin("55");
            mIcQpValue.setInputRangeMax("60");
        }
        set = (Button) findViewById(R.id.set);
        set.setOnClickListener(this);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        progressDialogManager = new ProgressDialogManager(this);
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

    @Override
    public void onClick(View view) {
        if (!checkInputRight()){
            return;
        }
        // The array is built before the id is checked, but set is the only view given this
        // listener. Each row holds the entered value, the constant 1, and a third number, 10 or
        // 100, equal to the divisor the read path applies to that register.
        dataArray = new double[4][3];
        dataArray[0] = new double[]{mIcGyValue.getDouble(), 1, 10};
        dataArray[1] = new double[]{mIcQyValue.getDouble(), 1, 10};
        dataArray[2] = new double[]{mIcGpValue.getDouble(), 1, 100};
        dataArray[3] = new double[]{mIcQpValue.getDouble(), 1, 100};
        switch (view.getId()) {
            case R.id.set:
                writeForModbus(ByteUtil.commitBytes(dataArray));
                break;
        }
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_START_CONFIG, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                // The payload holds four registers of four hex characters each, in field order, so
                // it must be at least 16 characters long. Example: "08FC0064138811F8" gives 0x08FC
                // = 2300 / 10 = 230.0, 0x0064 = 100 / 10 = 10.0, 0x1388 = 5000 / 100 = 50.0 and
                // 0x11F8 = 4600 / 100 = 46.0.
                String data = ParsingUtil.getData(result);
                double vol_value = Integer.parseInt(data.substring(0,4),16)/10.0;
                double current_value = Integer.parseInt(data.substring(4,8),16)/10.0;
                double vol_time_value = Integer.parseInt(data.substring(8,12),16)/100.0;
                double current_time_value = Integer.parseInt(data.substring(12,16),16)/100.0;

                mIcGyValue.setText(String.valueOf(vol_value));
                mIcQyValue.setText(String.valueOf(current_value));
                mIcGpValue.setText(String.valueOf(vol_time_value));
                mIcQpValue.setText(String.valueOf(current_time_value));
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
        // Uses the same SMA constant as the read, and all four values go in a single request.
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_START_CONFIG, String.valueOf(address), value, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                // The failure text from the repository is appended to the localized error message.
                showLong(Utils.getString(R.string.setting_error) + msg);
            }
        });
    }

}
