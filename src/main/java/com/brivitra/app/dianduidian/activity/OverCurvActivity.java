/*
 * Reads and writes a block of nine registers for an over-frequency curve: a mode value followed by
 * frequency, delta, time and power fields. getDataForModbus fills the inputs from one read, both
 * on start and from the title's right image. setGuoPinQuXian validates the inputs and packs them
 * in the same register order into the inherited dataArray. It turns them into bytes with
 * ByteUtil.commitBytes, and writeForModbus sends the whole block to the same register. The mode
 * and keep1 fields carry values between read and write that have no input box. The allowed
 * frequency ranges depend on NearInvSettingActivity.safetyType.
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

public class OverCurvActivity extends BaseP2pActivity implements View.OnClickListener {
    private InputCheckEditText mIcStartFre, mIcRestoreFre, mIcEndFre, mIcDelayTime
            , mIcRestoreTime, mIcRateDelta, mIcRestorePn;
    private TextView tvMode;
    private Button btnOverCurveSet;
    private ProgressDialogManager mProgressDialogManager;
    private SimplePopup simplePopup;
    private List<String> modeList = new ArrayList<>();
    /**
     * Raw mode register value, set by a read or by a popup choice. It is also used directly as the
     * index into modeList, so it must lie in 0–4 for the five entries.
     */
    private int isHysteresis;
    /**
     * Register at offset 7 of the block. It is kept from the last read and written back unchanged,
     * so a write does not alter it.
     */
    private int keep1;
    private int address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_curv);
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
        mIcStartFre = findInputCheck(R.id.ic_start_fre);
        mIcRestoreFre = findInputCheck(R.id.ic_restore_fre);
        mIcEndFre = findInputCheck(R.id.ic_end_fre);
        mIcDelayTime = findInputCheck(R.id.ic_delay_time);
        mIcRestoreTime = findInputCheck(R.id.ic_restore_time);
        mIcRestorePn = findInputCheck(R.id.ic_restore_pn);
        mIcRateDelta = findInputCheck(R.id.ic_rate_delta);
        // safetyType 2 selects the 60-based limits, and any other value selects the 50-based
        // limits. For example, the start frequency allows 60–62 against 50–52. In both sets the
        // restore range reaches two below the start minimum.
        if (NearInvSettingActivity.safetyType == 2) {
            mIcStartFre.setInputRangeMin("60");
            mIcStartFre.setInputRangeMax("62");
            mIcEndFre.setInputRangeMin("60");
            mIcEndFre.setInputRangeMax("65");
            mIcRestoreFre.setInputRangeMin("58");
            mIcRestoreFre.setInputRangeMax("62");
        } else {
            mIcStartFre.setInputRangeMin("50");
            mIcStartFre.setInputRangeMax("52");
            mIcEndFre.setInputRangeMin("50");
            mIcEndFre.setInputRangeMax("55");
            mIcRestoreFre.setInputRangeMin("48");
            mIcRestoreFre.setInputRangeMax("52");
        }
        btnOverCurveSet = findViewById(R.id.btnOverCurveSet);
        tvMode = findViewById(R.id.tv_mode);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        // List position is the mode value, and the strings are not in resource order. Value 1
        // shows brivitra_work_mode_3 and value 3 shows brivitra_work_mode_1.
        modeList = Arrays.asList(Utils.getString(R.string.brivitra_work_mode_0), Utils.getString(R.string.brivitra_work_mode_3),
                Utils.getString(R.string.brivitra_work_mode_4), Utils.getString(R.string.brivitra_work_mode_1), Utils.getString(R.string.brivitra_work_mode_2));
        // Mode 0 is the default until a read or popup choice replaces it.
        isHysteresis = 0;
        simplePopup = new SimplePopup(this, modeList, Utils.dip2px(150), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simplePopup.dismiss();
                // The row's tag becomes both the mode value and the index of the text shown.
                isHysteresis = (int) v.getTag();
                tvMode.setText(modeList.get(isHysteresis));
                // Modes 3 and 4 label the rate delta in %Pm and the other modes in %Pn. Only the
                // label changes, not the scale used when reading or writing.
                if (isHysteresis == 3 || isHysteresis == 4) {
                    mIcRateDelta.setUnit("%Pm");
                } else {
                    mIcRateDelta.setUnit("%Pn");
                }
            }
        });
        getDataForModbus();

    }

    private void initListener() {
        btnOverCurveSet.setOnClickListener(this);
        tvMode.setOnClickListener(this);
    }

    private void getDataForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_OVER_CURV_SET, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                // Each field is four hex characters, so the block spans 36 characters. In order:
                // mode, start, end, restore, delta, delay time, restore time, keep1 and restore
                // power. setValue gets each raw field with divisor 100 or 10, the same factors
                // used when writing back.
                String str = ParsingUtil.getData(data);
                isHysteresis = ByteUtil.hexStr2Int(str.substring(0, 4));
                if (isHysteresis == 3 || isHysteresis == 4) {
                    mIcRateDelta.setUnit("%Pm");
                } else {
                    mIcRateDelta.setUnit("%Pn");
                }
                tvMode.setText(modeList.get(isHysteresis));
                mIcStartFre.setValue(str.substring(4, 8), 100);
                mIcEndFre.setValue(str.substring(8, 12), 100);
                mIcRestoreFre.setValue(str.substring(12, 16), 100);
                mIcRateDelta.setValue(str.substring(16, 20), 100);
                mIcDelayTime.setValue(str.substring(20, 24), 10);
                mIcRestoreTime.setValue(str.substring(24, 28), 10);
                keep1 = ByteUtil.hexStr2Int(str.substring(28, 32));
                mIcRestorePn.setValue(str.substring(32, 36), 100);
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }

    private void setGuoPinQuXian() {
        // Invalid input stops here, before the dialog is shown or anything is sent.
        if (!checkInputRight()) {
            return;
        }
        // Rows follow the read offsets, so row i fills register i. The last column is the scale:
        // 100 for frequencies, delta and power, 10 for times, and 1 for the mode and keep1. The
        // mode and keep1 are sent as held, with no input box behind them.
        dataArray = new double[9][3];
        dataArray[0] = new double[]{isHysteresis, 1, 1};
        dataArray[1] = new double[]{mIcStartFre.getDouble(), 1, 100};
        dataArray[2] = new double[]{mIcEndFre.getDouble(), 1, 100};
        dataArray[3] = new double[]{mIcRestoreFre.getDouble(), 1, 100};
        dataArray[4] = new double[]{mIcRateDelta.getDouble(), 1, 100};
        dataArray[5] = new double[]{mIcDelayTime.getDouble(), 1, 10};
        dataArray[6] = new double[]{mIcRestoreTime.getDouble(), 1, 10};
        dataArray[7] = new double[]{keep1, 1, 1};
        dataArray[8] = new double[]{mIcRestorePn.getDouble(), 1, 100};
        byte[] data = ByteUtil.commitBytes(dataArray);
        writeForModbus(data);
    }

    private void writeForModbus(byte[] data) {
        mProgressDialogManager.show();
        // The whole block goes in one write to the register that getDataForModbus reads, so the
        // register count must stay at nine to match.
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_OVER_CURV_SET, String.valueOf(address), data, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                // Unlike a read, a successful write keeps this screen open and leaves the inputs
                // as entered.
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
            case R.id.btnOverCurveSet:
                setGuoPinQuXian();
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
