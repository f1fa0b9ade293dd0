/*
 * Lets the user choose between switching the inverter on (1) and off (0), confirm with a
 * verification code, and return both to the calling screen. The layout binds to switchState and
 * calls switchOn, switchOff and confirm. confirm finishes the activity with RESULT_OK only after
 * VerifyCheck delivers a code.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityInverterSwitchLayoutBinding;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.VerifyCheck;

public class InverterSwitchActivity extends BaseActivity {

    private VerifyCheck verifyCheck;
    private ActivityInverterSwitchLayoutBinding binding;
    /**
     * Starts at 1, so confirming without touching either choice returns "on".
     */
    public ObservableInt switchState = new ObservableInt(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inverter_switch_layout);
        binding.setInverterSwitch(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_titlebar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(Utils.getString(R.string.on_off_machine));
        verifyCheck = new VerifyCheck(this);
    }

    public void switchOn() {
        switchState.set(1);
    }

    public void switchOff() {
        switchState.set(0);
    }

    /**
     * No result is set until a code is verified, so leaving by the back arrow gives the caller
     * Android's default RESULT_CANCELED.
     */
    public void confirm() {
        verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
            @Override
            public void onVerify(String verifyCode) {
                Intent intent = new Intent();
                intent.putExtra("verify", verifyCode);
                // Sent as the string "1" or "0" under "switchState", next to the code under
                // "verify".
                intent.putExtra("switchState", String.valueOf(switchState.get()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
