/*
 * Edits a device's low-voltage settings over Modbus: three option choices and one voltage limit,
 * at the address from the "addr" intent extra. getDataForModbus reads six registers into the
 * fields, and write() packs the same six back in the same order, two of them copied unchanged from
 * the last read. The layout is bound to this activity, so it reaches the ObservableField texts,
 * the showPopup methods and write. The title's right icon rereads the device.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.customview.InputCheckEditText;
import com.brivitra.app.databinding.ActivityLowVoltageBinding;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ByteUtil;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.CommonBgTitleView;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.brivitra.app.widgets.popup.SimplePopup;

import java.util.Arrays;
import java.util.List;

public class LowVoltageActivity extends BaseP2pActivity {
    private int address;
    /**
     * Display text for each dropdown; down1Value, down2Value and down3Value hold the list index
     * that is actually sent.
     */
    public ObservableField<String> down1 = new ObservableField<>();
    public ObservableField<String> down2 = new ObservableField<>();
    public ObservableField<String> down3 = new ObservableField<>();
    private ActivityLowVoltageBinding binding;
    private ProgressDialogManager progressDialogManager;
    /**
     * One popup per dropdown, each built over its own list and updating its own text and value.
     */
    private SimplePopup popupWindow1;
    private SimplePopup popupWindow2;
    private SimplePopup popupWindow3;
    private List<String> limitList;
    private List<String> balenceList;
    private List<String> noBalenceList;
    private InputCheckEditText mLowVol;
    /**
     * Indexes 0 to 2 into the option lists, used directly as register values.
     */
    private int down1Value = 0;
    private int down2Value = 0;
    private int down3Value = 0;

    /**
     * Read from the fifth and sixth registers and written back unchanged, so a write keeps the
     * device's values. Until a read has succeeded, write() refuses to send them.
     */
    int keep1;int keep2;boolean keepRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_low_voltage);
        binding.setVoltage(this);
        // The user cannot dismiss the dialog, so only the read and write callbacks close it.
        progressDialogManager = new ProgressDialogManager(mContext);
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        progressDialogManager.getProgressDialog().setCancelable(false);
        CommonBgTitleView title = (CommonBgTitleView) findViewById(R.id.title);
        title.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataForModbus();
            }
        });
        // Must be found before initData, whose read callback writes the voltage into it.
        mLowVol = findInputCheck(R.id.ic_low_vol);
        initData();
    }

    private void initData() {
        address = getIntent().getIntExtra("addr", 0);
        limitList = Arrays.asList(Utils.getString(R.string.not_required),
                Utils.getString(R.string.limited),
                Utils.getString(R.string.reduced));
        balenceList = Arrays.asList(Utils.getString(R.string.phase_voltage),
                Utils.getString(R.string.line_voltage),
                Utils.getString(R.string.positive_sequence_voltage));
        // Same three options as balenceList, kept as a separate list for the third dropdown.
        noBalenceList = Arrays.asList(Utils.getString(R.string.phase_voltage),
                Utils.getString(R.string.line_voltage),
                Utils.getString(R.string.positive_sequence_voltage));

        down1.set(limitList.get(0));
        down2.set(balenceList.get(0));
        down3.set(noBalenceList.get(0));

        popupWindow1 = new SimplePopup(this, limitList, Utils.dip2px(82.0f), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
                // The clicked view's tag is read as the item's index, which sets both the shown
                // text and the value to send.
                int position = (int) view.getTag();
                down1.set(limitList.get(position));
                down1Value=position;

            }
        });
        popupWindow2 = new SimplePopup(this, balenceList, Utils.dip2px(82.0f), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow2.dismiss();
                int position = (int) view.getTag();
                down2.set(balenceList.get(position));
                down2Value=position;
            }
        });
        popupWindow3 = new SimplePopup(this, noBalenceList, Utils.dip2px(82.0f), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow3.dismiss();
                int position = (int) view.getTag();
                down3.set(noBalenceList.get(position));
                down3Value=position;
            }
        });

        // Reads the device once at start, so the fields show current values and write() is
        // enabled.
        getDataForModbus();
    }

    public void showPopup1() {
        popupWindow1.showAsDropDown(binding.down1);
    }

    public void showPopup2() {
        popupWindow2.showAsDropDown(binding.down2);
    }

    public void showPopup3() {
        popupWindow3.showAsDropDown(binding.down3);
    }

    public void write() {
        // Input is validated first; the write is then refused until a read has filled keep1 and
        // keep2.
        if(!checkInputRight()) return;
        if(!keepRead){ showLong(Utils.getString(R.string.read_error)); return; }
        // Each row is a value followed by two numbers for ByteUtil.commitBytes; only the voltage
        // row has 100 in its last slot, and the read divides that same register by 100.
        dataArray = new double[6][3];
        double[]data1=new double[]{down2Value,1,1};
        double[]data2=new double[]{down3Value,1,1};
        double[]data3=new double[]{mLowVol.getDouble(),1,100};
        double[]data4=new double[]{keep1,1,1};
        double[]data5=new double[]{keep2,1,1};
        // down1Value goes in the sixth register, not the first.
        double[]data6=new double[]{down1Value,1,1};
        dataArray[0]=data1;
        dataArray[1]=data2;
        dataArray[2]=data3;
        dataArray[3]=data4;
        dataArray[4]=data5;
        dataArray[5]=data6;
        byte[]commitBytes= ByteUtil.commitBytes(dataArray);
        writeForModbus(commitBytes);
    }


    private void writeForModbus(byte[] bytes) {
        progressDialogManager.show();
        // Writes all six registers in one request to the same register block that getDataForModbus
        // reads.
        BrivitraResposity.getInstance().modbusWriteAll(SMA.MODYBUS_LOW_VOLTAGE_SET, String.valueOf(address),
                bytes, new BrivitraResposity.ModbusCallback() {
                    @Override
                    public void onSuccess(String result) {
                        progressDialogManager.dismiss();
                        showShort(Utils.getString(R.string.setting_success));
                    }

                    @Override
                    public void onFail(String error) {
                        progressDialogManager.dismiss();
                        showLong(Utils.getString(R.string.setting_error) + error);
                    }
                });
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_LOW_VOLTAGE_SET, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialogManager.dismiss();
                String data = ParsingUtil.getData(result);
                // register order matches write(): down2, down3, low voltage, keep1, keep2, down1
                int down2Type = getValue(Integer.parseInt(data.substring(0,4),16));
                int down3Type = getValue(Integer.parseInt(data.substring(4,8),16));
                // Example: "0055" parses to 85, shown as 0.85.
                double lowVoltage=Integer.parseInt(data.substring(8,12),16)/100.0;
                keep1=Integer.parseInt(data.substring(12,16),16);
                keep2=Integer.parseInt(data.substring(16,20),16);
                // Set once both kept registers are parsed, which enables write().
                keepRead=true;
                int down1Type=getValue(Integer.parseInt(data.substring(20,24),16));
                mLowVol.setText(String.valueOf(lowVoltage));
                // A type of 0 has no branch, so the current text and value are left as they are;
                // at start they hold index 0 from initData.
                if(down1Type==1){
                    down1.set(Utils.getString(R.string.limited));
                    down1Value=1;
                }else if(down1Type==2){
                    down1.set(Utils.getString(R.string.reduced));
                    down1Value=2;
                }
                if(down2Type==1){
                    down2.set(Utils.getString(R.string.line_voltage));
                    down2Value=1;
                }else if(down2Type==2){
                    down2.set(Utils.getString(R.string.positive_sequence_voltage));
                    down2Value=2;
                }

                if(down3Type==1){
                    down3.set(Utils.getString(R.string.line_voltage));
                    down3Value=1;
                }else if(down3Type==2){
                    down3.set(Utils.getString(R.string.positive_sequence_voltage));
                    down3Value=2;
                }
            }

            @Override
            public void onFail(String error) {
                progressDialogManager.dismiss();
                showLong(Utils.getString(R.string.read_error) + error);
            }
        });
    }

    /**
     * Clamps a register value to the option range 0 to 2; anything else becomes 0. For example, 5
     * gives 0 and 2 stays 2.
     */
    private int getValue(int i){
        if(i>2||i<0){
            i=0;
        }

        return i;
    }


}
