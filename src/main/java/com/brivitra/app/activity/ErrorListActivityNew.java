/*
 * Hosts an ErrorListFragment under a title bar that shows the station name from the launching
 * intent. The back arrow closes the screen, and the activity itself passes no arguments to the
 * fragment.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.fragment.ErrorListFragment;

public class ErrorListActivityNew extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private ImageView iv_titlebar_left;
    private ErrorListFragment fragment;
    private String stationName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_list_new);
        initView();
        initData();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        iv_titlebar_left.setOnClickListener(this);
        fragment = new ErrorListFragment();
        // commitAllowingStateLoss does not throw if the state is already saved, but in that case
        // the fragment swap can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    private void initData() {
        stationName = getIntent().getStringExtra("stationName");
        tv_title.setText(stationName);
        iv_titlebar_left.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
        }
    }
}
