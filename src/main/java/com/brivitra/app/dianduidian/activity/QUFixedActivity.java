/*
 * Shows and edits a four-point curve of U and Q values, plus lockin and lockout values, for the
 * device whose address arrives in the "addr" intent extra. On open, and whenever the title's right
 * image is tapped, getDataForModbus reads the SMA.MODBUS_REACTIVE_QU block and splits it into ten
 * 4-hex-digit registers scaled by 1/100. It fills the fields, showing each Q as a magnitude and
 * moving its sign into the matching down label and phase field. Tapping a down label opens a popup
 * whose two choices set that label and its phase to 1 or 2. btnSet validates the inputs, negates
 * each Q whose phase is 2, packs all ten values with ByteUtil.commitBytes and writes them back to
 * the same block.
 */
package com.brivitra.app.dianduidian.activity;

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
 * QU定值
 */
public class QUFixedActivity extends BaseP2pActivity implements View.OnClickListener {

    /**
     * Inputs come in U/Q pairs, one pair per curve point, and each pair has a down label that
     * shows the sign choice for its Q.
     */
    private InputCheckEditText mIcQuU1;
    private InputCheckEditText mIcQuQ1;
    private TextView down1;
    private InputCheckEditText mIcQuU2;
    private InputCheckEditText mIcQuQ2;
    private TextView down2;
    private InputCheckEditText mIcQuU3;
    private InputCheckEditText mIcQuQ3;
    private TextView down3;
    private InputCheckEditText mIcQuU4;
    private InputCheckEditText mIcQuQ4;
    private TextView down4;
    private InputCheckEditText mIcLockin;
    private InputCheckEditText mIcLockout;
    private Button btnSet;
    /**
     * Device address from the "addr" extra, or 0 if the extra is absent; every read and write
     * passes it as a string.
     */
    private int address;
    /**
     * Sign choice for Q1 to Q4: 2 sends the entered Q negated and any other value sends it as
     * entered. These fields stay at 0 until a read or a popup choice sets them.
     */
    private int phase1;
    private int phase2;
    private int phase3;
    private int phase4;
    private ProgressDialogManager progressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because the view lookups there search this
        // content.
        setContentView(R.layout.activity_qu_layout);
        initView();
        initData();
    }


    private void initView() {
        mIcQuU1 = findInputCheck(R.id.ic_qu_u1);
        mIcQuQ1 = findInputCheck(R.id.ic_qu_q1);
        mIcQuU2 = findInputCheck(R.id.ic_qu_u2);
        mIcQuQ2 = findInputCheck(R.id.ic_qu_q2);
        mIcQuU3 = findInputCheck(R.id.ic_qu_u3);
        mIcQuQ3 = findInputCheck(R.id.ic_qu_q3);
        mIcQuU4 = findInputCheck(R.id.ic_qu_u4);
        mIcQuQ4 = findInputCheck(R.id.ic_qu_q4);
        mIcLockin = findInputCheck(R.id.ic_lockin);
        mIcLockout = findInputCheck(R.id.ic_lockout);
        down1 = (TextView) this.findViewById(R.id.down1);
        down2 = (TextView) this.findViewById(R.id.down2);
        down3 = (TextView) this.findViewById(R.id.down3);
        down4 = (TextView) this.findViewById(R.id.down4);
        btnSet = (Button) this.findViewById(R.id.btnSet);
        // All five clickables route to this activity's onClick, which dispatches on the view id.
        down1.setOnClickListener(this);
        down2.setOnClickListener(this);
        down3.setOnClickListener(this);
        down4.setOnClickListener(this);
        btnSet.setOnClickListener(this);
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        progressDialogManager = new ProgressDialogManager(this);
        // Neither a touch outside nor back closes the dialog, so it stays up until a Modbus
        // callback dismisses it.
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView title = findViewById(R.id.title);
        // Re-reads the device, which overwrites any unsaved edits in the fields when the read
        // succeeds.
        title.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataForModbus();
            }
        });

        // Runs after the dialog manager is created, since getDataForModbus shows the dialog
        // straight away.
        getDataForModbus();
    }

    /**
     * Drops a two-choice popup under target. Picking a choice copies its text into target and sets
     * the phase field that belongs to that label, so the label and the phase stay in step.
     */
    private void showPopWindow(TextView target) {
        PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        popupWindow.setContentView(view);

        // Width is 82 dp converted to pixels; height follows the inflated content.
        popupWindow.setWidth(Utils.dip2px(82));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外部可点击属性
        //点击外部消失
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        TextView one = view.findViewById(R.id.one);
        TextView two = view.findViewById(R.id.two);

        one.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.setText(one.getText());
                // Identity comparison picks the phase field for the label. A target other than the
                // four down labels only has its text changed.
                if (target == down1) {
                    phase1 = 1;
                } else if (target == down2) {
                    phase2 = 1;
                } else if (target == down3) {
                    phase3 = 1;
                } else if (target == down4) {
                    phase4 = 1;
                }
                popupWindow.dismiss();
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same mapping as the first choice, but this choice stores phase 2.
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
                popupWindow.dismiss();

            }
        });

        // 显示位置
        popupWindow.showAsDropDown(target);
    }

    /**
     * Writes the packed bytes to SMA.MODBUS_REACTIVE_QU at the stored address. The progress dialog
     * covers the request, either callback closes it, and a failure appends its message to the
     * error toast.
     */
    private void writeForModbus(byte[] bytes) {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODBUS_REACTIVE_QU, String.valueOf(address), bytes, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String returnCode) {
                progressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error) + msg);
            }
        });
    }

    /**
     * Reads the same block that btnSet writes and fills every field from it.
     */
    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODBUS_REACTIVE_QU, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String returnCode) {
                progressDialogManager.dismiss();

                // The first 40 characters hold ten 4-character registers in the order U1, Q1, U2,
                // Q2, U3, Q3, U4, Q4, lockin, lockout. All of them are parsed before any field is
                // set, so a string that is too short or not hex throws and leaves every field
                // untouched. U values are read unsigned: for example "5A3C" is 23100, which gives
                // 231.0. Q values go through ByteUtil.hexS162Int and may come out negative, and
                // the sign checks below rely on that.
                String data = ParsingUtil.getData(returnCode);

                //u1 0-4
                double u1 = Double.valueOf(Integer.parseInt(data.substring(0, 4), 16)) / 100.0;
                //q1 4-8
                double q1 = Double.valueOf(ByteUtil.hexS162Int(data.substring(4, 8))) / 100.0;
                //u2 8-12
                double u2 = Double.valueOf(Integer.parseInt(data.substring(8, 12), 16)) / 100.0;
                //q2 12-16
                double q2 = Double.valueOf(ByteUtil.hexS162Int(data.substring(12, 16))) / 100.0;
                //u3 16-20
                double u3 = Double.valueOf(Integer.parseInt(data.substring(16, 20), 16)) / 100.0;
                //q3 20-24
                double q3 = Double.valueOf(ByteUtil.hexS162Int(data.substring(20, 24))) / 100.0;
                //u4 24-28
                double u4 = Double.valueOf(Integer.parseInt(data.substring(24, 28), 16)) / 100.0;
                //q4 28-32
                double q4 = Double.valueOf(ByteUtil.hexS162Int(data.substring(28, 32))) / 100.0;
                //lockin 32_36
                double lockin = Double.valueOf(Integer.parseInt(data.substring(32, 36), 16)) / 100.0;
                //lockout 36_40
                double lockout = Double.valueOf(Integer.parseInt(data.substring(36, 40), 16)) / 100.0;

                // The field shows only the magnitude, and the sign moves into down1 and phase1,
                // with zero counted as LEADING and phase 1. For example, a Q1 of -12.5 shows 12.5
                // with LAGGING and phase1 = 2.
                mIcQuU1.setText(String.valueOf(u1));
                mIcQuQ1.setText(String.valueOf(Math.abs(q1)));
                if (q1 >= 0) {
                    down1.setText(Default.LEADING);
                    phase1 = 1;
                } else {
                    down1.setText(Default.LAGGING);
                    phase1 = 2;
                }
                // The same split into magnitude, label and phase repeats for points 2 to 4.
                mIcQuU2.setText(String.valueOf(u2));
                mIcQuQ2.setText(String.valueOf(Math.abs(q2)));
                if (q2 >= 0) {
                    down2.setText(Default.LEADING);
                    phase2 = 1;
                } else {
                    down2.setText(Default.LAGGING);
                    phase2 = 2;
                }
                mIcQuU3.setText(String.valueOf(u3));
                mIcQuQ3.setText(String.valueOf(Math.abs(q3)));
                if (q3 >= 0) {
                    down3.setText(Default.LEADING);
                    phase3 = 1;
                } else {
                    down3.setText(Default.LAGGING);
                    phase3 = 2;
                }
                mIcQuU4.setText(String.valueOf(u4));
                mIcQuQ4.setText(String.valueOf(Math.abs(q4)));
                if (q4 >= 0) {
                    down4.setText(Default.LEADING);
                    phase4 = 1;
                } else {
                    down4.setText(Default.LAGGING);
                    phase4 = 2;
                }

                // Lockin and lockout are parsed unsigned, so they are never negative.
                mIcLockin.setText(String.valueOf(lockin));

                mIcLockout.setText(String.valueOf(lockout));
            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                // On failure the fields keep their previous contents and the phases are not
                // changed.
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each down label opens the popup under itself, and btnSet sends the whole block.
        switch (v.getId()) {
            case R.id.down1: {
                showPopWindow(down1);
                break;
            }
            case R.id.down2: {
                showPopWindow(down2);
                break;
            }
            case R.id.down3: {
                showPopWindow(down3);
                break;
            }
            case R.id.down4: {
                showPopWindow(down4);
                break;
            }
            case R.id.btnSet: {
                // When checkInputRight rejects the inputs, nothing is packed or sent.
                if (!checkInputRight()) {
                    return;
                }

                double q1 = mIcQuQ1.getDouble();
                double q2 = mIcQuQ2.getDouble();
                double q3 = mIcQuQ3.getDouble();
                double q4 = mIcQuQ4.getDouble();

                // Restores the sign that the read split off. With phase 2, an entered 12.5 is sent
                // as -12.5; any other phase, including the initial 0, sends the value as entered.
                if (phase1 == 2) {
                    q1 = 0 - q1;
                }

                if (phase2 == 2) {
                    q2 = 0 - q2;
                }

                if (phase3 == 2) {
                    q3 = 0 - q3;
                }

                if (phase4 == 2) {
                    q4 = 0 - q4;
                }

                // Row order must match the register order parsed in getDataForModbus, because the
                // whole block is written back at once. Each row carries 1 and then 100 after its
                // value, the same 100 that the read divides by.
                dataArray = new double[10][3];
                dataArray[0] = new double[]{mIcQuU1.getDouble(), 1, 100};
                dataArray[1] = new double[]{q1, 1, 100};
                dataArray[2] = new double[]{mIcQuU2.getDouble(), 1, 100};
                dataArray[3] = new double[]{q2, 1, 100};
                dataArray[4] = new double[]{mIcQuU3.getDouble(), 1, 100};
                dataArray[5] = new double[]{q3, 1, 100};
                dataArray[6] = new double[]{mIcQuU4.getDouble(), 1, 100};
                dataArray[7] = new double[]{q4, 1, 100};
                dataArray[8] = new double[]{mIcLockin.getDouble(), 1, 100};
                dataArray[9] = new double[]{mIcLockout.getDouble(), 1, 100};

                // The packed bytes go out in a single write; the dialog is shown there.
                byte[] bytes = ByteUtil.commitBytes(dataArray);
                writeForModbus(bytes);
                break;
            }
            default:
                break;
        }
    }
}
