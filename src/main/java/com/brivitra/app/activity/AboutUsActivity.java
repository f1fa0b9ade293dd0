/*
 * Shows a fixed about screen. onCreate inflates the layout, then initView looks up the four views,
 * initData fills in the title, app name and version, and initListener wires the back arrow. The
 * calls must run in this order because initData and initListener use the fields that initView
 * sets.
 */
package com.brivitra.app.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.utils.Utils;

/**
 * 关于我们：显示应用名称和版本号（取自包信息）
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private TextView tvAppName;
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        tvAppName = (TextView) findViewById(R.id.tvAppName);
        tvVersion = (TextView) findViewById(R.id.tvAppVersion);
    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.about_us));
        tvAppName.setText(Utils.getString(R.string.app_name));
        try {
            // Flags 0 asks for no extra package data, and only versionName is read. If
            // NameNotFoundException is thrown, the version line keeps its layout text and only a
            // stack trace is printed.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText(Utils.getString(R.string.version_code) + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_titlebar_left) {
            finish();
        }
    }
}
