/*
 * Keeps the application Context in a static field for code that has none of its own. It also
 * offers updateApp, which asks the user about a new version on the current activity, downloads the
 * package with DownloadManager and opens the installer when that download completes. mContext is
 * set in onCreate, so getContext returns null until the application has been created.
 */
package com.brivitra.app.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;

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
     * 询问用户后，通过系统下载管理器下载新版本安装包，下载完成后交给系统安装程序。
     *
     * @param url     更新检查返回的安装包地址
     * @param version 新版本号
     */
    public static void updateApp(final String url, final String version) {
        // The dialog needs an activity window, so the last activity registered with AppManager is
        // used. With no activity open or no url, the update is skipped without any message.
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
                    // Saves the file as update.apk in the app's own external downloads folder.
                    request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
                    DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    // The returned id identifies this download; the receiver below compares it
                    // with the id in each completion broadcast.
                    final long id = manager.enqueue(request);
                    // Registered on the application context so the receiver is independent of the
                    // dialog and the activity. The completion broadcast is sent by the system
                    // download service, so the receiver is registered as exported.
                    ContextCompat.registerReceiver(mContext, new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Completion broadcasts for other downloads carry other ids and are
                            // skipped; -1 is used when the extra is absent.
                            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                                return;
                            }
                            // The receiver removes itself once its own download has finished, so
                            // each confirmed update leaves no receiver behind after completion.
                            context.unregisterReceiver(this);
                            Uri apk = manager.getUriForDownloadedFile(id);
                            // A null Uri means no downloaded file is available, and then nothing
                            // happens. FLAG_ACTIVITY_NEW_TASK is needed because this context is
                            // not an activity, and the read grant lets the installer open the
                            // content Uri.
                            if (apk != null) {
                                Intent install = new Intent(Intent.ACTION_VIEW);
                                install.setDataAndType(apk, "application/vnd.android.package-archive");
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(install);
                            }
                        }
                    }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
                })
                .show();
    }
}
