/*
 * Reads one Modbus register (SMA.MODYBUS_SWITCH_AC) for the device at the "addr" extra and shows
 * it as a checkbox, and each later toggle writes 1 or 0 back to that register. The checked-change
 * listener is detached whenever the code sets the checkbox itself, so loading a value or rolling
 * back a failed write does not start a write. It is attached only after the first read completes,
 * whether it succeeds or fails. The title's right icon runs the read again.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.databinding.ActivityActiveSwitchLayoutBinding;
import com.brivitra.app.dianduidian.ByteUtil;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.modbus.protocol.ParsingUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.CommonBgTitleView;
import com.brivitra.app.widgets.ProgressDialogManager;

public class ActiveSwitchActivity extends BaseP2pActivity {

    /**
     * The dialog is made non-cancelable below, so the user cannot touch the screen until the
     * pending read or write calls back.
     */
    private ProgressDialogManager mProgressDialogManager;
    /**
     * Taken from the "addr" extra, default 0, and sent to the repository as a decimal string.
     */
    private int address;
    private ActivityActiveSwitchLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_active_switch_layout);

        mProgressDialogManager=new ProgressDialogManager(this);
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mProgressDialogManager.getProgressDialog().setCancelable(false);

        ((CommonBgTitleView)findViewById(R.id.title)).setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataForModbus();
            }
        });
        // Must be set before the first read, because getDataForModbus builds the request from it.
        address=getIntent().getIntExtra("addr",0);
        getDataForModbus();
    }

    /**
     * Attaches the toggle-to-write listener; it is called again after every programmatic
     * setChecked, and each call replaces the previous listener.
     */
    private void checkListener(){
        binding.cbActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enableSetting();
            }
        });
    }

    private void enableSetting(){
        mProgressDialogManager.show();
        // Checked is sent as 1 and unchecked as 0, the same encoding the read side checks for.
        int select= binding.cbActive.isChecked()?1:0;
        BrivitraResposity.getInstance().modbusWriteSingle(SMA.MODYBUS_SWITCH_AC, String.valueOf(address), select, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String response) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String errorStr) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.setting_error)+errorStr);
                // On a failed write the listener is removed, the box is flipped back to its old
                // state and the listener is restored, so the rollback does not start another
                // write.
                binding.cbActive.setOnCheckedChangeListener(null);
                binding.cbActive.setChecked(!binding.cbActive.isChecked());
                checkListener();
            }
        });
    }

    private void getDataForModbus(){
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_SWITCH_AC, String.valueOf(address), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String response) {
                mProgressDialogManager.dismiss();
                String data=ParsingUtil.getData(response);
                // The first four hex characters of the payload are the register value, e.g. "0001"
                // gives 1 and a checked box; any other value leaves it unchecked.
                int start=ByteUtil.hexStr2Int(data.substring(0,4));
                // Detached so that showing the read value does not call enableSetting.
                binding.cbActive.setOnCheckedChangeListener(null);
                binding.cbActive.setChecked(start==1);
                checkListener();
            }

            @Override
            public void onFail(String errorStr) {
                mProgressDialogManager.dismiss();
                showLong(Utils.getString(R.string.shineng)+Utils.getString(R.string.read_error)+errorStr);
                // The listener is attached even when the read fails, so the user can still write;
                // the checkbox keeps its previous state.
                checkListener();
            }
        });
    }
}
