/*
 * Confirms a new phone number for the signed-in account with a verification code. The number and
 * area code arrive as intent extras, and the user id is read from the "-1" SPUtil key. A confirm
 * tap sends all three with the code to HttpApi.bindaccount. On success it stores the number under
 * k_u_mobile and returns to the safety settings screen.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.constant.Default;
import com.brivitra.app.dianduidian.activity.SaftySettingActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.https.HttpCode;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

/**
 * 修改手机
 */
public class MobileReviseActivity extends BaseActivity {

    private TextView tvPhoneNo, title;
    private Button btnConfirm;
    private EditText edtVerfty;
    private ImageView back;
    /**
     * moblieNO and areaCode come from the launching intent, and userID comes from preferences;
     * bind sends them without checking them.
     */
    private String moblieNO, areaCode, userID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_mobile);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        title = findViewById(R.id.tv_title);
        back = findViewById(R.id.iv_titlebar_left);
        tvPhoneNo = findViewById(R.id.tvPhoneNo);
        edtVerfty = findViewById(R.id.edtVerfty);
        btnConfirm = findViewById(R.id.btnConfirm);

        title.setText(Utils.getString(R.string.safty_setting));

    }


    private void initData() {
        moblieNO = getIntent().getStringExtra("moblieno");
        areaCode = getIntent().getStringExtra("code");
        userID = SPUtil.getInstance().getString("-1");
        // The area code and number are joined after a plus sign: code "86" and number "12345" show
        // "+8612345". A missing extra reads as null, and string concatenation shows it as the text
        // "null".
        tvPhoneNo.setText("+" + areaCode + moblieNO);
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind();
            }
        });

    }

    private void bind(){
        String code = edtVerfty.getText().toString().trim();
        // The code is trimmed first, so only spaces count as empty and no request is made.
        if(TextUtils.isEmpty(code)){
            showLong(Utils.getString(R.string.verifty_isempter));
            return;
        }

        // Only the number without the area code is sent, together with the typed code and the
        // current language.
        HttpApi.getInstance().bindaccount(userID, moblieNO, code, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                showLong(Utils.getString(R.string.editor_fail));
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                // Both outcomes update the UI, so the response handling runs on the main thread. A
                // failed response is mapped to a message through HttpCode.
                Utils.runOnUiThread(() -> {
                    if(callBackModule.isSuccess()){
                        showShort(Utils.getString(R.string.editor_success));
                        SPUtil.getInstance().addString("k_u_mobile",moblieNO);
                        Intent intent = new Intent(mContext, SaftySettingActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings back an existing SaftySettingActivity
                        // and closes the screens above it, and finish then removes this screen
                        // too.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        mActivity.finish();
                    } else {
                        showLong(HttpCode.getInstance().getErrorMsg(callBackModule.getStatus_code()));
                    }
                });
            }
        });

    }


}
