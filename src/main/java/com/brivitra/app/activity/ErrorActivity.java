/*
 * Shows the description of one error. It reads the error code ("code") and type ("type") from the
 * intent, each defaulting to 0, asks the server for the text and puts it in the detail view. An
 * empty text or a failed request falls back to a fixed "no introduction" string. A response that
 * is not a success leaves the view blank.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.constant.Default;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ErrorActivity extends BaseActivity {

    private ImageView left;
    private TextView title;
    private TextView tvDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        left = findViewById(R.id.iv_titlebar_left);
        title = findViewById(R.id.tv_title);
        tvDetail = findViewById(R.id.tv_detail);
        left.setOnClickListener(view -> finish());
        title.setText(Utils.getString(R.string.error_1));
        int status_code = getIntent().getIntExtra("code", 0);
        int model = getIntent().getIntExtra("type", 0);
        // Both numbers go out as decimal strings, e.g. type 3 and code 1024 become "3" and "1024".
        HttpApi.getInstance().getErrorInfo(String.valueOf(model), String.valueOf(status_code), Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                Log.e("ErrorActivity", "getErrorInfo failed", e);
                // The fallback text is set on the main thread because this callback may run
                // elsewhere.
                runOnUiThread(() -> tvDetail.setText(Utils.getString(R.string.brivitra_error_no_introduction)));
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {
                // Logs the whole callback module as JSON at error level for diagnosis.
                Log.e("ErrorActivity",JSON.toJSONString(callBackModule));
                if (callBackModule.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(callBackModule.getResponse());
                    // The description is the "data" field of the response JSON; if that field is
                    // absent, getString gives null.
                    String desc = jsonObject.getString("data");
                    runOnUiThread(()->{
                        if(StringUtils.isEmpty(desc)){
                            tvDetail.setText(Utils.getString(R.string.brivitra_error_no_introduction));
                        }else{
                            tvDetail.setText(desc);
                        }
                    });
                }
            }
        });
    }
}
