/*
 * Reads and writes a block of ten 16-bit registers for one device: four active-power / cos phi
 * pairs, plus a lock-in and a lock-out power value. On start, and whenever the title's right image
 * is tapped, getDataForModbus fetches the block, scales it into the input fields, and sets the
 * leading/lagging drop-downs and the phase fields from each cos sign. Tapping btnSet goes the
 * other way: the phase fields turn back into signs, and the values are packed with their scale
 * factors and sent by writeForModbus. The phase fields are the shared state that ties the
 * drop-downs, the read and the write together.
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

/**
 * 限制有功功率的功率因数 COS
 *
 */
public class CosPhiPActivity extends BaseP2pActivity implements View.OnClickListener {

    private Button btnSet;
    /**
     * 1  超前\n 2 滞后
     */
    private int phase1 = 1;
    /**
     * Same 1/2 encoding as phase1, for the second to fourth pairs; each is set both by the pop-up
     * choice and by a successful read, and is only read back when the values are written.
     */
    private int phase2 = 1;
    private int phase3 = 1;
    private int phase4 = 1;
    private TextView down1;
    private TextView down2;
    private TextView down3;
    private TextView down4;
    private InputCheckEditText mIcCos1;
    /**
     * Device address taken from the "addr" intent extra (0 if absent) and passed as a string to
     * every read and write.
     */
    private int address;
    private InputCheckEditText mIcCos2;
    private InputCheckEditText mIcCos3;
    private InputCheckEditText mIcCos4;
    private ProgressDialogManager progressDialogManager;
    private InputCheckEditText mIcP1;
    private InputCheckEditText mIcP2;
    private InputCheckEditText mIcP3;
    private InputCheckEditText mIcP4;
    private InputCheckEditText mIcLockin;
    private InputCheckEditText mIcLockout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cos_phip_layout);
        // initView must run before initData, because initData starts a read whose callback writes
        // into the views found there.
        initView();
        initData();
    }

    private void initView() {
        mIcP1 = findInputCheck(R.id.ic_p1);
        mIcCos1 = findInputCheck(R.id.ic_cos1);

        mIcP2 = findInputCheck(R.id.ic_p2);
        mIcCos2 = findInputCheck(R.id.ic_cos12);

        mIcP3 = findInputCheck(R.id.ic_p3);
        mIcCos3 = findInputCheck(R.id.ic_cos3);

        mIcP4 = findInputCheck(R.id.ic_p4);
        mIcCos4 = findInputCheck(R.id.ic_cos4);

        mIcLockin = findInputCheck(R.id.ic_lockin);
        mIcLockout = findInputCheck(R.id.ic_lockout);

        down1 = (TextView) findViewById(R.id.down1);
        down2 = (TextView) findViewById(R.id.down2);
        down3 = (TextView) findViewById(R.id.down3);
        down4 = (TextView) findViewById(R.id.down4);

        btnSet = (Button) findViewById(R.id.btnSet);

        down1.setOnClickListener(this);
        down2.setOnClickListener(this);
        down3.setOnClickListener(this);
        down4.setOnClickListener(this);

        btnSet.setOnClickListener(this);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);

        progressDialogManager = new ProgressDialogManager(this);
        // The dialog cannot be dismissed by touch or back, so the form stays blocked until the
        // read or write callback calls dismiss.
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);

        CommonBgTitleView titleView = (CommonBgTitleView) findViewById(R.id.title);
        // The title's right image re-runs the same read, which overwrites any unsaved edits in the
        // fields.
        titleView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });
        getDataForModbus();
    }


    /**
     * Shows a two-option drop-down under target; picking an option copies its label into target,
     * records 1 (first option) or 2 (second option) in the phase field that belongs to that
     * TextView, then closes the pop-up.
     */
    private void showPopWindow(final TextView target) {
        PopupWindow pw = new PopupWindow(this);
        final View popView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        pw.setContentView(popView);
        pw.setWidth(Utils.dip2px(82));
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        final TextView one = (TextView) popView.findViewById(R.id.one);
        TextView two = (TextView) popView.findViewById(R.id.two);
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.setText(one.getText());
                // target is compared by identity with the four drop-down views to pick which phase
                // field to update; any other view only has its text changed.
                if (target == down1) {
                    phase1 = 1;
                } else if (target == down2) {
                    phase2 = 1;
                } else if (target == down3) {
                    phase3 = 1;
                } else if (target == down4) {
                    phase4 = 1;
                }
                pw.dismiss();
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.setText(two.getText());
                if (target == down1) {
                    phase1 = 2;
                } else if (target == down2) {
                    phase2 = 2;
                } else if (target == down3) {
                    phase3 = 2;
                } else if (target == down4) {
                    phase4 = 2;
                }
                pw.dismiss();
            }
        });
        pw.showAsDropDown(target);
    }

    @Override
    public void onClick(View view) {

        // Drop-down taps open the phase pop-up for that row; btnSet validates, converts and writes
        // the whole block.
        switch (view.getId()) {
            case R.id.down1:
                showPopWindow(down1);
                break;
            case R.id.down2:
                showPopWindow(down2);
                break;
            case R.id.down3:
                showPopWindow(down3);
                break;
            case R.id.down4:
                showPopWindow(down4);
                break;
            case R.id.btnSet:
                // Nothing is sent if checkInputRight reports invalid input.
                if (!checkInputRight()) {
                    return;
                }
                double cos1 = mIcCos1.getDouble();
                double cos2 = mIcCos2.getDouble();
                double cos3 = mIcCos3.getDouble();
                double cos4 = mIcCos4.getDouble();


                // The cos fields hold only the magnitude, and the sign comes from the phase: with
                // 0.95 entered and phase 2 the value passed on is -0.95, while with phase 1 it
                // stays 0.95.
                cos1 = phase1 == 2 ? 0 - cos1 : cos1;
                cos2 = phase2 == 2 ? 0 - cos2 : cos2;
                cos3 = phase3 == 2 ? 0 - cos3 : cos3;
                cos4 = phase4 == 2 ? 0 - cos4 : cos4;


                // Ten rows in register order, each holding the value, 1 and a scale factor; power
                // rows use 100 and cos rows 10000, matching the divisors getDataForModbus applies
                // when reading.
                dataArray = new double[10][3];

                dataArray[0] = new double[]{mIcP1.getDouble(), 1, 100};
                dataArray[1] = new double[]{cos1, 1, 10000};

                dataArray[2] = new double[]{mIcP2.getDouble(), 1, 100};
                dataArray[3] = new double[]{cos2, 1, 10000};

                dataArray[4] = new double[]{mIcP3.getDouble(), 1, 100};
                dataArray[5] = new double[]{cos3, 1, 10000};

                dataArray[6] = new double[]{mIcP4.getDouble(), 1, 100};
                dataArray[7] = new double[]{cos4, 1, 10000};

                dataArray[8] = new double[]{mIcLockin.getDouble(), 1, 100};
                dataArray[9] = new double[]{mIcLockout.getDouble(), 1, 100};

                // The whole block goes out in one call to the same register group that is read.
                writeForModbus(ByteUtil.commitBytes(dataArray));

                break;
        }
    }

    /**
     * Reads the register group for this device and fills the form; the progress dialog is shown
     * first and dismissed in both callbacks.
     */
    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODBUS_REACTIVE_COSPHI, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                // The payload is handled as a hex string of at least 40 characters, 4 per
                // register: power at offsets 0, 8, 16 and 24, cos at 4, 12, 20 and 28, lock-in at
                // 32 and lock-out at 36.
                String data = ParsingUtil.getData(result);
                //有功功率
                int p1 = Integer.parseInt(data.substring(0, 4), 16);
                // Power words are parsed as unsigned and then divided by 100, so "1F72" is 8050
                // and is shown as 80.5.
                double pf1 = p1 / 100.00;
                // Cos words go through ByteUtil.hexS162Int and are divided by 10000, so a negative
                // result is possible, and it drives the phase below.
                int cos1 = ByteUtil.hexS162Int(data.substring(4, 8));
                double power1 = cos1 / 10000.00;
                int p2 = Integer.parseInt(data.substring(8, 12), 16);
                double pf2 = p2 / 100.00;
                int cos2 = ByteUtil.hexS162Int(data.substring(12, 16));
                double power2 = cos2 / 10000.00;
                int p3 = Integer.parseInt(data.substring(16, 20), 16);
                double pf3 = p3 / 100.00;
                int cos3 = ByteUtil.hexS162Int(data.substring(20, 24));
                double power3 = cos3 / 10000.00;
                int p4 = Integer.parseInt(data.substring(24, 28), 16);
                double pf4 = p4 / 100.00;
                int cos4 = ByteUtil.hexS162Int(data.substring(28, 32));
                double power4 = cos4 / 10000.00;
                int lockIn = Integer.parseInt(data.substring(32, 36), 16);
                int lockOut = Integer.parseInt(data.substring(36, 40), 16);
                double mSERestPowerLockIn = lockIn / 100.00;
                double mSERestPowerLockOut = lockOut / 100.00;

                mIcP1.setText(String.valueOf(pf1));
                // Only the magnitude is shown, and the sign selects the drop-down: -0.95 shows
                // 0.95 with LAGGING and phase 2, while 0 or above gives LEADING and phase 1.
                mIcCos1.setText(String.valueOf(Math.abs(power1)));
                if (power1 >= 0) {
                    down1.setText(Default.LEADING);
                    phase1 = 1;
                } else {
                    down1.setText(Default.LAGGING);
                    phase1 = 2;
                }

                mIcP2.setText(String.valueOf(pf2));
                mIcCos2.setText(String.valueOf(Math.abs(power2)));
                if (power2 >= 0) {
                    down2.setText(Default.LEADING);
                    phase2 = 1;
                } else {
                    down2.setText(Default.LAGGING);
                    phase2 = 2;
                }

                mIcP3.setText(String.valueOf(pf3));
                mIcCos3.setText(String.valueOf(Math.abs(power3)));
                if (power3 >= 0) {
                    down3.setText(Default.LEADING);
                    phase3 = 1;
                } else {
                    down3.setText(Default.LAGGING);
                    phase3 = 2;
                }

                mIcP4.setText(String.valueOf(pf4));
                mIcCos4.setText(String.valueOf(Math.abs(power4)));
                if (power4 >= 0) {
                    down4.setText(Default.LEADING);
                    phase4 = 1;
                } else {
                    down4.setText(Default.LAGGING);
                    phase4 = 2;
                }

                // Lock-in and lock-out are parsed as unsigned and scaled by 100, like the power
                // words.
                mIcLockin.setText(String.valueOf(mSERestPowerLockIn));
                mIcLockout.setText(String.valueOf(mSERestPowerLockOut));
            }

            @Override
            public void onFail(String message) {
                progressDialogManager.dismiss();
                // A failed read leaves the fields as they were and appends the error message to
                // the read-error text.
                showLong(Utils.getString(R.string.read_error) + message);
            }
        });
    }

    /**
     * Sends the packed bytes to the same register group and address; the form is not re-read
     * afterwards, so the fields keep what the user entered.
     */
    private void writeForModbus(byte[] bytes) {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODBUS_REACTIVE_COSPHI, String.valueOf(address), bytes, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String message) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + message);
            }
        });
    }

}
