/*
 * Lets the user share a station with someone identified by a phone number. The station id comes in
 * through the "stationID" intent extra. The confirm click reads the trimmed phone field and either
 * prompts for a number or sends the plantshare request with the phone, the stored user id and the
 * station id. The response is handled on the UI thread: success shows a confirmation dialog, and
 * failure shows the message ErrorCode maps from the status code.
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
import com.brivitra.app.customview.CustomDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

/**
 * @Description 电站分享
 */
public class StationShareActivity extends BaseActivity implements View.OnClickListener {
    private EditText tvPhone;
    private Button confirm;
    private int i;

    private ImageView iv_titlebar_left;
    private ImageView iv_titlebar_right;
    private TextView tv_title;
    private String tvPhoneNumber;
    private CustomDialog customDialog;
    /**
     * This is null if the launching intent has no "stationID" extra, and it is passed to the
     * request as is.
     */
    private String stationID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_share);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvPhone = findViewById(R.id.tv_phone);
        confirm = findViewById(R.id.confirm);

        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        iv_titlebar_right = findViewById(R.id.iv_titlebar_right);
        tv_title = findViewById(R.id.tv_title);

    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.share));
        Intent intent = getIntent();
        stationID = intent.getStringExtra("stationID");
    }

    private void initListener() {
        confirm.setOnClickListener(this);
        iv_titlebar_left.setOnClickListener(this);
        // The right title-bar button is registered, but onClick has no case for its id, so tapping
        // it does nothing.
        iv_titlebar_right.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:

                // Trimming makes a phone field that holds only whitespace count as empty.
                tvPhoneNumber = tvPhone.getText().toString().trim();

                // Only emptiness is checked here, and any non-blank text is sent as the phone
                // number.
                if (TextUtils.isEmpty(tvPhoneNumber)) {
                    showShort(Utils.getString(R.string.enter_phone));
                } else {

                    plantShare();

                }
                break;

            case R.id.iv_titlebar_left:
                finish();
                break;
        }


    }

    /**
     * 显示自定义的弹窗提示框
     */
    public void showCustomDialog(String text) {

        // A new dialog is built on each call and stored in the field. Both button listeners
        // dismiss whichever dialog the field holds at click time.
        customDialog = new CustomDialog(this);
        customDialog.setIcon(Utils.getDrawalbe(R.drawable.correct));
        customDialog.setMessage1(text);
        customDialog.setMessage2("");
        // The confirm and cancel buttons both just close the dialog, and the activity stays open
        // for another share.
        customDialog.setYesOnclickListener(Utils.getString(R.string.confirm), new CustomDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customDialog.dismiss();
            }
        });

        customDialog.setNoOnclickListener(Utils.getString(R.string.cancel), new CustomDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * 电站分享
     */
    private void plantShare() {
        String userId = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().plantshare(tvPhoneNumber, userId, stationID, new BaseCall() {
            // Network errors are ignored, so the user sees no feedback for them.
            @Override
            public void onError(ApiRequest request, Exception e) {
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {

                // The status check and the dialog or toast both run on the UI thread, because
                // showCustomDialog creates and shows a view.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (module.isSuccess()) {

                            showCustomDialog(Utils.getString(R.string.share_success));

                        } else {
                            // The status code from the response is turned into readable text by
                            // ErrorCode.
                            showLong(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    }
                });
            }
        });
    }

}
