/*
 * Lets the user pick one of four modes, numbered 1, 2, 3 and 5, for the SMA.MODBUS_REACTIVE_MODE
 * register of the device given by the "addr" extra. The radio group's listener keeps the mode
 * field in step with the checked button. The initial read checks the button that matches the
 * device's value, which in turn fires that listener. Tapping the title's right text packs mode
 * into one row with ByteUtil.commitBytes and writes it, unless no mode has been set yet.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.databinding.ActivityReactiveModeSelectLayoutBinding;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ByteUtil;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

/**
 * 无功功率控制模式
 */
public class ReactiveModeSelectActivity extends BaseP2pActivity {

    private ActivityReactiveModeSelectLayoutBinding binding;
    /**
     * -1 means no mode has been chosen or read, and writeForModbus sends nothing while mode holds
     * it.
     */
    private int mode = -1;
    private int address;
    private ProgressDialogManager progressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_reactive_mode_select_layout);
        binding.setReactiveMode(this);
        // initView must run before initData, because it creates progressDialogManager, which the
        // read started by initData shows at once.
        initView();
        initData();
    }

    private void initView() {
        progressDialogManager = new ProgressDialogManager(this);
        // Maps each radio id to its mode number; there is no button for 4.
        binding.rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_mode1:
                        mode=1;
                        break;
                    case R.id.rb_mode2:
                        mode=2;
                        break;
                    case R.id.rb_mode3:
                        mode=3;
                        break;
                    case R.id.rb_mode5:
                        mode=5;
                        break;
                    // Any other id leaves mode unchanged.
                    default:
                        break;
                }
            }
        });
        binding.title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bytes are built even when mode is -1; in that case writeForModbus discards
                // them.
                dataArray=new double[1][3];
                dataArray[0]=new double[]{mode,1,1};
                byte[] bt= ByteUtil.commitBytes(dataArray);
                writeForModbus(bt);
            }
        });
    }

    private void initData() {
        address=getIntent().getIntExtra("addr",0);
        getDataForModbus();
    }

    private void writeForModbus(byte[] bt) {
        // Without a chosen mode the tap does nothing, and no dialog or message is shown.
        if(mode==-1){
            return;
        }else {
            progressDialogManager.show();
            BrivitraResposity.getInstance().modbusWriteAll(SMA.MODBUS_REACTIVE_MODE, String.valueOf(address), bt,new BrivitraResposity.ModbusCallback() {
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
    }

    private void getDataForModbus() {
        progressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODBUS_REACTIVE_MODE, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String returnCode) {
                progressDialogManager.dismiss();
                String data= ParsingUtil.getData(returnCode);
                // Only the first register is used. A value outside 1, 2, 3 and 5 checks nothing:
                // for example, a 4 on a fresh screen leaves no button checked and mode at -1.
                int mmode=Integer.parseInt(data.substring(0,4),16);
                switch (mmode){
                    case 1:
                        // RadioGroup.check fires onCheckedChanged, so this also sets mode to the
                        // device's value.
                        binding.rgMode.check(R.id.rb_mode1);
                        break;
                    case 2:
                        binding.rgMode.check(R.id.rb_mode2);
                        break;
                    case 3:
                        binding.rgMode.check(R.id.rb_mode3);
                        break;
                    case 5:
                        binding.rgMode.check(R.id.rb_mode5);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(String msg) {
                progressDialogManager.dismiss();
                // On failure no button changes, so mode keeps its earlier value or -1.
                showLong(Utils.getString(R.string.read_error) + msg);
            }
        });
    }
}
