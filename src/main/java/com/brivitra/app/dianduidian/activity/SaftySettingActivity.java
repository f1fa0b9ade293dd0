/*
 * Shows the phone number and email stored in preferences under "k_u_mobile" and "k_u_email",
 * masking part of the phone number, and opens the phone or email verification screen from the edit
 * links. Views and click listeners are set up once in onCreate. initData runs on every onResume,
 * so values changed on those screens appear when the user returns.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.activity.SendEmailVerifyActivity;
import com.brivitra.app.activity.SendMobileVerifyActivity;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.suke.widget.SwitchButton;

public class SaftySettingActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvBindPhone,tvBindEmail;
    private TextView tvEditPhone;
    private TextView tvEditEmail;
    private SwitchButton switchButton;
    /**
     * Preference store from SPUtil.getInstance(), fetched in onCreate before initView and read
     * again on each resume.
     */
    private SPUtil mSPUtil;

    private String moblieNo;
    private String email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safty_setting);
        mSPUtil = SPUtil.getInstance();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so a binding edited in a
        // verification screen shows up without restarting the activity.
        initData();
    }

    private void initView()  {
        ivBack = (ImageView) findViewById(R.id.iv_titlebar_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvBindPhone = (TextView) findViewById(R.id.tvCurrentPhone);
        tvEditPhone = (TextView) findViewById(R.id.tvEditPhone);

        tvBindEmail = (TextView) findViewById(R.id.tvCurrentEmail);
        tvEditEmail = (TextView) findViewById(R.id.tvEditEmail);
    }

    private void initData() {
        tvTitle.setText(Utils.getString(R.string.safty_setting));

        moblieNo = mSPUtil.getString("k_u_mobile");
        email = mSPUtil.getString("k_u_email");

        // A null value and an empty value both count as not bound.
        if(TextUtils.isEmpty(moblieNo)){
            tvBindPhone.setText(Utils.getString(R.string.no_bind_mobile));
        }else {
            // mask the middle digits of the phone number
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < moblieNo.length(); i++) {
                char c = moblieNo.charAt(i);
                // Characters at indices 3 to 6 become asterisks, so "13812345678" turns into
                // "138****5678" and a five-character "12345" into "123**". Numbers of three
                // characters or fewer are shown unchanged.
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            tvBindPhone.setText(Utils.getString(R.string.bind_mobil) + " " + sb.toString());
        }
        if(TextUtils.isEmpty(email)){
            tvBindEmail.setText(Utils.getString(R.string.no_bind_email));
        }else {
            // The email is shown in full, without masking.
            tvBindEmail.setText(Utils.getString(R.string.bind_email) + " " + email);
        }
    }

    private void initListener() {
        tvEditPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mobileIntent = new Intent(mContext, SendMobileVerifyActivity.class);
                startActivity(mobileIntent);
            }
        });

        tvEditEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(mContext, SendEmailVerifyActivity.class);
                startActivity(emailIntent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through mActivity, which comes from the base class.
                mActivity.finish();
            }
        });
    }

}
