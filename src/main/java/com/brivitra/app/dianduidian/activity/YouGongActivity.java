/*
 * Reads and writes a block of three values at the Modbus register SMA.MODYBUS_ACTIVE_POWER_SET on
 * the device whose address comes from the "addr" extra. getDataForModbus runs on start and when
 * the title's right image is tapped. It splits the reply into three 4-hex-digit words, divides
 * each by 100 and shows them in the output, plus and minus fields. The button checks the inputs,
 * packs them with ByteUtil.commitBytes and writes them with modbusWriteAll. Each request shows the
 * progress dialog, and both of its callbacks dismiss it.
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

public class YouGongActivity extends BaseP2pActivity implements View.OnClickListener{

    /**
     * Device address from the "addr" extra, 0 when the extra is missing. It is passed to the
     * repository as a decimal string.
     */
    private int address;
    private InputCheckEditText mIcOutput;
    private InputCheckEditText mIcPlus;
    private InputCheckEditText mIcMinus;
    private Button btn;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_gong);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);
        // The user can't cancel the dialog by tapping outside or pressing back, so it stays up
        // until a read or write callback dismisses it.
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mProgressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView titleView = (CommonBgTitleView) findViewById(R.id.title);
        titleView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });

        mIcOutput = findInputCheck(R.id.ic_output);
        mIcPlus = findInputCheck(R.id.ic_plus);
        mIcMinus = findInputCheck(R.id.ic_minus);
        btn = (Button) findViewById(R.id.btn);

    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        dataRequest();
    }

    private void initListener() {
        btn.setOnClickListener(this);
    }

    private void dataRequest() {
        getDataForModbus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.btn:
                // If any field fails the inherited input check, nothing is written.
                if (!checkInputRight()) {
                    return;
                }
                // The rows stay in the order output, plus, minus, which is the same order the read
                // uses to split the reply. Each row pairs the entered value with the constants 1
                // and 100 for commitBytes.
                dataArray = new double[3][3];
                dataArray[0] = new double[]{mIcOutput.getDouble(), 1, 100};
                dataArray[1] = new double[]{mIcPlus.getDouble(), 1, 100};
                dataArray[2] = new double[]{mIcMinus.getDouble(), 1, 100};
                writeForModbus(ByteUtil.commitBytes(dataArray));
                break;
        }
    }

    private void writeForModbus(byte[] bytes) {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_ACTIVE_POWER_SET, String.valueOf(address), bytes, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String s) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String s) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + s);
            }
        });
    }

    private void getDataForModbus() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_ACTIVE_POWER_SET, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String s) {
                mProgressDialogManager.dismiss();
                // Each value is one 4-hex-digit word, read unsigned and divided by 100. For
                // example, data "138803E801F4" gives 0x1388 = 5000 → 50.0, 0x03E8 = 1000 → 10.0
                // and 0x01F4 = 500 → 5.0. Data shorter than 12 characters makes substring throw
                // inside this callback.
                String data = ParsingUtil.getData(s);
                double output = Integer.parseInt(data.substring(0, 4), 16) / 100.0;
                double plus = Integer.parseInt(data.substring(4, 8), 16) / 100.0;
                double minus = Integer.parseInt(data.substring(8, 12), 16) / 100.0;
                mIcOutput.setText(String.valueOf(output));
                mIcPlus.setText(String.valueOf(plus));
                mIcMinus.setText(String.valueOf(minus));
            }

            @Override
            public void onFail(String s) {
                mProgressDialogManager.dismiss();
                // The failure text from the repository is appended to the read-error message.
                showLong(Utils.getString(R.string.read_error) + s);
            }
        });
    }

}
