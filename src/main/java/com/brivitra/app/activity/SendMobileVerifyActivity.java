/*
 * Requests a verification code for a phone number. The user picks a region in RegionsListActivity,
 * which sets the country code (86 until then), types a number, and confirms it in a reused dialog.
 * The code and number then go to the sendcode call. Success opens MobileReviseActivity with both
 * as extras. A server failure shows the message ErrorCode maps from the status code, and a request
 * error shows a send-failure toast.
 */
package com.brivitra.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

public class SendMobileVerifyActivity extends BaseActivity {

    private TextView tvCode;
    private TextView tvChooseCountry;
    private EditText edtPhoneNO;
    private Button btnNext;
    private TextView tvTitle;
    private ImageView ivBack;
    private ProgressDialogManager mProgressDialogManager;
    private Dialog sendVerfty;
    private TextView dialogMsg;
    /**
     * Country code sent with the number; set in initData and replaced by the region picker's
     * result.
     */
    private int countryCode;
    private String countryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_moblie_verify);
        initView();
        initData();
        initListener();
        // Builds the confirmation dialog once; it must run here because checkIsBind writes
        // dialogMsg and shows sendVerfty.
        sendVerfty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the 1005 request started by the region picker, returned with result code
        // 2005, is applied; any other result leaves the current country as it was.
        if (resultCode == 2005 && requestCode == 1005) {

            countryName = data.getStringExtra("region_name");
            // A missing country_id extra gives -1, which the code label then shows as "+-1".
            countryCode = data.getIntExtra("country_id", -1);

            tvChooseCountry.setText(countryName);
            tvCode.setText("+" + String.valueOf(countryCode));

        }
    }

    private void initView() {
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvChooseCountry = (TextView) findViewById(R.id.tvChooseCountry);
        edtPhoneNO = (EditText) findViewById(R.id.edtPhoneNO);

        btnNext = (Button) findViewById(R.id.btnNext);

        tvTitle = findViewById(R.id.tv_title);

        ivBack = findViewById(R.id.iv_titlebar_left);


        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {

        countryCode = 86;
        tvTitle.setText(Utils.getString(R.string.safty_setting));
    }

    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        tvChooseCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegionsListActivity.class);
                intent.putExtra("type", 1);
                // The 1005 request code here is the one onActivityResult checks for.
                startActivityForResult(intent, 1005);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsBind();
            }
        });


    }

    private void checkIsBind() {
        String moblieno = edtPhoneNO.getText().toString().trim();
        // The prompt, a newline and the trimmed number, so the user sees which number will receive
        // the code.
        dialogMsg.setText(Utils.getString(R.string.be_to_send_verfty) + "\n" + moblieno);

        sendVerfty.show();

    }


    /**
     * Shares its name with the dialog field it assigns. Confirm calls sendVerftyApi and then
     * dismisses; cancel only dismisses.
     */
    private void sendVerfty() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);

        View view = this.getLayoutInflater().inflate(R.layout.dialog_delete, null);
        dialog.setContentView(view);

        final TextView title = (TextView) view.findViewById(R.id.title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.textView1);
        Button btnConfirm = (Button) view.findViewById(R.id.confirm);
        Button btnCancel = (Button) view.findViewById(R.id.cancel);
        title.setText(Utils.getString(R.string.accpet_moblie));
        dialogMsg = tvMsg;
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendVerftyApi();
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sendVerfty = dialog;
    }

    private void sendVerftyApi() {
        mProgressDialogManager.show();
        // The number is captured at confirm time. countryCode is a field and is read again when
        // the success callback runs.
        final String moblie = edtPhoneNO.getText().toString().trim();
        HttpApi.getInstance().sendcode(String.valueOf(countryCode), moblie, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {

                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.send_fail));
            }

            @Override
            public void onNetWorkResponse(CallBackModule baseResponseModel, ApiRequest request, ApiResponse response) {
                if (baseResponseModel.isSuccess()) {
                    runOnUiThread(() -> {
                        Intent intent = new Intent(mContext, MobileReviseActivity.class);
                        intent.putExtra("moblieno", moblie);
                        // Both extras are strings; String.valueOf turns 86 into "86".
                        intent.putExtra("code", String.valueOf(countryCode));
                        startActivity(intent);
                    });

                } else {

                    // The error text comes from ErrorCode for the response status code and is
                    // shown on the main thread.
                    runOnUiThread(() -> showShort(ErrorCode.getInstance().errorMsg(baseResponseModel.getStatus_code())));
                }
                // Closes the progress dialog on both branches; onError closes it on its own.
                mProgressDialogManager.dismiss();

            }
        });
    }

}
