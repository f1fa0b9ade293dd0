/*
 * Reads and writes one signed value in the SMA.MODBUS_REACTIVE_Q register of the device whose
 * Modbus address arrives in the "addr" extra, dividing the value read by 100. A read runs when the
 * screen opens and when the title's right image is tapped. Its sign sets the leading or lagging
 * label and phase, and its magnitude fills the input. The drop-down popup changes phase without
 * contacting the device, and the set button writes the typed magnitude, negated in phase 2,
 * followed by 1 and 100. The progress dialog cannot be cancelled, so each request blocks the
 * screen until its callback dismisses it.
 */
package com.brivitra.app.dianduidian.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.constant.Default;
import com.brivitra.app.customview.InputCheckEditText;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ByteUtil;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.CommonBgTitleView;
import com.brivitra.app.widgets.ProgressDialogManager;

public class QFixedActivity extends BaseP2pActivity {
    /**
     * Matches the label: 1 goes with LEADING and values from zero up, and 2 goes with LAGGING and
     * negative values.
     */
    private int phase = 1;
    private InputCheckEditText mIcStandardQ;
    private Button btnSet;
    private TextView down;
    private ProgressDialogManager progressDialogManager;
    private int address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_fixed_layout);
        initView();
        initData();

    }


    private void initView() {
        down = (TextView) findViewById(R.id.down);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(down);
            }
        });
        btnSet = (Button) findViewById(R.id.btnSet);
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without writing when checkInputRight reports false.
                if (!checkInputRight())
                    return;
                double anInt = mIcStandardQ.getDouble();
                // Only phase supplies the sign, so a typed 12.5 in phase 2 is written as -12.5.
                if (phase == 2) {
                    anInt = 0 - anInt;
                }
                // The row holds the signed value, then 1, then 100. The 100 matches the divisor
                // that getDataForModbus applies, and ByteUtil.commitBytes builds the bytes from
                // this row.
                dataArray = new double[1][3];
                dataArray[0] = new double[]{anInt, 1, 100};
                writeForModbus(ByteUtil.commitBytes(dataArray));
            }
        });
        // Assigned after the listeners are attached. This works because the click handler reads it
        // only when the button is tapped.
        mIcStandardQ = findInputCheck(R.id.ic_standard_q);
    }


    private void initData() {
        // 0 when the extra is missing.
        address = getIntent().getIntExtra("addr", 0);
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
        // Loads the current value so the label and input match the device when the screen opens.
        getDataForModbus();

    }

    /**
     * Builds a fresh popup on every tap; the transparent background, together with focusable and
     * outside-touchable, lets a tap outside close it. The first entry sets phase 1 and the second
     * sets phase 2; either one copies its text into the label and closes the popup.
     */
    private void showPopWindow(TextView view) {
        PopupWindow pw = new PopupWindow(this);
        View pv = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        pw.setContentView(pv);
        pw.setWidth(Utils.dip2px(82));
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        TextView one = (TextView) pv.findViewById(R.id.one);
        TextView two = (TextView) pv.findViewById(R.id.two);
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(one.getText());
                phase = 1;
                pw.dismiss();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(two.getText());
                phase = 2;
                pw.dismiss();
            }
        });
        pw.showAsDropDown(view);
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODBUS_REACTIVE_Q, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String bean) {
                progressDialogManager.dismiss();
                String data = ParsingUtil.getData(bean);
                // Decodes the first four hex characters of the data as a signed value and divides
                // by 100 before the sign test. For example, -1250 gives -12.5, LAGGING, phase 2
                // and the text 12.5.
                double val = (double) ByteUtil.hexS162Int(data.substring(0, 4)) / 100;
                if (val >= 0) {
                    down.setText(Default.LEADING);
                    phase = 1;
                } else {
                    down.setText(Default.LAGGING);
                    phase = 2;
                }
                mIcStandardQ.setText(String.valueOf(Math.abs(val)));

            }

            @Override
            public void onFail(String code) {
                progressDialogManager.dismiss();
                // The failure code is appended to the read-error message.
                showLong(Utils.getString(R.string.read_error) + code);
            }
        });
    }

    /**
     * Shows the dialog, which each callback dismisses. A successful write is not followed by a
     * fresh read.
     */
    private void writeForModbus(byte[] bytes) {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODBUS_REACTIVE_Q, String.valueOf(address), bytes, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String bean) {
                progressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String code) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + code);
            }
        });
    }
}
