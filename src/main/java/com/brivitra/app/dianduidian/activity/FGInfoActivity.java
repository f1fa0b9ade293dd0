/*
 * Shows the 4G module details of one device: the "devNo" intent extra is sent through
 * HttpApi.get4GInfo, the reply is converted to an FGInfoBean, and on a 200 status code its data is
 * bound to the layout; otherwise its status message is shown as a toast.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.FGInfoBean;
import com.brivitra.app.databinding.Activity4gInfoBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.ToastUtil;
import com.alibaba.fastjson.JSON;

public class FGInfoActivity extends BaseActivity {
    private Activity4gInfoBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_4g_info);
        get4gInfo(getIntent().getStringExtra("devNo"));
    }

    private void get4gInfo(String devNo){
        HttpApi.getInstance().get4GInfo(devNo, new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest request, ApiResponse response) {
                // Conversion happens only when the module reports success; a conversion exception
                // is caught and printed, and the screen then stays unfilled.
                if (module.isSuccess()) {
                    try {
                        FGInfoBean result = module.toBean(FGInfoBean.class);
                        // Binding and toast are done inside runOnUiThread so they run on the main
                        // thread, whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.getStatus_code() == 200){
                                    binding.setInfo(result.getData());
                                }else {
                                    ToastUtil.showMessage(mContext,result.getStatus_msg());
                                }
                            }
                        });

                        // Logs the whole converted bean as JSON; this runs on the callback thread,
                        // possibly before the posted Runnable.
                        Log.e("zyq","result === " + JSON.toJSONString(result));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });
    }
}
