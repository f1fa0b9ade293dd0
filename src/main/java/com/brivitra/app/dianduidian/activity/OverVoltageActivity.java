/*
 * Reads and writes a block of eleven registers for an over-voltage curve: a mode value, voltage
 * points, three kept registers, a rate delta, two times and a restore speed. getDataForModbus
 * fills the inputs from one read, both on start and from the title's right image. setGuoYaQuXian
 * validates the inputs and packs them in register order into the inherited dataArray. It converts
 * them with ByteUtil.commitBytes, and writeForModbus sends the whole block to the same register.
 * The mode and keep1 to keep3 carry values between read and write that have no input box.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.brivitra.app.widgets.popup.SimplePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OverVoltageActivity extends BaseP2pActivity implements View.OnClickListener {
    private InputCheckEditText mIcStartV, mIcRestoreV, mIcEndV, mIcDelayTime
            , mIcRestoreTime, mIcRateDelta, mIcRestoreSpeed;
    private TextView tvMode;
    private Button btnSet;
    private ProgressDialogManager mProgressDialogManager;
    private SimplePopup simplePopup;
    private List<String> modeList = new ArrayList<>();
    /**
     * Raw mode register value, also used as the index into modeList, so it must lie in 0–5 for the
     * six entries.
     */
    private int isHysteresis;
    private int address;
    /**
     * keep1 to keep3 sit at offsets 2, 4 and 6 between the voltage points. They are kept from the
     * last read and written back unchanged.
     */
    private int keep1;
    private int keep2;
    private int keep3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_voltage);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);
        // The dialog cannot be closed by touch or the back key, so the user waits for each read or
        // write to finish.
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mProgressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView title = findViewById(R.id.title);
        title.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataForModbus();
            }
        });
        mIcStartV = findInputCheck(R.id.ic_start_v);
        mIcEndV = findInputCheck(R.id.ic_end_v);
        mIcRestoreV = findInputCheck(R.id.ic_restore_v);
        mIcDelayTime = findInputCheck(R.id.ic_delay_time);
        mIcRestoreTime = findInputCheck(R.id.ic_restore_time);
        mIcRestoreSpeed = findInputCheck(R.id.ic_restore_speed);
        mIcRateDelta = findInputCheck(R.id.ic_rate_delta);
        btnSet = findViewById(R.id.btnSet);
        tvMode = findViewById(R.id.tv_mode);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        // Here list position matches resource order, so mode value n shows brivitra_work_mode_n
        // for 0 to 5.
        modeList = Arrays.asList(Utils.getString(R.string.brivitra_work_mode_0), Utils.getString(R.string.brivitra_work_mode_1),
                Utils.getString(R.string.brivitra_work_mode_2), Utils.getString(R.string.brivitra_work_mode_3),
                Utils.getString(R.string.brivitra_work_mode_4), Utils.getString(R.string.brivitra_work_mode_5));
        isHysteresis = 0;
        simplePopup = new SimplePopup(this, modeList, Utils.dip2px(150), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simplePopup.dismiss();
                isHysteresis = (int) v.getTag();
                tvMode.setText(modeList.get(isHysteresis));
                // Modes 3 and 4 label the rate delta in %Pn and the other modes in %Pm, the
                // reverse of the curve screen. Only the label changes, not the scale.
                if (isHysteresis == 3 || isHysteresis == 4) {
                    mIcRateDelta.setUnit("%Pn");
                } else {
                    mIcRateDelta.setUnit("%Pm");
                }
            }
        });
        getDataForModbus();

    }

    private void initListener() {
        btnSet.setOnClickListener(this);
        tvMode.setOnClickListener(this);
    }

    private void getDataForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_OVER_VOLTAGE_SET, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                // Eleven four-hex-character fields, 44 characters in all. In order: mode, start,
                // keep1, end, keep2, restore, keep3, delta, delay time, restore time and restore
                // speed. Voltages, delta and speed use divisor 100, and the two times use 10.
                String str = ParsingUtil.getData(data);
                isHysteresis = ByteUtil.hexStr2Int(str.substring(0, 4));
                if (isHysteresis == 3 || isHysteresis == 4) {
                    mIcRateDelta.setUnit("%Pn");
                } else {
                    mIcRateDelta.setUnit("%Pm");
                }
                tvMode.setText(modeList.get(isHysteresis));
                mIcStartV.setValue(str.substring(4, 8), 100);
                keep1 = ByteUtil.hexStr2Int(str.substring(8, 12));
                mIcEndV.setValue(str.substring(12, 16), 100);
                keep2 = ByteUtil.hexStr2Int(str.substring(16, 20));
                mIcRestoreV.setValue(str.substring(20, 24), 100);
                keep3 = ByteUtil.hexStr2Int(str.substring(24, 28));
                mIcRateDelta.setValue(str.substring(28, 32), 100);
                mIcDelayTime.setValue(str.substring(32, 36), 10);
                mIcRestoreTime.setValue(str.substring(36, 40), 10);
                mIcRestoreSpeed.setValue(str.substring(40, 44), 100);
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }

    private void setGuoYaQuXian() {
        // Invalid input stops here, before the dialog is shown or anything is sent.
        if (!checkInputRight()) {
            return;
        }
        // Rows follow the read offsets, so row i fills register i. The last column is the scale:
        // 100 for voltages, delta and speed, 10 for times, and 1 for the mode and kept registers.
        // Reordering rows would move values into other registers.
        dataArray = new double[11][3];
        dataArray[0] = new double[]{isHysteresis, 1, 1};
        dataArray[1] = new double[]{mIcStartV.getDouble(), 1, 100};
        dataArray[2] = new double[]{keep1, 1, 1};
        dataArray[3] = new double[]{mIcEndV.getDouble(), 1, 100};
        dataArray[4] = new double[]{keep2, 1, 1};
        dataArray[5] = new double[]{mIcRestoreV.getDouble(), 1, 100};
        dataArray[6] = new double[]{keep3, 1, 1};
        dataArray[7] = new double[]{mIcRateDelta.getDouble(), 1, 100};
        dataArray[8] = new double[]{mIcDelayTime.getDouble(), 1, 10};
        dataArray[9] = new double[]{mIcRestoreTime.getDouble(), 1, 10};
        dataArray[10] = new double[]{mIcRestoreSpeed.getDouble(), 1, 100};
        byte[] data = ByteUtil.commitBytes(dataArray);
        writeForModbus(data);
    }


    private void writeForModbus(byte[] data) {
        mProgressDialogManager.show();
        // The whole eleven-register block goes in one write to the register that getDataForModbus
        // reads.
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_OVER_VOLTAGE_SET, String.valueOf(address), data, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                // A successful write keeps the screen open and leaves the inputs as entered.
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon id is also handled here and closes the screen.
        switch (v.getId()) {
            case R.id.btnSet:
                setGuoYaQuXian();
                break;
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_mode:
                simplePopup.showAsDropDown(tvMode);
                break;
        }
    }
}
