/*
 * Confirms a change of the account email. It shows the address passed in as "email", takes a
 * verification code, and sends both with the stored user id to the bind-account call. On success
 * it saves the address locally and returns to the security settings screen. On a rejected request
 * it shows a message mapped from the status code.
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

public class EmailReviseActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvEmail;
    private EditText edtCode;
    private Button btnNext;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_email);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_titlebar_left);
        tvEmail = findViewById(R.id.tvEmail);
        edtCode = findViewById(R.id.edtCode);
        btnNext = findViewById(R.id.btnNext);
    }

    private void initData() {
        Intent intent = getIntent();
        // This address is used both in the request and when it is saved locally after success.
        email = intent.getStringExtra("email");
        tvTitle.setText(Utils.getString(R.string.safty_setting));
        tvEmail.setText(email);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        String code = edtCode.getText().toString().trim();
        String userId = SPUtil.getInstance().getString("-1");

        // The code is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(code)) {
            showLong(Utils.getString(R.string.verifty_isempter));
            return;
        }
        HttpApi.getInstance().bindaccount(userId, email, code, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                // A transport failure shows the generic edit-failure message rather than a
                // status-specific one.
                showLong(Utils.getString(R.string.editor_fail));
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {
                // All UI work in the response is posted to the main thread, since the callback
                // thread is not guaranteed.
                Utils.runOnUiThread(()->{
                    if (callBackModule.isSuccess()) {
                        showShort(Utils.getString(R.string.editor_success));
                        // Saved under "k_u_email" so screens reading that key pick up the new
                        // address.
                        SPUtil.getInstance().addString("k_u_email",email);
                        Intent intent = new Intent(mContext, SaftySettingActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, if a SaftySettingActivity is already in
                        // the task, the screens above it close and that instance receives the
                        // intent instead of a new one being created.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        mActivity.finish();
                    } else {
                        // Maps the server status code to a user-facing message.
                        showLong(HttpCode.getInstance().getErrorMsg(callBackModule.getStatus_code()));
                    }
                });
            }
        });
    }
}
