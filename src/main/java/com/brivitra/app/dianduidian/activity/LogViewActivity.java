/*
 * Shows the whole log file in a scrolling text view opened at its end, and starts the
 * floating-window service again when the screen is destroyed.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.service.SuspensionWindowService;
import com.brivitra.app.utils.FileUtils;

public class LogViewActivity extends BaseActivity {

    private TextView mTvLog;
    private ScrollView mSvLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_view);
        mSvLog = findViewById(R.id.sv_log);
        mTvLog = findViewById(R.id.tv_log);
       String content = FileUtils.readLog();
       mTvLog.setText(content);
        // Posting defers the scroll until the text has been laid out; scrolling earlier would find
        // no content height to move to.
        mSvLog.post(new Runnable() {
            @Override
            public void run() {
                mSvLog.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        startService(new Intent(LogViewActivity.this,
                SuspensionWindowService.class));
        super.onDestroy();
    }
}
