/*
 * Edits a battery configuration: a mode pair (type, mod_r), a model pair (factory batteryF and
 * type batteryT) and a count from 1 to 4. Initial values come from getBatteryInfo and go into the
 * observables that the layout binds to. The model is picked in BatteryChooseActivity and returned
 * through onActivityResult, and onResume refreshes its display name. confirm checks the model and
 * the mode before sending batterySetting, and weekup writes a single Modbus register at `addr`.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.BatteryInfoBean;
import com.brivitra.app.databinding.ActivityBatterySettingLayoutBinding;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.utils.AssertsRead;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.dialog.CommonProgressDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BatterySettingActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int SELECT_BATTERY=1;
    private ActivityBatterySettingLayoutBinding binding;
    private CommonProgressDialog progressDialog;
    /**
     * Count bounds, kept by plus, by minus and by clamping the server value in initData.
     */
    private static final int BATTERY_MAX=4;
    private static final int BATTERY_MIN=1;
    /**
     * -1 means not yet set; confirm rejects any value of 0 or below.
     */
    public ObservableInt mod_r=new ObservableInt(-1);
    public ObservableInt type=new ObservableInt(-1);
    public ObservableInt batteryNum=new ObservableInt(1);
    public ObservableField<String> batteryType=new ObservableField<>();
    /**
     * Factory and type codes; they stay -1 until the server read or the picker supplies them, and
     * confirm rejects them until then.
     */
    private int batteryF=-1;
    private int batteryT=-1;
    private int addr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_battery_setting_layout);
        binding.setCloudBattery(this);
        binding.setLifecycleOwner(this);
        initView();
        initData();
    }

    private void initView(){
        progressDialog=new CommonProgressDialog(this);
    }

    private void initData(){
        // Used only by weekup as the Modbus address.
        addr=getIntent().getIntExtra("addr",0);
        BrivitraResposity.getInstance().getBatteryInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                BatteryInfoBean bean=JSON.toJavaObject(response,BatteryInfoBean.class);
                mod_r.set(bean.mod_r);
                type.set(bean.type);
                // Clamps an out-of-range server count, e.g. 6 becomes 4 and 0 becomes 1.
                if (bean.num>BATTERY_MAX){
                    batteryNum.set(BATTERY_MAX);
                }else if (bean.num<BATTERY_MIN){
                    batteryNum.set(BATTERY_MIN);
                }else {
                    batteryNum.set(bean.num);
                }
                batteryF=bean.muf;
                batteryT=bean.mod;
                batteryType.set(AssertsRead.getInstance().getBatteryType(batteryF,batteryT));

            }

            @Override
            public void onFail(String errorStr) {
                // On failure every field keeps its -1 default, so confirm refuses until the user
                // picks a model and a mode.
                showShort(errorStr);
            }
        });

    }

    public void selectBattery(){
        Intent intent=new Intent(this,BatteryChooseActivity.class);
        startActivityForResult(intent,SELECT_BATTERY);
    }

    public void plus(){
        if (batteryNum.get()<BATTERY_MAX){
            batteryNum.set(batteryNum.get()+1);
        }
    }

    public void minus(){
        if (batteryNum.get()>BATTERY_MIN){
            batteryNum.set(batteryNum.get()-1);
        }
    }

    /**
     * Called from the layout to set both halves of the mode at once; the parameters shadow the
     * fields, so the fields are reached through `this`.
     */
    public void selectMode(int type,int mod_r){
        this.mod_r.set(mod_r);
        this.type.set(type);
    }

    public void confirm(){
        // The model is checked before the mode, so when both are missing only the model tip
        // appears.
        if (batteryF<=0||batteryT<=0){
            showShort(Utils.getString(R.string.storage_battery_setting_tip_type));
            return;
        }
        if (type.get()<=0||mod_r.get()<=0){
            showShort(Utils.getString(R.string.storage_battery_setting_tip_mode));
            return;
        }

        progressDialog.show();
        BrivitraResposity.getInstance().batterySetting(type.get(), mod_r.get(), batteryF, batteryT, batteryNum.get(), new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                progressDialog.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String errorStr) {
                progressDialog.dismiss();
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }

    public void weekup(){
        progressDialog.show();
        // Writes the value 10 to the SMA.MODBUS_BATTERY_WEEKUP register of the device at addr.
        BrivitraResposity.getInstance().modbusWriteSingle(SMA.MODBUS_BATTERY_WEEKUP, String.valueOf(addr), 10, new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String errorStr) {
                progressDialog.dismiss();
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker without confirming leaves the previous model unchanged.
        if (resultCode!= RESULT_OK){
            return;
        }
        switch (requestCode){
            case SELECT_BATTERY:
                // Missing extras give -1, which confirm later rejects.
                if (data!=null){
                    batteryF=data.getIntExtra(BatteryChooseActivity.BATTERY_FACTORY,-1);
                    batteryT=data.getIntExtra(BatteryChooseActivity.BATTERY_TYPE,-1);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult when the picker closes, so the new model name shows; on
        // first start it runs before the async read returns, with both codes still -1.
        batteryType.set(AssertsRead.getInstance().getBatteryType(batteryF,batteryT));
    }
}
