/*
 * Fetches battery data for the serial passed in the "isn" extra through AcApi.getBatteryDataV2. It
 * maps the returned JSON to a BatteryDataBean and hands that to the data binding, which renders
 * it. The progress dialog is shown on subscribe and dismissed in doFinally, so it closes on
 * success and on error alike. The title's right icon fetches the data again.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.databinding.ActivityBatteryInfoLayoutBinding;
import com.brivitra.app.dianduidian.bean.BatteryDataBean;
import com.brivitra.app.https.AcApi;
import com.brivitra.app.https.BaseObserver;
import com.brivitra.app.https.SchedulersUtil;
import com.brivitra.app.widgets.dialog.CommonProgressDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BatteryInfoActivity extends BaseP2pActivity {

    private ActivityBatteryInfoLayoutBinding binding;
    private CommonProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_battery_info_layout);
        progressDialog=new CommonProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        binding.title.setRightImageClickListener(v -> getBatteryData());

        getBatteryData();

    }

    private void getBatteryData(){
        // Read anew on each fetch; it is null if the caller set no "isn" extra.
        String ac=getIntent().getStringExtra("isn");
        AcApi.getBatteryDataV2(ac)
                .compose(SchedulersUtil.schedulers())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(() -> progressDialog.dismiss())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onNetResponse(JSONObject object) {
                        // fastjson fills the bean's fields by matching names in the response
                        // object.
                        BatteryDataBean bean= JSON.toJavaObject(object,BatteryDataBean.class);
                        binding.setBatteryData(bean);
                    }
                });
    }
}
