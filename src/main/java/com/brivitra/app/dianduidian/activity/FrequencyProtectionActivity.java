/*
 * Reads and writes a block of sixteen frequency-protection settings on a device at a Modbus
 * address taken from the launching intent. On start, and again when the title bar's right image is
 * tapped, getDataForModbus reads the SMA.MODYBUS_FREQUENCY_PROTECT block, slices the hex payload
 * into fixed-width fields and fills the input boxes. Tapping the set button checks the inputs,
 * packs them into dataArray rows in the same order as the read layout, and sends them in one
 * write-all call. Each request shows a progress dialog the user cannot cancel, and both callbacks
 * dismiss it.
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
 * 频率保护定值
 */

public class FrequencyProtectionActivity extends BaseP2pActivity implements View.OnClickListener {
    /**
     * The only view given this activity as its click listener, so the id check in onClick passes
     * for it.
     */
    private Button set;
    /**
     * Sixteen inputs in the same order as the device block: six value/time pairs, one more
     * value/time pair, then two single values. Values carry two decimals on the wire and times are
     * whole numbers.
     */
    private InputCheckEditText mIc3gProtectV, mIc3gProtectT,
            mIc2gProtectV, mIc2gProtectT,
            mIc1gProtectV, mIc1gProtectT,
            mIc3qProtectV, mIc3qProtectT,
            mIc2qProtectV, mIc2qProtectT,
            mIc1qProtectV, mIc1qProtectT,
            mFreProtectValue,mFreProtectTime,mIcGpValue,mIcQpValue;
    /**
     * Modbus slave address from the "addr" intent extra, 0 if absent, sent as a decimal string
     * with each read and write.
     */
    private int address;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_overfrequency);
        // initView must run before initData, because initData starts a read whose callback writes
        // into the input fields.
        initView();
        initData();
    }

    private void initView() {
        mIc3gProtectV = findInputCheck(R.id.ic_3g_protect_v);
        mIc3gProtectT = findInputCheck(R.id.ic_3g_protect_t);
        mIc2gProtectV = findInputCheck(R.id.ic_2g_protect_v);
        mIc2gProtectT = findInputCheck(R.id.ic_2g_protect_t);
        mIc1gProtectV = findInputCheck(R.id.ic_1g_protect_v);
        mIc1gProtectT = findInputCheck(R.id.ic_1g_protect_t);
        mIc1qProtectV = findInputCheck(R.id.ic_1q_protect_v);
        mIc1qProtectT = findInputCheck(R.id.ic_1q_protect_t);
        mIc2qProtectV = findInputCheck(R.id.ic_2q_protect_v);
        mIc2qProtectT = findInputCheck(R.id.ic_2q_protect_t);
        mIc3qProtectV = findInputCheck(R.id.ic_3q_protect_v);
        mIc3qProtectT = findInputCheck(R.id.ic_3q_protect_t);

        mFreProtectValue = findInputCheck(R.id.fre_protect_value);
        mFreProtectTime = findInputCheck(R.id.fre_protect_time);
        mIcGpValue = findInputCheck(R.id.ic_gp_value);
        mIcQpValue = findInputCheck(R.id.ic_qp_value);

        // The ranges of the value fields depend on NearInvSettingActivity.safetyType, which is
        // read only once, here. Type 1 limits the g-named values and the GP value to 50–55, and
        // the q-named values and the QP value to 45–50. Any other type shifts every band up by 10.
        // Time fields and mFreProtectValue get no range here.
        if (NearInvSettingActivity.safetyType==1){
            mIc3gProtectV.setInputRangeMin("50");
            mIc3gProtectV.setInputRangeMax("55");
            mIc2gProtectV.setInputRangeMin("50");
            mIc2gProtectV.setInputRangeMax("55");
            mIc1gProtectV.setInputRangeMin("50");
            mIc1gProtectV.setInputRangeMax("55");

            mIc3qProtectV.setInputRangeMin("45");
            mIc3qProtectV.setInputRangeMax("50");
            mIc2qProtectV.setInputRangeMin("45");
            mIc2qProtectV.setInputRangeMax("50");
            mIc1qProtectV.setInputRangeMin("45");
            mIc1qProtectV.setInputRangeMax("50");

            mIcGpValue.setInputRangeMin("50");
            mIcGpValue.setInputRangeMax("55");
            mIcQpValue.setInputRangeMin("45");
            mIcQpValue.setInputRangeMax("50");
        }else {
            mIc3gProtectV.setInputRangeMin("60");
            mIc3gProtectV.setInputRangeMax("65");
            mIc2gProtectV.setInputRangeMin("60");
            mIc2gProtectV.setInputRangeMax("65");
            mIc1gProtectV.setInputRangeMin("60");
            mIc1gProtectV.setInputRangeMax("65");

            mIc3qProtectV.setInputRangeMin("55");
            mIc3qProtectV.setInputRangeMax("60");
            mIc2qProtectV.setInputRangeMin("55");
            mIc2qProtectV.setInputRangeMax("60");
            mIc1qProtectV.setInputRangeMin("55");
            mIc1qProtectV.setInputRangeMax("60");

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
        mProgressDialogManager = new ProgressDialogManager(this);
        // The user cannot dismiss the dialog, so it stays up until a Modbus callback dismisses it.
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mProgressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView commonIvTitleBar = (CommonBgTitleView) findViewById(R.id.title);
        commonIvTitleBar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });
        // Initial read. The same read runs again from the title bar's refresh image.
        getDataForModbus();
    }


    @Override
    public void onClick(View view) {
        // Nothing is built or sent when checkInputRight returns false.
        boolean ok = checkInputRight();
        if (!ok) {
            return;
        }
        // Each row is {entered value, width, scale}. The middle column matches the field width
        // used on read: 1 for four-hex-digit fields, 2 for eight-hex-digit time fields. The scale
        // of 100 mirrors the division by 100.0 on read, where raw 5020 shows as 50.2. Row order
        // must match the read offsets, or values land in the wrong registers.
        dataArray = new double[16][3];
        dataArray[0] = new double[]{mIc3gProtectV.getDouble(), 1, 100};
        dataArray[1] = new double[]{mIc3gProtectT.getDouble(), 2, 1};
        dataArray[2] = new double[]{mIc2gProtectV.getDouble(), 1, 100};
        dataArray[3] = new double[]{mIc2gProtectT.getDouble(), 2, 1};
        dataArray[4] = new double[]{mIc1gProtectV.getDouble(), 1, 100};
        dataArray[5] = new double[]{mIc1gProtectT.getDouble(), 2, 1};
        dataArray[6] = new double[]{mIc3qProtectV.getDouble(), 1, 100};
        dataArray[7] = new double[]{mIc3qProtectT.getDouble(), 2, 1};
        dataArray[8] = new double[]{mIc2qProtectV.getDouble(), 1, 100};
        dataArray[9] = new double[]{mIc2qProtectT.getDouble(), 2, 1};
        dataArray[10] = new double[]{mIc1qProtectV.getDouble(), 1, 100};
        dataArray[11] = new double[]{mIc1qProtectT.getDouble(), 2, 1};

        dataArray[12] = new double[]{mFreProtectValue.getDouble(), 1, 100};
        dataArray[13] = new double[]{mFreProtectTime.getDouble(), 2, 1};
        dataArray[14] = new double[]{mIcGpValue.getDouble(), 1, 100};
        dataArray[15] = new double[]{mIcQpValue.getDouble(), 1, 100};
        // Rows are built for any click, but only the set button's id triggers the write.
        if (view.getId() == R.id.set) {
            byte[] values = ByteUtil.commitBytes(dataArray);
            writeForModbus(values);
        }
    }


    private void getDataForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_FREQUENCY_PROTECT, String.valueOf(address),
                new BrivitraResposity.ModbusCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        mProgressDialogManager.dismiss();
                        // The payload is a hex string. Each value field is 4 hex digits (one
                        // 16-bit word) and each time field is 8 hex digits (two words), so the
                        // sixteen fields span 92 characters.
                        String data = ParsingUtil.getData(msg);

                        // Example: "1388" parses to 5000 and displays as 50.0. A time field of
                        // "0000012C" parses to 300.
                        double ic3gProtectV = Integer.parseInt(data.substring(0, 4), 16) / 100.0;
                        int ic3gProtectT = Integer.parseInt(data.substring(4, 12), 16);

                        double ic2gProtectV = Integer.parseInt(data.substring(12, 16), 16) / 100.0;
                        int ic2gProtectT = Integer.parseInt(data.substring(16, 24), 16);

                        double ic1gProtectV = Integer.parseInt(data.substring(24, 28), 16) / 100.0;
                        int ic1gProtectT = Integer.parseInt(data.substring(28, 36), 16);

                        double ic3qProtectV = Integer.parseInt(data.substring(36, 40), 16) / 100.0;
                        int ic3qProtectT = Integer.parseInt(data.substring(40, 48), 16);

                        double ic2qProtectV = Integer.parseInt(data.substring(48, 52), 16) / 100.0;
                        int ic2qProtectT = Integer.parseInt(data.substring(52, 60), 16);

                        double ic1qProtectV = Integer.parseInt(data.substring(60, 64), 16) / 100.0;
                        int ic1qProtectT = Integer.parseInt(data.substring(64, 72), 16);

                        double freProtectValue = Integer.parseInt(data.substring(72, 76), 16) / 100.0;
                        // Parsed into a double, so this time shows with a trailing .0 (300.0),
                        // unlike the int times above.
                        double freProtectTime = Integer.parseInt(data.substring(76, 84), 16);

                        double icGpValue = Integer.parseInt(data.substring(84, 88), 16) / 100.0;
                        double icQpValue = Integer.parseInt(data.substring(88, 92), 16) / 100.0;

                        mIc3gProtectV.setText(String.valueOf(ic3gProtectV));
                        mIc3gProtectT.setText(String.valueOf(ic3gProtectT));

                        mIc2gProtectV.setText(String.valueOf(ic2gProtectV));
                        mIc2gProtectT.setText(String.valueOf(ic2gProtectT));

                        mIc1gProtectV.setText(String.valueOf(ic1gProtectV));
                        mIc1gProtectT.setText(String.valueOf(ic1gProtectT));
                        mIc3qProtectV.setText(String.valueOf(ic3qProtectV));
                        mIc3qProtectT.setText(String.valueOf(ic3qProtectT));

                        mIc2qProtectV.setText(String.valueOf(ic2qProtectV));
                        mIc2qProtectT.setText(String.valueOf(ic2qProtectT));

                        mIc1qProtectV.setText(String.valueOf(ic1qProtectV));
                        mIc1qProtectT.setText(String.valueOf(ic1qProtectT));

                        mFreProtectValue.setText(String.valueOf(freProtectValue));
                        mFreProtectTime.setText(String.valueOf(freProtectTime));

                        mIcGpValue.setText(String.valueOf(icGpValue));
                        mIcQpValue.setText(String.valueOf(icQpValue));
                    }

                    @Override
                    public void onFail(String msg) {
                        mProgressDialogManager.dismiss();
                        // A failed read leaves the fields as they were and shows the error text
                        // appended to the read_error string.
                        showLong(Utils.getString(R.string.read_error) + msg);
                    }
                });
    }

    /**
     * Sends the whole packed block in one write-all call to the same register block that
     * getDataForModbus reads. The fields are not re-read after a successful write.
     */
    private void writeForModbus(byte[] value) {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_FREQUENCY_PROTECT, String.valueOf(address), value,
                new BrivitraResposity.ModbusCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        mProgressDialogManager.dismiss();
                        showShort(Utils.getString(R.string.setting_success));
                    }

                    @Override
                    public void onFail(String msg) {
                        mProgressDialogManager.dismiss();
                        showLong(Utils.getString(R.string.setting_error) + msg);
                    }
                });
    }

}
