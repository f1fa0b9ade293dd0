/*
 * Runs a form screen that collects the data needed to create a station and submits it to the
 * server. On creation it asks the AMap location client for one high-accuracy fix. A successful fix
 * stores the coordinates and calls a server lookup, which prefills the station type, unit value,
 * tariff, timezone, regions and city. The user can change each value through child screens, which
 * report back through onActivityResult keyed by request code. A picture goes through gallery or
 * camera, then cropping, then upload, and the uploaded URL is kept. Confirm calls buildRequest,
 * which validates the form and fills the request bean, and then createplant, which posts it; the
 * shared fields (timezone, regions, area, moneyValue, lng/lat, curImgStr) are written by the
 * callbacks and read only at that point.
 */
package com.brivitra.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.CreateRequestBean;
import com.brivitra.app.bean.PlantCreateInfoBean;
import com.brivitra.app.bean.SelectRegionsBean;
import com.brivitra.app.bean.TimezoneBean;
import com.brivitra.app.customview.UploadPictureDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.OssServiceManager;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.TimeUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateStationActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_time_zone, tv_country_city, tv_univalent, tv_capacity_station_property, tv_create_time, tv_lag_lat;
    private ImageView iv_titlebar_left, iv_updata, iv_qr_device_sn;
    private EditText edt_reg_code, edt_station_name, edt_device_sn, edt_capacity, edt_univalent,edtCity;
    private LinearLayout ll_main;
    private Button btn_confirm;
    private CheckBox cbEnableDST;
    private TextView tvCommercialStation, tvPersonalStation;

    private PopupWindow popStationType;

    private AMapLocationClient mLocationClient;

    /**
     * Starts as an empty bean so the location prefill can set its fields in place; the timezone
     * picker's result replaces it wholesale. handleTimezone reads context and ex1, and
     * buildRequest sends val1 as the timezone and val2 as the wkey.
     */
    private TimezoneBean.DataBean.ListBean timezone = new TimezoneBean.DataBean.ListBean();
    /**
     * Ordered region selection: buildRequest takes the country code from index 0 and the province
     * code from index 1 when present. The list is also handed to the region picker as its
     * preselection.
     */
    private ArrayList<SelectRegionsBean> mSelectRegionsBeans = new ArrayList<>();

    /**
     * Labels for the picture dialog, in position order; the dialog's click handler ignores
     * position 0, opens the camera for 1 and the image picker for 2.
     */
    private String[] itemName = {
            Utils.getString(R.string.update_photo),
            Utils.getString(R.string.camera),
            Utils.getString(R.string.Album)
    };
    private UploadPictureDialog mUploadPictureDialog;
    private ProgressDialogManager mProgressDialogManager;

    private String area;//站点性质，1-私人/非商用 2-商用
    /**
     * Set only by a successful location fix and sent as jd/wd by buildRequest; they stay null if
     * no fix succeeds.
     */
    private String lng, lat;

    private CreateRequestBean mCreateRquestBean;//创建电站参数

    /**
     * Capture target created in toStartCamera; the camera result is accepted only if this file
     * exists and is non-empty.
     */
    private File photoFile;

    /**
     * Crop destination created in cutPhoto; its length decides whether the crop result is
     * uploaded.
     */
    private File outPutFile;

    private String curImgStr;//当前图片值

    private OssServiceManager ossManager;

    /**
     * Value half of the tariff choice, taken from the unit-list result's "val" or from the
     * prefill's money, while tv_univalent shows the matching display text.
     */
    private String moneyValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_station_new);
        // The order matters: initListener attaches to views found in initView and to the dialog
        // built in initData. initLocation runs last because its callback writes into views,
        // including tvPersonalStation, which only exists after initStationType.
        initView();
        initData();
        initListener();
        initStationType();

        initLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the activity is torn down; nulling it
        // keeps a second pass from touching the released client.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    private static final int SCAN_DEVICE_SN = 1;

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission request codes map to the action that asked for them: 5000 storage for the
        // image picker, 5001 camera for photo capture, 5002 camera for the QR scanner. A grant
        // resumes that action, and an empty grantResults array (an interrupted request) is treated
        // like a denial.
        switch (requestCode) {
            case 5000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                    toTakePhoto();
                } else {//拒绝权限
                    showShort(getString(R.string.alim_permission_error));
                }
                break;
            case 5001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                    toStartCamera();
                } else {//拒绝权限
                    showShort(getString(R.string.alim_permission_error));
                }
                break;
            case 5002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                    startActivityForResult(new Intent(mContext, CaptureActivity.class), SCAN_DEVICE_SN);
                } else {//拒绝权限
                    showShort(getString(R.string.alim_permission_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode picks the source screen. The region, timezone and tariff branches also
        // require the result codes 2002, 2003 and 2006 from those screens, while the camera and
        // crop branches ignore resultCode and inspect the files instead.
        switch (requestCode) {
            case SCAN_DEVICE_SN:
                if (null != data) {
                    try {
                        // The scanner returns a JSON string: SNO fills the device serial and MARK
                        // fills the registration code. A JSONException is only logged, so a result
                        // with SNO but no MARK leaves the serial set and the code untouched.
                        JSONObject obj = new JSONObject(data.getStringExtra("result_string"));
                        edt_device_sn.setText(obj.getString("SNO"));
                        edt_reg_code.setText(obj.getString("MARK"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    // A picked image goes straight to cropping, the same path a camera capture
                    // takes.
                    cutPhoto(data.getData());
                }
                break;
            case 1002://国别地区返回
                if (resultCode == 2002) {
                    mSelectRegionsBeans = (ArrayList<SelectRegionsBean>) data.getSerializableExtra("result");
                    handleCountry();
                }
                break;
            case 1003://时区
                if (resultCode == 2003) {
                    timezone = (TimezoneBean.DataBean.ListBean) data.getSerializableExtra("timezone");
                    handleTimezone();
                }
                break;
            case 1004://相机返回
                // The capture intent writes to photoFile instead of returning data, so success is
                // judged by the file holding bytes; a cancelled capture that leaves nothing skips
                // cropping.
                if (null != photoFile && photoFile.exists() && photoFile.isFile() && photoFile.length() > 0) {
                    cutPhoto(Uri.fromFile(photoFile));
                }
                break;
            case 1005://裁剪返回
                // Uploads only when the crop wrote bytes. The image goes under the "station-img/"
                // prefix, and the returned URL becomes curImgStr, which buildRequest attaches to
                // the request.
                if (outPutFile.length() > 0) {
                    mProgressDialogManager.show();
                    //开始上传图片
                    ossManager.uploadImage("station-img/", outPutFile.getPath(), new OssServiceManager.OnUploadListener() {
                        @Override
                        public void onSuccess(String url) {
                            curImgStr = url;
                            // The view updates come from the upload callback, so they are posted
                            // to the UI thread before dismissing the progress dialog and loading
                            // the picture.
                            runOnUiThread(() -> {
                                mProgressDialogManager.dismiss();
                                Picasso.get().load(url).into(iv_updata);
                            });


                        }

                        @Override
                        public void onFailure(Exception e) {
                            mProgressDialogManager.dismiss();
                            Log.e("zyq", "upload picture fail ,exception == " + e.toString());
                            showShort("Failed to upload picture!");
                        }

                        @Override
                        public void onProgress(float progress) {

                        }
                    });

                }
                break;

            case 2008://电价返回
                if (resultCode == 2006) {
                    // "context" is the display text for the label, and "val" is the value sent as
                    // money.
                    String context = data.getStringExtra("context");
                    String val = data.getStringExtra("val");
                    tv_univalent.setText(context);
                    moneyValue = val;
                }
                break;
        }
    }

    private void handleTimezone() {
        // Each timezone change unchecks the DST box and shows it only when ex1 is "1". A hidden
        // box therefore stays unchecked, and buildRequest sends customerflag "0".
        tv_time_zone.setText(timezone.getContext());
        cbEnableDST.setChecked(false);
        if (timezone.getEx1().equals("1")) {//是夏令时
            cbEnableDST.setVisibility(View.VISIBLE);
        } else {
            cbEnableDST.setVisibility(View.GONE);
        }
    }

    private void handleCountry() {
        // Joins region names with commas, e.g. names A and B give "A,B"; an empty list clears the
        // label.
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < mSelectRegionsBeans.size(); i++) {
            if (i > 0) {
                str.append(",");
            }
            str.append(mSelectRegionsBeans.get(i).getRegionName());
        }
        tv_country_city.setText(str);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(Utils.getString(R.string.create_station));
        tv_time_zone = (TextView) findViewById(R.id.tv_time_zone);
        tv_country_city = (TextView) findViewById(R.id.tv_country_city);
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        iv_updata = (ImageView) findViewById(R.id.iv_updata_img);
        tv_univalent = (TextView) findViewById(R.id.tv_univalent);
        tv_capacity_station_property = (TextView) findViewById(R.id.tv_capacity_station_property);
        tv_lag_lat = (TextView) findViewById(R.id.tv_lag_lat);
        edt_reg_code = (EditText) findViewById(R.id.edt_reg_code);
        edt_station_name = (EditText) findViewById(R.id.edt_station_name);
        edt_device_sn = (EditText) findViewById(R.id.edt_device_sn);
        edt_capacity = (EditText) findViewById(R.id.edt_capacity);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        edt_univalent = (EditText) findViewById(R.id.edt_univalent);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        cbEnableDST = (CheckBox) findViewById(R.id.cbEnableDST);
        iv_qr_device_sn = (ImageView) findViewById(R.id.iv_qr_device_sn);
        edtCity=findViewById(R.id.edtCity);
        mProgressDialogManager = new ProgressDialogManager(mContext);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
    }

    private void initData() {
        mUploadPictureDialog = new UploadPictureDialog(mContext).builder(itemName);
        // Shows creation time at screen open with dateToString2; the starttime actually sent is
        // computed separately at submit time with dateToString.
        tv_create_time.setText(TimeUtils.dateToString2(System.currentTimeMillis()));
        //让ll_main获取焦点
        ll_main.setFocusable(true);
        ll_main.setFocusableInTouchMode(true);
        ll_main.requestFocus();
        //初始化图片上传
        ossManager = new OssServiceManager();

    }

    private void initListener() {
        tv_time_zone.setOnClickListener(this);
        tv_country_city.setOnClickListener(this);
        iv_titlebar_left.setOnClickListener(this);
        iv_updata.setOnClickListener(this);
        tv_univalent.setOnClickListener(this);
        tv_capacity_station_property.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        iv_qr_device_sn.setOnClickListener(this);

        // Position 0 returns before dismiss, so tapping it leaves the dialog open. When a
        // permission has to be requested, the camera or picker is started later from
        // onRequestPermissionsResult with request code 5001 or 5000.
        mUploadPictureDialog.setOnItemClick((view, position) -> {
            if (0 == position) {
                return;
            } else if (1 == position) {
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.CAMERA},
                            5001);
                } else {
                    //开始相机操作
                    toStartCamera();
                }
            } else if (2 == position) {
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限,申请权限
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            5000);
                } else {
                    toTakePhoto();
                }
            }
            mUploadPictureDialog.dismiss();
        });
        // The checked state is only read at submit time in buildRequest, so nothing needs to
        // happen on change.
        cbEnableDST.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

    }


    /**
     * Configures a single high-accuracy fix, so the listener runs once with that result and does
     * not keep tracking.
     */
    private void initLocation() {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位监听
        mLocationClient.setLocationListener(location -> {
            if (null == location) {
                showShort("Positioning failed code = " + location);
                return;
            }


            // Error code 0 means a usable fix. The coordinates are stored as strings, shown as
            // "lat,lng", and passed to the server lookup, which overwrites any values the user
            // picked before the fix arrived.
            if (location.getErrorCode() == 0) {

                //获取定位信息
                lng = String.valueOf(location.getLongitude());
                lat = String.valueOf(location.getLatitude());
                Log.e("zyq", "getLongitude == " + lng);
                Log.e("zyq", "getLatitude == " + lat);
                tv_lag_lat.setText(lat + "," + lng);
                getPlantInfoByLocation(lng, lat);
            }else {
                showShort("Positioning failed code = " + location.getErrorCode());
            }
        });

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * Builds the station-type popup once and reuses it. The transparent background, focusability
     * and outside-touch flag let a tap outside dismiss it. Each choice sets area and copies its
     * own label into the property field.
     */
    private void initStationType() {
        View viewStationType = getLayoutInflater().inflate(R.layout.item_station_type, null);
        tvCommercialStation = viewStationType.findViewById(R.id.tvCommercialStation);
        tvPersonalStation = viewStationType.findViewById(R.id.tvPersonalStation);
        // The fixed 200px width is only a starting value; onClick resets it to the anchor's width
        // before each show.
        popStationType = new PopupWindow(viewStationType, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        popStationType.setBackgroundDrawable(new ColorDrawable(0));
        popStationType.setFocusable(true);
        popStationType.setOutsideTouchable(true);

        tvCommercialStation.setOnClickListener(v -> {
            area = "2";
            tv_capacity_station_property.setText(tvCommercialStation.getText().toString());
            popStationType.dismiss();
        });

        tvPersonalStation.setOnClickListener(v -> {
            area = "1";
            tv_capacity_station_property.setText(tvPersonalStation.getText().toString());
            popStationType.dismiss();
        });
    }

    /**
     * jd is the longitude and wd the latitude as passed. The raw response is parsed with fastjson,
     * and only status_code 200 prefills the form; other codes and network errors leave the form
     * unchanged.
     */
    private void getPlantInfoByLocation(String jd, String wd) {
        HttpApi.getInstance().getPlantInfoByLocation(jd, wd, new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse baseData) {
                PlantCreateInfoBean plantCreateInfoBean = JSON.parseObject(callBackModule.getResponse(), PlantCreateInfoBean.class);
                switch (plantCreateInfoBean.getStatus_code()) {
                    case 200:
                        PlantCreateInfoBean.DataBean data = plantCreateInfoBean.getData();
                        // The prefill always selects the personal type ("1") and copies the
                        // personal option's label.
                        area = "1";
                        tv_capacity_station_property.setText(tvPersonalStation.getText().toString());
                        edt_univalent.setText(data.getGainxs());
                        moneyValue = data.getMoney();
                        tv_univalent.setText(data.getMoneystr());
                        // Fills the bean with the same fields the timezone picker returns (display
                        // text, daylight flag, wkey, timezone value), so handleTimezone and
                        // buildRequest treat both sources alike.
                        timezone.setContext(data.getTimezoneStr());
                        timezone.setEx1(data.getDaylight());
                        timezone.setVal2(data.getWkey());
                        timezone.setVal1(data.getTimezone());
                        handleTimezone();

                        SelectRegionsBean selectRegionsBean = new SelectRegionsBean();
                        selectRegionsBean.setRegionCode(data.getCountry());
                        selectRegionsBean.setRegionName(data.getCountrystr());
                        // Rebuilds the list with the country first. A province is added only when
                        // the country code equals "86", so buildRequest's index-1 lookup finds a
                        // province only in that case.
                        mSelectRegionsBeans = new ArrayList<>();
                        mSelectRegionsBeans.add(selectRegionsBean);
                        if ("86".equalsIgnoreCase(data.getCountry())) {
                            SelectRegionsBean selectRegionsBean1 = new SelectRegionsBean();
                            selectRegionsBean1.setRegionCode(data.getProvince());
                            selectRegionsBean1.setRegionName(data.getProvincestr());
                            mSelectRegionsBeans.add(selectRegionsBean1);
                        }
                        handleCountry();

                        // City is filled as free text, and buildRequest reads it back from the
                        // field rather than from the region list.
                        edtCity.setText(data.getCity());
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onError(ApiRequest request, Exception error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // buildRequest returns 0 only when every check passes; any negative code has
                // already shown its message, so nothing is sent.
                if (0 == buildRequest()) {
                    createplant();
                }
                break;
            case R.id.iv_qr_device_sn:
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.CAMERA},
                            5002);
                } else {
                    startActivityForResult(new Intent(mContext, CaptureActivity.class), SCAN_DEVICE_SN);
                }
                break;
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.iv_updata_img:
                mUploadPictureDialog.show();
                break;
            case R.id.tv_capacity_station_property:
                // Matches the popup width to the anchor each time, since the anchor's width is
                // known only after layout.
                popStationType.setWidth(tv_capacity_station_property.getWidth());
                popStationType.showAsDropDown(tv_capacity_station_property, 0, 0);
                break;
            case R.id.tv_country_city:
                Intent intent1 = new Intent(mContext, SelectCountryActivity.class);
                // Passes the current selection so the region screen can start from it; the result
                // returns under 1002 with result code 2002.
                intent1.putExtra("selected_regions", mSelectRegionsBeans);
                startActivityForResult(intent1, 1002);
                break;
            case R.id.tv_time_zone:
                Intent intent = new Intent(mContext, SelectTimezoneActivity.class);
                // The timezone goes out as a JSON string but comes back under 1003 as a
                // serializable bean.
                intent.putExtra("timezone", JSON.toJSONString(timezone));
                startActivityForResult(intent, 1003);
                break;
            case R.id.tv_univalent:
                //进入选择电价列表
                Intent intent2 = new Intent(mContext, UnitListActivity.class);
                startActivityForResult(intent2, 2008);
                break;
            default:
                break;
        }
    }

    /**
     * 临时测试
     */
    private void tempTest() {

        String tmpValue = tv_lag_lat.getText().toString();

        String jd = tmpValue.split(",")[0];
        String wd = tmpValue.split(",")[1];
        getPlantInfoByLocation(jd, wd);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a message and a
     * negative code (-1 registration code, -2 serial, -3 name, -5 capacity, -6 unit value, -7
     * timezone, -8 region). Text is trimmed first, so whitespace-only input counts as empty. Each
     * call replaces mCreateRquestBean, and 0 means it is fully filled.
     */
    private int buildRequest() {
        mCreateRquestBean = new CreateRequestBean();


        String regNo = edt_reg_code.getText().toString().trim();
        if (TextUtils.isEmpty(regNo)) {
            showShort(Utils.getString(R.string.tp1));
            return -1;
        }

        String deviceSn = edt_device_sn.getText().toString().trim();
        if (TextUtils.isEmpty(deviceSn)) {
            showShort(Utils.getString(R.string.tp2));
            return -2;
        }

        String stationName = edt_station_name.getText().toString().trim();
        if (TextUtils.isEmpty(stationName)) {
            showShort(Utils.getString(R.string.tp3));
            return -3;
        }

        String capacity = edt_capacity.getText().toString().trim();
        if (TextUtils.isEmpty(capacity)) {
            showShort(Utils.getString(R.string.tp4));
            return -5;
        }

        String uv = edt_univalent.getText().toString().trim();
        if (TextUtils.isEmpty(uv)) {
            showShort(Utils.getString(R.string.tp5));
            return -6;
        }

        if (null == timezone || TextUtils.isEmpty(timezone.getVal1())) {
            showShort(Utils.getString(R.string.tp6));
            return -7;
        }
        String timeZone = timezone.getVal1();

        if (mSelectRegionsBeans.size() < 1) {
            showShort(Utils.getString(R.string.tp7));
            return -8;
        }


        // Defaults survive partial failure: with a single-region list, get(1) throws after country
        // and city are already set, so the request carries that country, the typed city and
        // province "0".
        String country = "";
        String province = "0";
        String city = "";

        try {
            country = mSelectRegionsBeans.get(0).getRegionCode();
            city = edtCity.getText().toString().trim();
            province=mSelectRegionsBeans.get(1).getRegionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // "1" only when the DST box is checked, and it can be checked only while the timezone
        // shows it.
        String customFlag = "0";
        if (cbEnableDST.isChecked()) {
            customFlag = "1";
        }

        // area may still be null if neither the type popup nor the prefill has set it; it is
        // passed on as is.
        mCreateRquestBean.setArea(area);
        mCreateRquestBean.setCity(city);
        mCreateRquestBean.setCountry(country);
        mCreateRquestBean.setCustomerflag(customFlag);

        mCreateRquestBean.setGainxs(uv);
        mCreateRquestBean.setJd(lng);
        mCreateRquestBean.setTotalpower(capacity);
        mCreateRquestBean.setWd(lat);
        mCreateRquestBean.setName(stationName);
        mCreateRquestBean.setMoney(moneyValue);
        mCreateRquestBean.setProvince(province);
        mCreateRquestBean.setPsno(deviceSn);
        mCreateRquestBean.setRegistno(regNo);
        mCreateRquestBean.setTimezone(timeZone);
        mCreateRquestBean.setWkey(timezone.getVal2());

        // Start time is taken when Confirm is pressed, not when the screen was opened.
        mCreateRquestBean.setStarttime(TimeUtils.dateToString(System.currentTimeMillis()));

        // The image is attached only after an upload has succeeded and set curImgStr.
        if (!StringUtils.isEmpty(curImgStr)) {
            mCreateRquestBean.setImgStr(curImgStr);
        }

        return 0;
    }

    private void createplant() {

        // Runs only after a successful buildRequest, which always creates the bean.
        if (null == mCreateRquestBean) {
            return;
        }

        // The progress dialog is dismissed in both the error and response callbacks, so it never
        // outlives the call.
        mProgressDialogManager.show();
        HttpApi.getInstance().createplant(mCreateRquestBean, new BaseCall() {

            @Override
            public void onError(ApiRequest request, Exception error) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse baseData) {
                mProgressDialogManager.dismiss();
                // On success the screen closes; otherwise the server status code is turned into a
                // message by ErrorCode and the form stays open for correction.
                if (callBackModule.isSuccess()) {
                    showShort(Utils.getString(R.string.create_success));
                    finish();
                } else {
                    showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                }
            }
        });

    }


    /**
     * Opens the system picker limited to images; the result arrives under 1001 and goes on to
     * cropping.
     */
    private void toTakePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, 1001);
    }

    private void toStartCamera() {
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        // A millisecond timestamp in the file name gives each capture its own file in the external
        // cache directory.
        photoFile = new File(getExternalCacheDir(), timeMillis + "output.png");
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Passing EXTRA_OUTPUT makes the camera write the full image to photoFile; the 1004 branch
        // then reads that file.
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        photoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                1);
        startActivityForResult(photoIntent, 1004);
    }

    private void cutPhoto(Uri uri) {
        //开启截图
        Intent photoIntent2 = new Intent("com.android.camera.action.CROP");
        photoIntent2.setDataAndType(uri, "image/*");
        photoIntent2.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        photoIntent2.putExtra("aspectX", 16);
        photoIntent2.putExtra("aspectY", 9);
        // outputX outputY 是裁剪图片宽高
        photoIntent2.putExtra("outputX",
                320);
        photoIntent2.putExtra("outputY",
                180);
        photoIntent2.putExtra("scale", true);
        photoIntent2.putExtra("return-data", true);
        // 裁剪后接收地址
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        outPutFile = new File(getExternalCacheDir(), timeMillis + "output1.png");
        photoIntent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outPutFile));
        // 采用JPEG编码的格式
        photoIntent2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        photoIntent2.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(photoIntent2, 1005);
    }

}
