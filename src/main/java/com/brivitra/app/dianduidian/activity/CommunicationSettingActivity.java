/*
 * Shows and changes a device's wireless settings in two modes: router, which sends a name and
 * password through setWifiSta, and AP, which sends only a name through setWifiAp. Choosing a mode
 * tile restyles the screen, clears the fields and asks the repository for that mode's current
 * values; the set button sends the fields to the matching setter. isApset holds the selected mode,
 * and the async callbacks read it to drop responses for a mode the user has left. Router mode can
 * also fill the name from a fetched network list shown in a popup under the SSID row.
 */
package com.brivitra.app.dianduidian.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.adapter.PopWifiListAdapter;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.bean.StaInfo;
import com.brivitra.app.bean.WifiListBean;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CommunicationSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivWifiList;
    private RelativeLayout layoutSSID;
    private ImageView ivSource, ivAddress;
    private RelativeLayout rlRouter, rlAp;
    private ImageView ivRouter, ivAP;
    private EditText edtid, edtpass;
    private TextView tvAP, tvRouter;
    private TextView title;
    private LinearLayout layoutPwd;
    private ImageView left;
    private PopupWindow popupWindow;
    private PopWifiListAdapter mPopWifiListAdapter;
    private WifiListBean mWifiListBean;
    private ListView wifiList;
    private Button set;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * True while AP mode is selected. It starts false, and the click on the router tile in
     * initListener sets it false again and loads station data.
     */
    private boolean isApset = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_configuration);
        initView();
        initData();
        initListener();
        createPopWindow();
    }

    private void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);
        title = findViewById(R.id.tv_title);
        layoutSSID = findViewById(R.id.layoutSSID);
        ivWifiList = findViewById(R.id.ivWifiList);
        left = findViewById(R.id.iv_titlebar_left);
        layoutPwd = findViewById(R.id.layoutPwd);
        rlRouter = findViewById(R.id.rlRouter);
        rlAp = findViewById(R.id.rlAp);
        edtid = findViewById(R.id.edtSSID);
        edtpass = findViewById(R.id.edtPassword);
        set = findViewById(R.id.set);
        ivSource = findViewById(R.id.ivSource);
        ivAddress = findViewById(R.id.ivAddress);
        ivAP = findViewById(R.id.ivAP);
        ivRouter = findViewById(R.id.ivRouter);
        tvAP = findViewById(R.id.tvAP);
        tvRouter = findViewById(R.id.tvRouter);
        mPopWifiListAdapter = new PopWifiListAdapter(mContext);
    }

    /**
     * AP mode hides the password row with INVISIBLE, so the row keeps its space and the layout
     * does not shift between modes.
     */
    private void apPwdSet() {
        if (isApset) {
            layoutPwd.setVisibility(View.INVISIBLE);
        } else {
            layoutPwd.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        title.setText(Utils.getString(R.string.communication));
    }

    private void initListener() {
        left.setOnClickListener(this);
        rlRouter.setOnClickListener(this);
        rlAp.setOnClickListener(this);
        set.setOnClickListener(this);
        // This programmatic click makes router mode the default: it runs the rlRouter branch,
        // styling the tiles and requesting station info, before createPopWindow runs in onCreate.
        rlRouter.performClick();
        ivWifiList.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWifiList:
                getWifiList();
                break;
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rlAp:
                // The fields are cleared right after the request is sent; the callback fills them
                // later if AP mode is still selected.
                getApInfo();
                // The network list only feeds the router name, so its button is hidden in AP mode.
                ivWifiList.setVisibility(View.INVISIBLE);
                edtid.setText("");
                edtpass.setText("");
                isApset = true;
                apPwdSet();
                rlRouter.setBackgroundColor(Utils.getColor(R.color.white));
                rlAp.setBackgroundColor(Utils.getColor(R.color.bg_blue));
                ivRouter.setImageDrawable(Utils.getDrawalbe(R.drawable.dianduidian2));
                ivAP.setImageDrawable(Utils.getDrawalbe(R.drawable.luyouqi2));
                tvRouter.setTextColor(Utils.getColor(R.color.text_black));
                tvAP.setTextColor(Utils.getColor(R.color.white));
                ivAddress.setImageDrawable(Utils.getDrawalbe(R.drawable.redian));
                ivSource.setImageDrawable(Utils.getDrawalbe(R.drawable.shebei));
                break;
            case R.id.rlRouter:
                getStaInfo();
                edtid.setText("");
                edtpass.setText("");
                ivWifiList.setVisibility(View.VISIBLE);
                rlRouter.setBackgroundColor(Utils.getColor(R.color.bg_blue));
                rlAp.setBackgroundColor(Utils.getColor(R.color.white));

                ivRouter.setImageDrawable(Utils.getDrawalbe(R.drawable.dianduidian3));
                ivAP.setImageDrawable(Utils.getDrawalbe(R.drawable.luyouqi));
                tvRouter.setTextColor(Utils.getColor(R.color.white));
                tvAP.setTextColor(Utils.getColor(R.color.text_black));
                ivSource.setImageDrawable(Utils.getDrawalbe(R.drawable.jiankong));
                ivAddress.setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_q));

                isApset = false;
                apPwdSet();//默认是router模式
                break;
            case R.id.set:
                // The mode at the moment of the press decides which setter runs; both setters read
                // the current text fields.
                if (isApset) {
                    setWlanAp();
                } else {
                    setWlanSta();
                }
                break;
        }
    }

    /**
     * Shows a progress dialog while the repository fetches the network list. On success the data
     * is converted to WifiListBean, loaded into the adapter and shown under the SSID row; a
     * failure just closes the dialog, with no message.
     */
    private void getWifiList() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getWifiList(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                mProgressDialogManager.dismiss();
                mWifiListBean = JSON.toJavaObject(data, WifiListBean.class);
                mPopWifiListAdapter.setData(mWifiListBean);
                mPopWifiListAdapter.notifyDataSetChanged();
                // The popup is sized to the SSID row each time it opens. A 300 by 48 px row, for
                // example, gives a 300 px wide, 288 px tall list.
                popupWindow.setWidth(layoutSSID.getWidth());
                popupWindow.setHeight(layoutSSID.getHeight() * 6);  // 超过6个高度的item

                //相对layoutSSID的偏移地址
                popupWindow.showAsDropDown(layoutSSID, 0, 10);

            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
            }
        });
    }

    /**
     * Builds the popup once, from onCreate. mWifiListBean is still null until getWifiList loads
     * it, so the adapter starts with that null value.
     */
    private void createPopWindow() {
        //这里初始化了popupWindows里面的具体内容
        View popView = getLayoutInflater().inflate(R.layout.pop_wifi_list, null);
        wifiList = popView.findViewById(R.id.wifilist);
        wifiList.setDividerHeight(0);
        mPopWifiListAdapter.setOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View mView, int position) {
                // position indexes mWifiListBean's wif list directly, so adapter rows must keep
                // that list's order; picking a row only fills the name field.
                edtid.setText(mWifiListBean.getWif().get(position).getSid());
                popupWindow.dismiss();
            }

            @Override
            public void onClick(View mView, int position, BaseBean mEntity) {

            }
        });
        mPopWifiListAdapter.setData(mWifiListBean);
        wifiList.setAdapter(mPopWifiListAdapter);
        // This 200 px width is replaced by the SSID row's width each time getWifiList shows the
        // popup.
        popupWindow = new PopupWindow(popView, 200, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background drawable, with the focus and outside-touch settings below, lets
        // a tap outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setFocusable(true); //设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸

    }

    /**
     * Loads the current station settings: the name is shown and the password field is left blank
     * in both branches. The response is dropped if the user has switched to AP mode meanwhile; a
     * failure leaves the fields as onClick cleared them.
     */
    private void getStaInfo() {
        BrivitraResposity.getInstance().getWlanSta(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (isApset) {
                    return;
                }
                StaInfo staInfo = JSON.toJavaObject(data, StaInfo.class);
                if (staInfo != null) {
                    String sid = staInfo.getSid();
                    edtid.setText(sid);
                    edtpass.setText("");
                } else {
                    edtid.setText("");
                    edtpass.setText("");
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * AP counterpart of getStaInfo that fills both name and password, dropping the response once
     * router mode is selected again. The password goes into the hidden row, where it stays in
     * edtpass but is not visible.
     */
    private void getApInfo() {
        BrivitraResposity.getInstance().getWlanAp(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (!isApset) {
                    return;
                }

                StaInfo staInfo = JSON.toJavaObject(data, StaInfo.class);
                if (staInfo != null) {
                    String sid = staInfo.getSid();
                    String pwd = staInfo.getPwd();
                    edtid.setText(sid);
                    edtpass.setText(pwd);
                } else {
                    edtid.setText("");
                    edtpass.setText("");
                }

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Name and password are both required after trimming; if either is empty, the method returns
     * with no message and no request.
     */
    private void setWlanSta() {
        String sid = edtid.getText().toString().trim();
        String pwd = edtpass.getText().toString().trim();

        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(sid)) {
            return;
        }
        mProgressDialogManager.show();
        // The progress dialog stays until the repository reports back; either outcome closes it
        // and shows a short toast.
        BrivitraResposity.getInstance().setWifiSta(sid, pwd, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.connect_failed));
            }
        });
    }

    /**
     * AP mode sends only the name. The password field is not read, so an empty password does not
     * block the request.
     */
    private void setWlanAp() {
        String sid = edtid.getText().toString().trim();
        if (StringUtils.isEmpty(sid)) {
            return;
        }
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().setWifiAp(sid, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject data) {

                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {

                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.connect_failed));
            }
        });
    }
}
