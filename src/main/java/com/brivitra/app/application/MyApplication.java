package com.brivitra.app.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.brivitra.app.R;
import com.brivitra.app.base.AppManager;

/**
 * 应用入口：保存应用的 Context，供 Utils、SPUtil 等工具类使用。
 */
public class MyApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 询问用户后，通过系统下载管理器下载新版本安装包。
     *
     * @param url     更新检查返回的安装包地址
     * @param version 新版本号
     */
    public static void updateApp(final String url, final String version) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || url == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.warm_tip)
                .setMessage(mContext.getString(R.string.app_name) + " " + version)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setTitle(mContext.getString(R.string.app_name) + " " + version);
                    request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
                    DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    manager.enqueue(request);
                })
                .show();
    }
}
