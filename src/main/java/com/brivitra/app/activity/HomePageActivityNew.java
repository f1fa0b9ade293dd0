/*
 * Hosts the home screen's three tab fragments in one container and switches between them from the
 * bottom bar. It also runs the create-station path from the edit icon: location services must be
 * on first, and if they are off the user is sent to the system location settings. On return from
 * there the GPS state is checked again. HomePageActivityNewPermissionsDispatcher then asks for
 * location permissions before CreateStationActivity opens. The fragment fields and mIvEdit are
 * shared between initView, the tab listener and the permission callbacks.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.customview.MsgDialog;
import com.brivitra.app.customview.MyBottomLayoutNew;
import com.brivitra.app.fragment.ErrorFragmentNew;
import com.brivitra.app.fragment.MeFragmentNew;
import com.brivitra.app.fragment.PlantListFragmentNew;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.GPSUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.dialog.CommonConfirmDialog;

public class HomePageActivityNew extends BaseActivity {

    /**
     * Bottom tab bar; its callback in initListener reports the id of the tapped tab.
     */
    private MyBottomLayoutNew mMyBottomLayout;

    /**
     * The three tab fragments are non-null once initView has run, and the tab listener relies on
     * that because it shows or hides all three at once.
     */
    private PlantListFragmentNew plantListFragmentNew;
    private ErrorFragmentNew errorFragmentNew;
    private MeFragmentNew meFragmentNew;
    private ImageView mIvEdit;
    /**
     * Request code for the location settings screen; onActivityResult acts only on this code.
     */
    private static final int GPS_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Order matters: initListener uses mMyBottomLayout, mIvEdit and the fragment fields, all
        // of which initView assigns.
        initView();
        initListener();
    }

    private void initView() {
        mMyBottomLayout = findViewById(R.id.bottom_layout);

        mIvEdit = findViewById(R.id.iv_edit);
        // Tapping the edit icon starts create-station only when location is on; otherwise it first
        // asks the user to turn location on.
        mIvEdit.setOnClickListener(v -> {
            CommonConfirmDialog commonConfirmDialog;
            //判断GPS是否开启，没开启的话提示打开定位
            if (GPSUtil.isOPen(this)){
                HomePageActivityNewPermissionsDispatcher.jumpToCreateStationWithCheck(this);
            }else{
                commonConfirmDialog = new CommonConfirmDialog(
                        this,
                        Utils.getString(R.string.warm_tip),
                        Utils.getString(R.string.ding_wei_ti_shi),
                        new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Dismissal goes through the confirmDialog field, which is
                                // assigned just before show(), so it names this same dialog by the
                                // time the user confirms.
                                confirmDialog.dismiss();
                                //到了这里说明没有开定位，这个时候开打开定位服务
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The result code from the settings screen is not used;
                                // onActivityResult reads the GPS state again instead.
                                startActivityForResult(intent,GPS_REQUEST_CODE);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                confirmDialog = commonConfirmDialog;
                commonConfirmDialog.show();
            }
            
        });

        // 初始化各Fragment, reusing any that the fragment manager restored
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // After the activity is recreated, the fragment manager may already hold restored tab
            // fragments, so they are reused rather than added a second time on top of the old
            // ones.
            if (fragment instanceof PlantListFragmentNew) {
                plantListFragmentNew = (PlantListFragmentNew) fragment;
            } else if (fragment instanceof ErrorFragmentNew) {
                errorFragmentNew = (ErrorFragmentNew) fragment;
            } else if (fragment instanceof MeFragmentNew) {
                meFragmentNew = (MeFragmentNew) fragment;
            }
        }

        // A single transaction adds only the fragments still missing, then shows the plant list
        // and hides the other two, so the home tab is what appears first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (plantListFragmentNew == null) {
            plantListFragmentNew = new PlantListFragmentNew();
            transaction.add(R.id.myViewPager, plantListFragmentNew);
        }
        if (errorFragmentNew == null) {
            errorFragmentNew = new ErrorFragmentNew();
            transaction.add(R.id.myViewPager, errorFragmentNew);
        }
        if (meFragmentNew == null) {
            meFragmentNew = new MeFragmentNew();
            transaction.add(R.id.myViewPager, meFragmentNew);
        }
        // commitAllowingStateLoss commits even after the state has been saved, and would drop this
        // change rather than throw IllegalStateException.
        transaction.show(plantListFragmentNew).hide(errorFragmentNew).hide(meFragmentNew).commitAllowingStateLoss();
    }
    /**
     * Set by the edit-icon click handler each time the location prompt is built.
     */
    CommonConfirmDialog confirmDialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //准备去定位打开的设置然后回来的过程
        if (requestCode == GPS_REQUEST_CODE){
            // If the user came back without turning location on, nothing happens and the edit icon
            // has to be tapped again.
            if (GPSUtil.isOPen(this)){
                HomePageActivityNewPermissionsDispatcher.jumpToCreateStationWithCheck(this);
            }
        }
    }

    private void initListener() {
        // Each tab shows exactly one fragment and hides the other two, so switching tabs keeps the
        // fragments and their state.
        mMyBottomLayout.setOnCallbackListener(id -> {
                switch (id) {
                    case R.id.id_tab_bottom_home:
                        getSupportFragmentManager().beginTransaction().show(plantListFragmentNew).hide(errorFragmentNew).hide(meFragmentNew).commitAllowingStateLoss();
                        // The edit icon is visible only on the home tab; the other two tabs hide
                        // it with GONE.
                        mIvEdit.setVisibility(View.VISIBLE);
                        break;
                        
                    case R.id.id_tab_bottom_warning:
                        getSupportFragmentManager().beginTransaction().hide(plantListFragmentNew).show(errorFragmentNew).hide(meFragmentNew).commitAllowingStateLoss();
                        mIvEdit.setVisibility(View.GONE);
                        break;

                    case R.id.id_tab_bottom_me:
                        getSupportFragmentManager().beginTransaction().hide(plantListFragmentNew).hide(errorFragmentNew).show(meFragmentNew).commitAllowingStateLoss();
                        mIvEdit.setVisibility(View.GONE);
                        break;
                }
        });
    }

    /**
     * Reached only through the dispatcher, either because both location permissions are already
     * held or after the user grants them.
     */
    public void jumpToCreateStation() {
        startActivity(new Intent(mContext, CreateStationActivity.class));
    }

    /**
     * The dispatcher calls this when the location permissions are denied.
     */
    public void showDialog() {
        new MsgDialog(Utils.getString(R.string.ding_wei_ti_shi), mContext) {
            @Override
            public void onDialogConfirm() {

            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed on, and the dispatcher ignores request codes that are
        // not its own.
        HomePageActivityNewPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
