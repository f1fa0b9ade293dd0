/*
 * Shows a device's on/off feature switches as checkboxes and writes each change to that switch's
 * own Modbus register. On create, getDataForModbus reads the SMA.MODYBUS_FUNCTION_SWITCH_SET block
 * and checks each box whose word equals 1. Only then does it attach the change listeners through
 * checkBoxListener. A user toggle calls enableSettingForModbus, which writes 1 or 0 and, on the
 * reply, sets the box with its listener detached, so a setChecked made by code never triggers
 * another write. Listeners are removed before a successful read updates the boxes and are
 * reattached afterwards; a failed read also reattaches them.
 */
package com.brivitra.app.dianduidian.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.dianduidian.ByteUtil;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.CommonBgTitleView;
import com.brivitra.app.widgets.ProgressDialogManager;

/*********************************
 * 功能设置
 ************************/
public class FunctionSetActivity extends BaseActivity implements View.OnClickListener {
    private TextView dialogTextView;
    private CheckBox cbLVRT;
    private CheckBox cb10JiaZai;
    private CheckBox cb10GuoYa;
    private CheckBox cbyougong;
    private CheckBox cbwugong;
    private CheckBox cb_npe;
    private CheckBox cb_ecg;//电弧检测
    private CheckBox cb_binglian;//并联机型标志位
    private CheckBox cbVol;//过压
    private CheckBox cbFre;//过频

