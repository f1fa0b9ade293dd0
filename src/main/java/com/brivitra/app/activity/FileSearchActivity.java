/*
 * Lets the user pick a .bin file from external storage and returns its absolute path to the caller
 * under FILE_PATH with RESULT_OK. Once the dispatcher has confirmed storage permission, doSearch
 * walks the directory tree on a background thread and posts each match to mHandler. The handler
 * appends each match to fileList on the main thread and refreshes the adapter. onDestroy drops
 * pending messages and nulls the handler, and each recursive call checks for that before scanning.
 */
package com.brivitra.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitra.app.R;
import com.brivitra.app.adapter.FileListAdapter;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityFileSearchLayoutBinding;
import com.brivitra.app.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

public class FileSearchActivity extends BaseActivity {

    public static final String FILE_PATH = "file_path";

    public static final int GET_FILE_PATH = 0x03E8;

    private static final int SEARCH_FILE = 0x03E9;


    private ActivityFileSearchLayoutBinding binding;

    private FileListAdapter adapter;

    /**
     * A Handler created without an explicit Looper binds to the creating thread, the main thread
     * here, so handleMessage runs there; volatile lets the walk thread see the null set by
     * onDestroy.
     */
    private volatile Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == SEARCH_FILE){
                File file = (File) msg.obj;

                // fileList is only changed here on the main thread, and it is the list the adapter
                // holds, so the notify shows the new row.
                fileList.add(file);

                adapter.notifyDataSetChanged();
            }
        }
    };

    private List<File> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_file_search_layout);

        initView();


        FileSearchActivityPermissionsDispatcher.doSearchWithCheck(
                FileSearchActivity.this,
                FileUtils.getExternalStorePath()
        );

    }


    private void initView() {
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's tag holds the File it displays.
                File targetFile = (File) v.getTag();

                Intent intent = new Intent();
                intent.putExtra(FILE_PATH,targetFile.getAbsolutePath());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        adapter.setData(fileList);

        binding.rvFile.setAdapter(adapter);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void doSearch(String path) {
        // The walk runs off the main thread and stops once the screen is gone.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> doSearch(path)).start();
            return;
        }
        // Snapshot taken once per directory level: if onDestroy nulls the field mid-loop, this
        // level still posts, and deeper calls stop.
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        File file = new File(path);

        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // unreadable directories yield null
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    doSearch(f.getPath());
                } else if (f.getName().endsWith(".bin")) {
                    Message msg = new Message();
                    msg.what = SEARCH_FILE;
                    msg.obj = f;
                    handler.sendMessage(msg);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        FileSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void permissionDeny() {
        // Closing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler !=null){
            // Drops matches still queued so none are handled after the screen is gone.
            mHandler.removeMessages(SEARCH_FILE);
            mHandler = null;
        }
    }
}
