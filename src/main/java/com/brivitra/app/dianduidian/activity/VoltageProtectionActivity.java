/*
 * Reads and writes a device's voltage protection settings over Modbus and shows them as sixteen
 * editable fields. When the screen opens, and again whenever the title bar's right image is
 * tapped, getDataForModbus reads the SMA.MODYBUS_VOLTAGE_PROTECT block for the slave address
 * passed in the intent. It slices the returned hex text into fixed-width fields. Pressing the set
 * button validates the fields, packs them into rows of value, width and scale, and sends them back
 * as one write through writeForModbus. Both paths share one non-cancelable progress dialog, which
 * each callback dismisses.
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

public class VoltageProtectionActivity extends BaseP2pActivity implements View.OnClickListener {

    private InputCheckEditText mIc3gProtectV;
    private InputCheckEditText mIc3gProtectT;
    private InputCheckEditText mIc2gProtectV;
    private InputCheckEditText mIc2gProtectT;
    private InputCheckEditText mIc1gProtectV;
    private InputCheckEditText mIc1gProtectT;
    /**
     * Under-voltage fields are declared level 1 first, but the read slicing and the write rows
     * both put level 3 first, so match them by name, not by declaration order.
     */
    private InputCheckEditText mIc1qProtectV;
    private InputCheckEditText mIc1qProtectT;
    private InputCheckEditText mIc2qProtectV;
    private InputCheckEditText mIc2qProtectT;
    private InputCheckEditText mIc3qProtectV;
    private InputCheckEditText mIc3qProtectT;
    private InputCheckEditText mMinProtectValue;
    private InputCheckEditText mMinProtectTime;
    private InputCheckEditText mIcGyValue;
    private InputCheckEditText mIcQyValue;
    private Button set;
    /**
     * Modbus slave address from the "addr" intent extra, 0 when absent, passed to the repository
     * as a decimal string on every read and write.
     */
    private int address;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_v_protect);
        // initView must run first because initData starts a read whose callback writes into the
        // views found there.
        initView();
        initData();
    }

    private void initView() {
        //三级过压保护值
        mIc3gProtectV = findInputCheck(R.id.ic_3g_protect_v);
        //保护时间值
        mIc3gProtectT = findInputCheck(R.id.ic_3g_protect_t);
        //二级过压保护值
        mIc2gProtectV = findInputCheck(R.id.ic_2g_protect_v);
        //保护时间值
        mIc2gProtectT = findInputCheck(R.id.ic_2g_protect_t);
        //一级过压保护值
        mIc1gProtectV = findInputCheck(R.id.ic_1g_protect_v);
        //保护时间值
        mIc1gProtectT = findInputCheck(R.id.ic_1g_protect_t);
        //一级欠压保护值
        mIc1qProtectV = findInputCheck(R.id.ic_1q_protect_v);
        //保护时间值
        mIc1qProtectT = findInputCheck(R.id.ic_1q_protect_t);
        //二级欠压保护值
        mIc2qProtectV = findInputCheck(R.id.ic_2q_protect_v);
        //保护时间值
        mIc2qProtectT = findInputCheck(R.id.ic_2q_protect_t);
        //三级欠压保护值
        mIc3qProtectV = findInputCheck(R.id.ic_3q_protect_v);
        //保护时间值
        mIc3qProtectT = findInputCheck(R.id.ic_3q_protect_t);
        //最小保护电压值
        mMinProtectValue = findInputCheck(R.id.min_protect_value);
        //最小保护时间值
        mMinProtectTime = findInputCheck(R.id.min_protect_time);
        //过压阈值
        mIcGyValue = findInputCheck(R.id.ic_gy_value);
        //欠压阈值
        mIcQyValue = findInputCheck(R.id.ic_qy_value);

        set = (Button) findViewById(R.id.set);
        // Only this button reaches onClick; the title's refresh image has its own listener, set up
        // in initData.
        set.setOnClickListener(this);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr",0);
        mProgressDialogManager = new ProgressDialogManager(this);
        // Both cancel routes are turned off, so the dialog stays up until a read or write callback
        // dismisses it, blocking input while a request is in flight.
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mProgressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView title = (CommonBgTitleView) findViewById(R.id.title);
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
        if(v.getId() == R.id.set){
            // When checkInputRight reports a bad field, the write is skipped and nothing is sent.
            if(!checkInputRight()){
                return;
            }
            double ic3gProtectV = mIc3gProtectV.getDouble();
            double ic2gProtectV = mIc2gProtectV.getDouble();
            double ic1gProtectV = mIc1gProtectV.getDouble();

            double ic3gProtectT = mIc3gProtectT.getDouble();
            double ic2gProtectT = mIc2gProtectT.getDouble();
            double ic1gProtectT = mIc1gProtectT.getDouble();

            double ic3qProtectV = mIc3qProtectV.getDouble();
            double ic2qProtectV = mIc2qProtectV.getDouble();
            double ic1qProtectV = mIc1qProtectV.getDouble();

            double ic3qProtectT = mIc3qProtectT.getDouble();
            double ic2qProtectT = mIc2qProtectT.getDouble();
            double ic1qProtectT = mIc1qProtectT.getDouble();

            double minProtectValue = mMinProtectValue.getDouble();
            double minProtectTime = mMinProtectTime.getDouble();

            double icGyValue = mIcGyValue.getDouble();
            double icQyValue = mIcQyValue.getDouble();

            // Each row is {value, width, scale} and goes into the inherited dataArray field. Width
            // 1 or 2 matches how many 16-bit registers the field spans in the read (4 or 8 hex
            // digits). Scale 10 matches the division by 10 used there, so a voltage of 120.0 lines
            // up with a raw register value of 1200.
            dataArray = new double[16][3];

            dataArray[0] = new double[]{ic3gProtectV, 1, 10};
            dataArray[1] = new double[]{ic3gProtectT, 2, 1};
            dataArray[2] = new double[]{ic2gProtectV, 1, 10};
            dataArray[3] = new double[]{ic2gProtectT, 2, 1};

            dataArray[4] = new double[]{ic1gProtectV, 1, 10};
            dataArray[5] = new double[]{ic1gProtectT, 2, 1};
            // Under-voltage rows run level 3, 2, 1 to follow the device layout, unlike the screen
            // order.
            dataArray[6] = new double[]{ic3qProtectV, 1, 10};
            dataArray[7] = new double[]{ic3qProtectT, 2, 1};

            dataArray[8] = new double[]{ic2qProtectV, 1, 10};
            dataArray[9] = new double[]{ic2qProtectT, 2, 1};
            dataArray[10] = new double[]{ic1qProtectV, 1, 10};
            dataArray[11] = new double[]{ic1qProtectT, 2, 1};

            dataArray[12] = new double[]{minProtectValue, 1, 10};
            // The minimum protection time takes one register, unlike the other times, which take
            // two.
            dataArray[13] = new double[]{minProtectTime, 1, 1};

            dataArray[14] = new double[]{icGyValue, 1, 10};
            dataArray[15] = new double[]{icQyValue, 1, 10};
            // All sixteen rows go out as one payload, so every field is written, including
            // unchanged ones.
            writeForModbus(ByteUtil.commitBytes(dataArray));
        }
    }

    private void getDataForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_VOLTAGE_PROTECT, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                mProgressDialogManager.dismiss();
                // The payload is hex text with 4 digits per register, so voltages take 4
                // characters and each level's time takes 8, for 88 characters (22 registers) in
                // all. For example "04B0" parses to 1200 and shows as 120.0, and "0000003C" shows
                // as 60. A shorter payload makes substring throw.
                String data = ParsingUtil.getData(result);
                double ic3gProtectV = Integer.parseInt(data.substring(0, 4), 16) / 10.0;
                int ic3gProtectT = Integer.parseInt(data.substring(4, 12), 16);
                double ic2gProtectV = Integer.parseInt(data.substring(12, 16), 16) / 10.0;
                int ic2gProtectT = Integer.parseInt(data.substring(16, 24), 16);
                double ic1gProtectV = Integer.parseInt(data.substring(24, 28), 16) / 10.0;
                int ic1gProtectT = Integer.parseInt(data.substring(28, 36), 16);

                double ic3qProtectV = Integer.parseInt(data.substring(36, 40), 16) / 10.0;
                int ic3qProtectT = Integer.parseInt(data.substring(40, 48), 16);
                double ic2qProtectV = Integer.parseInt(data.substring(48, 52), 16) / 10.0;
                int ic2qProtectT = Integer.parseInt(data.substring(52, 60), 16);
                double ic1qProtectV = Integer.parseInt(data.substring(60, 64), 16) / 10.0;
                int ic1qProtectT = Integer.parseInt(data.substring(64, 72), 16);

                double minProtectV = Integer.parseInt(data.substring(72, 76), 16) / 10.0;
                // This time is a single register kept as a double, so it displays with a trailing
                // ".0", e.g. 60.0.
                double minProtectT = Integer.parseInt(data.substring(76, 80), 16);

                double icGyValue = Integer.parseInt(data.substring(80, 84), 16) / 10.0;
                double icQyValue = Integer.parseInt(data.substring(84, 88), 16) / 10.0;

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

                mMinProtectValue.setText(String.valueOf(minProtectV));
                mMinProtectTime.setText(String.valueOf(minProtectT));

                mIcGyValue.setText(String.valueOf(icGyValue));
                mIcQyValue.setText(String.valueOf(icQyValue));
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                // The repository's error text is appended to the localized read-error message, and
                // the fields keep their previous contents.
                showLong(Utils.getString(R.string.read_error) + error);
            }
        });
    }

    private void writeForModbus(byte[] content) {
        mProgressDialogManager.show();
        // The whole packed block goes to the same register group and address the read uses.
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_VOLTAGE_PROTECT, String.valueOf(address), content, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                mProgressDialogManager.dismiss();
                // Success only confirms the write; the fields are not re-read, so the title
                // refresh is needed to see what the device stored.
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + error);
            }
        });
    }
}
