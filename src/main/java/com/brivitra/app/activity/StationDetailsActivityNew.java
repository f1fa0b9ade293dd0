/*
 * Station detail screen that stacks four fragments in one container: plant, device, report and
 * error list. It shows one at a time and switches when the header layout reports a tab click. The
 * title comes from the "stationName" intent extra and can be replaced later through
 * setStationName. Fragments are added once under fixed tags and looked up again by those tags when
 * the activity is recreated, so restored instances are reused rather than added twice.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.customview.MyHeaderLayoutNew;
import com.brivitra.app.fragment.DeviceFragmentNew;
import com.brivitra.app.fragment.ErrorListFragment;
import com.brivitra.app.fragment.PlantFragmentNew;
import com.brivitra.app.fragment.ReportFragmentNew;

public class StationDetailsActivityNew extends BaseActivity implements View.OnClickListener {


    private ImageView iv_titlebar_left;
    private ImageView iv_titlebar_right;
    private MyHeaderLayoutNew mMyHeaderLayout;

    /**
     * Each fragment field is either created in initView or is the instance the fragment manager
     * restored under its tag.
     */
    private PlantFragmentNew plantFragmentNew;
    private DeviceFragmentNew deviceFragmentNew;
    private ReportFragmentNew reportFragmentNew;

    private ErrorListFragment errorListFragment;


    private TextView tv_title;
    private ImageView mIvEdit;
    private String stationName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail_new);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        iv_titlebar_right = (ImageView) findViewById(R.id.iv_titlebar_right);

        mMyHeaderLayout = (MyHeaderLayoutNew) findViewById(R.id.header_layout);

        mIvEdit = (ImageView) findViewById(R.id.iv_edit);


        FragmentManager fragmentManager = getSupportFragmentManager();

        // A non-null "plant" fragment means the manager has restored this activity's fragments.
        // The other three are fetched by tag and nothing is added; adding again would put a second
        // copy of each in the container.
        plantFragmentNew = (PlantFragmentNew) fragmentManager.findFragmentByTag("plant");
        if (plantFragmentNew != null) {
            deviceFragmentNew = (DeviceFragmentNew) fragmentManager.findFragmentByTag("device");
            reportFragmentNew = (ReportFragmentNew) fragmentManager.findFragmentByTag("report");
            errorListFragment = (ErrorListFragment) fragmentManager.findFragmentByTag("error");
            return;
        }
        plantFragmentNew = new PlantFragmentNew();
        deviceFragmentNew = new DeviceFragmentNew();
        reportFragmentNew = new ReportFragmentNew();
        errorListFragment = new ErrorListFragment();

        // All four go into R.id.myViewPager in one transaction, and all but the plant fragment are
        // hidden, so the plant tab is what the user sees first.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int container = R.id.myViewPager;
        // commitAllowingStateLoss does not throw if state has already been saved, but the change
        // can then be lost when the activity is restored.
        transaction
                .add(container, plantFragmentNew, "plant")
                .add(container, deviceFragmentNew, "device")
                .add(container, reportFragmentNew, "report")
                .add(container, errorListFragment, "error")
                .show(plantFragmentNew)
                .hide(deviceFragmentNew)
                .hide(reportFragmentNew)
                .hide(errorListFragment)
                .commitAllowingStateLoss();


    }

    private void initData() {
        stationName = getIntent().getStringExtra("stationName");
        // If the extra is absent, getStringExtra returns null and the title is left empty.
        tv_title.setText(stationName);
        iv_titlebar_left.setVisibility(View.VISIBLE);

    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        iv_titlebar_right.setOnClickListener(this);
        mIvEdit.setOnClickListener(this);


        // Each tab id shows one fragment and hides the other three, so exactly one stays visible.
        // Every case also hides the edit icon. An id outside the four cases changes nothing.
        mMyHeaderLayout.setOnCallbackListener(new MyHeaderLayoutNew.ICallbackListener() {
            @Override
            public void click(int id) {
                switch (id) {
                    case R.id.rl_plant:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .show(plantFragmentNew)
                                .hide(deviceFragmentNew)
                                .hide(reportFragmentNew)
                                .hide(errorListFragment)
                                .commitAllowingStateLoss();
                        mIvEdit.setVisibility(View.GONE);
                        break;
                    case R.id.rl_device:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(plantFragmentNew)
                                .show(deviceFragmentNew)
                                .hide(reportFragmentNew)
                                .hide(errorListFragment)
                                .commitAllowingStateLoss();
                        mIvEdit.setVisibility(View.GONE);
                        break;
                    case R.id.rl_report:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(plantFragmentNew)
                                .hide(deviceFragmentNew)
                                .show(reportFragmentNew)
                                .hide(errorListFragment)
                                .commitAllowingStateLoss();
                        mIvEdit.setVisibility(View.GONE);
                        break;
                    case R.id.rl_error:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .hide(plantFragmentNew)
                                .hide(deviceFragmentNew)
                                .hide(reportFragmentNew)
                                .show(errorListFragment)
                                .commitAllowingStateLoss();
                        mIvEdit.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }


    /**
     * Shared click handler for the title bar views and the edit icon; the back arrow finishes the
     * activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;

        }

    }




    /**
     * Keeps the stored name and the visible title in step; getStationName returns the last value
     * set here or read from the intent.
     */
    public void setStationName(String name) {
        stationName = name;
        tv_title.setText(name);
    }

    public String getStationName() {
        return stationName;
    }
}
