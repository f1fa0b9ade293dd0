/*
 * Sets mContext and mActivity to the activity itself. It hides the action bar for subclasses whose
 * getStatusTranslucent returns true, and registers the activity with AppManager until onDestroy.
 * Subclasses must call super.onCreate before they use mContext or mActivity.
 */
package com.brivitra.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.app.R;
import com.brivitra.app.utils.ToastUtil;
import com.brivitra.app.utils.Utils;

/**
 * 所有页面的基类：提供 mContext、mActivity 和 Toast 提示，并登记到 AppManager。
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        if (getStatusTranslucent() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so AppManager.currentActivity stops returning this
        // activity as it is torn down.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 子类返回 true 时页面铺满状态栏（不显示标题栏）
     */
    protected boolean getStatusTranslucent() {
        return false;
    }

    public void showShort(String msg) {
        // The activity itself is passed as the context.
        ToastUtil.showMessage(this, msg, 0);
    }

    public void showLong(String msg) {
        ToastUtil.showMessage(this, msg, 1);
    }

    /**
     * 连接设备失败的提示，可在非主线程调用
     */
    public void showConnectFailed() {
        showShort(Utils.getString(R.string.connect_failed));
    }
}
