/*
 * Lets the user switch a floating-window logging service on and off, shows the size of the
 * internal log file and clears it after confirmation. onCreate hands control to
 * LogToolActivityPermissionsDispatcher, which calls initView only once the storage permissions are
 * held. Turning the checkbox on needs the overlay permission; when it is missing, the system
 * settings screen is opened and onActivityResult either starts the service or unchecks the box.
 * The "log_on" preference records the switch state and restores the checkbox.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.service.SuspensionWindowService;
import com.brivitra.app.utils.FileSizeUtil;
import com.brivitra.app.utils.FileUtils;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.widgets.dialog.CommonConfirmDialog;

public class LogToolActivity extends BaseActivity implements ConfirmListener{
    /**
     * Action broadcast after the log is cleared, so any receiver registered for it can react.
     */
    public static final String LOG_WRITE_FINISH = "com.brivitra.app.log_wirte_finish";
    private CheckBox cbLog;
    private LinearLayout mLlClearLog;
    private CommonConfirmDialog dialog;
    private TextView mTvFileSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_tool);
        // initView is not called directly; it runs here or later from onRequestPermissionsResult,
        // so the views and dialog stay unset until the permissions are granted.
        LogToolActivityPermissionsDispatcher.initViewWithCheck(this);
    }

    public void initView() {
        cbLog = findViewById(R.id.checkDianBiao);
        cbLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Below API 23 no overlay check is made and the service starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(LogToolActivity.this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:com.brivitra.app"));
                        // onActivityResult matches request code 10 to finish the switch-on.
                        startActivityForResult(intent, 10);
                    } else {
                        startService(new Intent(LogToolActivity.this,
                                SuspensionWindowService.class));
                        SPUtil.getInstance().addBoolean("log_on", true);
                    }
                } else {
                    stopService(new Intent(LogToolActivity.this,
                            SuspensionWindowService.class));
                    SPUtil.getInstance().addBoolean("log_on", false);
                }
            }
        });

        dialog = new CommonConfirmDialog(this, "清空日志", "确认清空日志吗？", this);
        mLlClearLog = findViewById(R.id.ll_clear_log);
        mLlClearLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) dialog.show();
            }
        });

        mTvFileSize = findViewById(R.id.tv_file_size);
        mTvFileSize.setText(FileSizeUtil.getAutoFileOrFilesSize(FileUtils.getInternalStorePath() + "/log.txt"));

        boolean boolen = SPUtil.getInstance().getBoolen("log_on", false);
        // setChecked fires the listener only when the state changes, so restoring true on an
        // unchecked box starts the service again or asks for the overlay permission.
        cbLog.setChecked(boolen);
    }

    public void exitCur() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        LogToolActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored and the permission itself is checked again; if it is still
        // missing, unchecking runs the listener's off branch, which stops the service and stores
        // false.
        if (requestCode == 10) {
            if (!Settings.canDrawOverlays(this)) {
                showShort("Log on failed");
                cbLog.setChecked(false);
            } else {
                startService(new Intent(LogToolActivity.this,
                        SuspensionWindowService.class));
                SPUtil.getInstance().addBoolean("log_on", true);
            }
        }
    }

    @Override
    public void onConfirm() {
        // The size label is refreshed after deletion so it shows what is left at that path.
        FileUtils.deleteLog();
        sendBroadcast(new Intent(LOG_WRITE_FINISH));
        mTvFileSize.setText(FileSizeUtil.getAutoFileOrFilesSize(FileUtils.getInternalStorePath() + "/log.txt"));
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