    private Dialog mDialog;
    /**
     * Modbus slave address from the "addr" extra, 0 if absent, passed as a string to every read
     * and write.
     */
    private int address;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functionset);
        initView();
        initData();
        // The read starts after the views and the progress dialog exist. Listeners are attached
        // only in the read callback, so no write can fire before the boxes reflect the device.
        getDataForModbus();
    }

    private void initView() {
        cbLVRT = (CheckBox) findViewById(R.id.cbLVRT);
        cb10JiaZai = (CheckBox) findViewById(R.id.cb10JiaZai);
        cb10GuoYa = (CheckBox) findViewById(R.id.cb10GuoYa);
        cbyougong = (CheckBox) findViewById(R.id.cbyougong);
        cbwugong = (CheckBox) findViewById(R.id.cbwugong);
        cb_npe = (CheckBox) findViewById(R.id.cb_npe);
        cb_ecg = (CheckBox) findViewById(R.id.cb_ecg);
        cb_binglian = (CheckBox) findViewById(R.id.cb_binglian);
        cbVol = (CheckBox) findViewById(R.id.cb_vol);
        cbFre = (CheckBox) findViewById(R.id.cb_fre);

        mProgressDialogManager = new ProgressDialogManager(mContext);
        // The user cannot cancel the dialog, which keeps toggles blocked until a callback
        // dismisses it.
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mProgressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView commonIvTitleBar = (CommonBgTitleView) findViewById(R.id.title);
        // The refresh image rereads the whole switch block.
        commonIvTitleBar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);

        RelativeLayout rlBinglian = (RelativeLayout) findViewById(R.id.rl_binglian);

        // The intent must carry an "isn" string. A serial starting with "ST" hides the
        // parallel-model row, and any other serial shows it. The row is only hidden: cb_binglian
        // is still read and still gets its listener.
        String isn = getIntent().getStringExtra("isn");
        boolean isShinengT = isn.startsWith("ST");
        rlBinglian.setVisibility(isShinengT ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定checkbox监听
     */
    private void checkBoxListener() {
        // Gives each checkbox one listener tied to its own switch register. Runs after every read
        // or write reply, and each call replaces the previous listeners rather than stacking new
        // ones.
        cbLVRT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cbLVRT, SMA.MODYBUS_FUNCTION_LVRT_SWITCH);
            }
        });
        cb10JiaZai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//十分钟加载限制
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cb10JiaZai, SMA.MODYBUS_FUNCTION_JIAZAI_SWITCH);
            }
        });
        cb10GuoYa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//十分钟过压闭锁

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cb10GuoYa, SMA.MODYBUS_FUNCTION_GUOYA_SWITCH);
            }
        });
        cbwugong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//无功功率

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cbwugong, SMA.MODYBUS_FUNCTION_WUGONG_SWITCH);
            }
        });
        cbyougong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//有功功率

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enableSettingForModbus(isChecked, cbyougong, SMA.MODYBUS_FUNCTION_YOUGONG_SWITCH);
            }
        });
        cb_npe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//npe检测

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enableSettingForModbus(isChecked, cb_npe, SMA.MODYBUS_FUNCTION_NPE_SWITCH);
            }
        });
        cb_ecg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//电弧检测

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cb_ecg, SMA.MODYBUS_FUNCTION_ECG_SWITCH);
            }
        });
        cb_binglian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cb_binglian, SMA.MODYBUS_FUNCTION_BINGL_SWITCH);

            }
        });
        cbVol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cbVol, SMA.MODYBUS_OVER_VOLTAGE_SWITCH);

            }
        });
        cbFre.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                enableSettingForModbus(isChecked, cbFre, SMA.MODYBUS_OVER_CURV_SWITCH);
            }
        });
    }

    /**
     * Detaches every checkbox listener, so the read callback can set states without each
     * setChecked sending a write.
     */
    private void checkBoxCancel() {
        cbLVRT.setOnCheckedChangeListener(null);
        cb10JiaZai.setOnCheckedChangeListener(null);
        cb10GuoYa.setOnCheckedChangeListener(null);
        cbwugong.setOnCheckedChangeListener(null);
        cbyougong.setOnCheckedChangeListener(null);
        cb_npe.setOnCheckedChangeListener(null);
        cb_ecg.setOnCheckedChangeListener(null);
        cb_binglian.setOnCheckedChangeListener(null);
        cbVol.setOnCheckedChangeListener(null);
        cbFre.setOnCheckedChangeListener(null);
    }

    @Override
    public void onClick(View v) {
        // Finishes only for the left title icon's id. Other views routed here are ignored.
        if (v.getId() == R.id.iv_titlebar_left) {
            finish();
        }
    }

    /**
     * 开关参数设置
     */
    private void enableSettingForModbus(final boolean checked, final CheckBox view, String register) {
        // When this runs, the box already shows the new state. Success keeps that state and
        // failure puts the box back to the opposite state. Example: ticking cb_npe writes 1, and
        // if the write fails the box returns to unchecked.
        mProgressDialogManager.show();
        // Writes a single register: 1 when checked, 0 when unchecked.
        BrivitraResposity.getInstance().modbusWriteSingle(register, String.valueOf(address), checked ? 1 : 0, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String msg) {
                mProgressDialogManager.dismiss();
                // The listener is cleared before setChecked so that this call does not start a
                // second write. checkBoxListener then reattaches all listeners.
                view.setOnCheckedChangeListener(null);
                view.setChecked(checked);
                showShort(Utils.getString(R.string.setting_success));
                checkBoxListener();
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                view.setOnCheckedChangeListener(null);
                // Reverts to the state the box had before the tap. The detached listener keeps the
                // revert from writing to the device.
                view.setChecked(!checked);
                showLong(Utils.getString(R.string.setting_error) + msg);
                checkBoxListener();
            }
        });
    }

    /**
     * SMA读取设备使能参数
     */
    private void getDataForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_FUNCTION_SWITCH_SET, String.valueOf(address),
                new BrivitraResposity.ModbusCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // Listeners go off before the setChecked calls below. Otherwise each state
                        // taken from the read would be written back to the device.
                        checkBoxCancel();
                        mProgressDialogManager.dismiss();
                        // Each switch is one 4-hex-digit word at word index offset/4. The words
                        // used are 0–6, 8, 11 and 17, and the rest of the block is skipped.
                        // Example: "0001" checks a box; "0000" or any value other than 1 leaves it
                        // unchecked.
                        String data = ParsingUtil.getData(msg);
                        int yougong = ByteUtil.hexStr2Int(data.substring(0, 4));
                        int ecg = ByteUtil.hexStr2Int(data.substring(4, 8));
                        int jiazai = ByteUtil.hexStr2Int(data.substring(8, 12));
                        int vol = ByteUtil.hexStr2Int(data.substring(12, 16));
                        int fre = ByteUtil.hexStr2Int(data.substring(16, 20));
                        int wugong = ByteUtil.hexStr2Int(data.substring(20, 24));
                        int lvrt = ByteUtil.hexStr2Int(data.substring(24, 28));
                        int guoya = ByteUtil.hexStr2Int(data.substring(32, 36));
                        int npe = ByteUtil.hexStr2Int(data.substring(44, 48));
                        int binglian = ByteUtil.hexStr2Int(data.substring(68, 72));

                        cbLVRT.setChecked(lvrt == 1);
                        cb10JiaZai.setChecked(jiazai == 1);
                        cb10GuoYa.setChecked(guoya == 1);
                        cbyougong.setChecked(yougong == 1);
                        cbwugong.setChecked(wugong == 1);
                        cb_npe.setChecked(npe == 1);
                        cb_ecg.setChecked(ecg == 1);
                        cb_binglian.setChecked(binglian == 1);
                        cbVol.setChecked(vol == 1);
                        cbFre.setChecked(fre == 1);
                        checkBoxListener();
                    }

                    @Override
                    public void onFail(String msg) {
                        mProgressDialogManager.dismiss();
                        // On failure the boxes keep their previous states but the listeners are
                        // still attached, so toggling still writes.
                        showShort(Utils.getString(R.string.shineng) + Utils.getString(R.string.read_error) + msg);
                        checkBoxListener();
                    }
                });
    }

}
