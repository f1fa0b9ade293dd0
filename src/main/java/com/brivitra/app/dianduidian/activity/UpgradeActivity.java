/*
 * Hosts two upgrade panes, PumUpgradeFragment and InvListFragment, behind a pair of tab-like rows
 * and a title-bar back button. On creation the activity shows a dialog that cannot be cancelled.
 * Its confirm button opens the PMU pane and its cancel button closes the activity, so no pane
 * appears until the user chooses. initFragment adds each fragment to fragLayout on first use only
 * and afterwards just hides and shows them, so each keeps its state across switches.
 * uploadFileFinish, which is public, clears the task and restarts at LoginActivity.
 */
package com.brivitra.app.dianduidian.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.app.R;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.dianduidian.fragment.InvListFragment;
import com.brivitra.app.dianduidian.fragment.PumUpgradeFragment;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class UpgradeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlPmu, rlInv;
    private TextView tvPmu, tvInv;
    private ImageView iv_titlebar_left;
    private ProgressDialogManager mProgressDialogManager;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private PumUpgradeFragment mPumUpgradeFragment;
    private InvListFragment mInvListFragment;
    private FrameLayout fragLayout;
    private TextView tv_title;
    private Dialog mCooldownDialog;
    private Button btnDialogConfirm;
    /**
     * Ten seconds expressed in milliseconds, the same unit that currentTime counts in.
     */
    private static final long coolTime = 10 * 1000;
    Handler cooldown = new Handler() {
        // Each message shows currentTime as mm:ss, subtracts one second and reschedules itself
        // while time remains. Starting from 10000 it shows 00:10, then 00:09 and so on down to
        // 00:01. At that point currentTime reaches 0, so the button reads i_know and no further
        // message is sent.
        @Override
        public void handleMessage(Message msg) {
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            // The millisecond count is formatted as a duration, so UTC keeps a local zone offset
            // from shifting the minutes and seconds.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(new Date(currentTime));
            btnDialogConfirm.setText(time);
            currentTime = currentTime - 1000;
            if (currentTime > 0) {
                this.sendEmptyMessageDelayed(0, 1000);
            } else {
                btnDialogConfirm.setText(R.string.i_know);
                currentTime = 0;
            }

        }
    };
    private long currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        initView();
        initData();
        initListener();
        // The fragment manager must exist before any initFragment call. initShowCooldown comes
        // after it because the dialog's confirm button calls initFragment(0).
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        initShowCooldown();
    }

    private void initView() {
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        rlPmu = findViewById(R.id.rlPmu);
        rlInv = findViewById(R.id.rlInv);
        tvPmu = findViewById(R.id.tvPmu);
        tvInv = findViewById(R.id.tvInv);
        tv_title = findViewById(R.id.tv_title);
        fragLayout = findViewById(R.id.fragLayout);
    }

    private void initData() {
        mProgressDialogManager = new ProgressDialogManager(this);
        tv_title.setText(Utils.getString(R.string.inverter_upgrade));
    }

    private void initListener() {
        rlPmu.setOnClickListener(this);
        rlInv.setOnClickListener(this);
        iv_titlebar_left.setOnClickListener(this);
    }

    private void initFragment(int index) {
        // A FragmentTransaction can be committed only once, so each switch begins a fresh one.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // The fragment is added only on first use, since adding an already added fragment
                // throws IllegalStateException. Later calls only hide the other pane and show this
                // one.
                if (null == mPumUpgradeFragment) {
                    mPumUpgradeFragment = new PumUpgradeFragment();
                    mFragmentTransaction.add(R.id.fragLayout, mPumUpgradeFragment);
                }
                if (null != mInvListFragment) {
                    mFragmentTransaction.hide(mInvListFragment);
                }
                mFragmentTransaction.show(mPumUpgradeFragment);
                mFragmentTransaction.commit();
                break;
            case 1:
                if (null == mInvListFragment) {
                    mInvListFragment = new InvListFragment();
                    mFragmentTransaction.add(R.id.fragLayout, mInvListFragment);
                }
                if (null != mPumUpgradeFragment) {
                    mFragmentTransaction.hide(mPumUpgradeFragment);
                }
                mFragmentTransaction.show(mInvListFragment);
                mFragmentTransaction.commit();
                break;
            // Any other index commits nothing and leaves the visible pane unchanged.
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rlInv:
                // The chosen row gets a blue background with white text and the other row gets
                // white with black text, before its pane is shown.
                rlInv.setBackgroundResource(R.color.bg_blue);
                tvInv.setTextColor(Utils.getColor(R.color.white));
                rlPmu.setBackgroundResource(R.color.white);
                tvPmu.setTextColor(Utils.getColor(R.color.black));
                initFragment(1);
                break;
            case R.id.rlPmu:
                rlPmu.setBackgroundResource(R.color.bg_blue);
                tvPmu.setTextColor(Utils.getColor(R.color.white));
                rlInv.setBackgroundResource(R.color.white);
                tvInv.setTextColor(Utils.getColor(R.color.black));
                initFragment(0);
                break;
        }
    }

    private void initShowCooldown() {
        mCooldownDialog = new Dialog(mContext, R.style.MyDialog);
        // Neither an outside touch nor the back key closes the dialog, so the user must pick
        // confirm or cancel.
        mCooldownDialog.setCanceledOnTouchOutside(false);
        mCooldownDialog.setCancelable(false);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_show_msg_2, null);
        TextView tv_msg_title = inflate.findViewById(R.id.title);
        tv_msg_title.setText(Utils.getString(R.string.update_tips));
        btnDialogConfirm = inflate.findViewById(R.id.confirm);
        mCooldownDialog.setContentView(inflate);
        btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm shows the PMU pane before closing the dialog.
                initFragment(0);
                mCooldownDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCooldownDialog.dismiss();
                // Cancel closes the dialog and leaves the upgrade screen entirely.
                finish();
            }
        });
        mCooldownDialog.show();
    }


    //固件升级上传完成
    public void uploadFileFinish() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so LoginActivity
        // becomes the only screen and the back key cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
