/*
 * Edits an existing power station: onCreate builds the views and two popup menus, fills the form
 * from the launching Intent's extras, wires the listeners and fetches the currency list to resolve
 * the current price unit. Region, time zone and price unit are chosen in child activities whose
 * results come back through onActivityResult by request code. The photo comes from the gallery or
 * camera and then a crop activity, with permission prompts routed through
 * onRequestPermissionsResult. On confirm, buildRequest validates the form into a CreateRequestBean
 * and updateplant sends it with the station id; fields such as area, moneyValue, timezone and
 * mSelectRegionsBeans carry choices between these steps.
 */
package com.brivitra.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivitra.app.R;
import com.brivitra.app.adapter.PopUnitListAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.bean.CreateRequestBean;
import com.brivitra.app.bean.CurrencyBean;
import com.brivitra.app.bean.PlantProfileBean;
import com.brivitra.app.bean.SelectRegionsBean;
import com.brivitra.app.bean.TimezoneBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.customview.UploadPictureDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 修改电站
 */
public class UpdateStationActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_time_zone, tv_country_city;//时区 国家/城市
    private TextView tv_title;
    private TextView tv_univalent; //单价
    private TextView tv_capacity_station_property; //商业/个人
    private ImageView iv_titlebar_left;//返回
    private ImageView iv_updata;
    private Button btn_confirm;
    private UploadPictureDialog mUploadPictureDialog; //上传图片
    /**
     * Order matters: the upload dialog's click positions follow this array, so position 1 opens
     * the camera and position 2 opens the album in initListener.
     */
    private String[] itemName = {Utils.getString(R.string.update_photo), Utils.getString(R.string.camera), Utils.getString(R.string.Album)};
    /**
     * Index 0 holds the country and index 1 the province; seeded in initData, replaced by the
     * SelectCountryActivity result and read by position in buildRequest.
     */
    private ArrayList<SelectRegionsBean> mSelectRegionsBeans = new ArrayList<SelectRegionsBean>();
    private View stationType;
    private TextView tvCommercialStation;
    private TextView tvPersonalStation;
    private PopupWindow popStationType;
    private PopupWindow popupWindow;
    private ListView unitList;
    /**
     * Rebuilt from scratch by each buildRequest call and sent by updateplant.
     */
    private CreateRequestBean mCreateRquestBean;
    private PopUnitListAdapter mPopUnitListAdapter;
    /**
     * Stays null until getCurrency succeeds; the unit popup's click handler indexes into it by row
     * position.
     */
    private List<CurrencyBean.DataBean.ListBean> mUnitList;

    /**
     * Seeded from extras in initData, replaced by the SelectTimezoneActivity result; its val1 and
     * val2 become the request's timezone and wkey fields.
     */
    private TimezoneBean.DataBean.ListBean timezone;

    private PlantProfileBean ppbean;
    private String stationID;
    private String stationName;
    private String totalPower;
    private String stType;
    /**
     * "1" means a personal station and "2" a commercial one, as set by the station-type popup
     * handlers.
     */
    private String area;
    private String money;
    private String gainxs;
    private String weky;
    /**
     * Currency value sent as the request's money field; set by matching the displayed name in
     * getCurrency, by the unit popup, or by the UnitListActivity result.
     */
    private String moneyValue;
    private String timeId;
    private String timezoneName;
    /**
     * When "1" the DST box starts checked; ex1 of "1" decides whether the box is shown at all.
     */
    private String customerflag;
    private String ex1;
    private String url;
    private String countryCode;
    private String countryName;
    private String provinceCode;
    private String provinceName;
    /**
     * JD and WD come from the "jd" and "wd" extras and are passed unchanged into the request.
     */
    private String JD;
    private String WD;
    private String timezoneKey;
    private String cityName;
    private String startTime;
    private LatLng mLatLng;
    private EditText edtCity, edt_station_name, edt_capacity, edt_univalent;
    private CheckBox cbEnableDST;
    private LinearLayout ll_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData reads the popup labels built by initStationType and creates the
        // upload dialog that initListener wires, and getCurrency runs last so money is already
        // read from the Intent when the match runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_station);
        initView();
        initStationType();
        initData();
        initListener();
        getCurrency();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes match those used in initListener: 5000 is the storage prompt before the
        // album, 5001 the camera prompt. The length check covers an interrupted prompt, which
        // delivers an empty array and is treated as a denial.
        switch (requestCode) {
            case 5000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toTakePhoto();
                } else {
                    showShort(getString(R.string.alim_permission_error));
                }
                break;
            case 5001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toStartCamera();
                } else {
                    showShort(getString(R.string.alim_permission_error));
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1004 feed the image into cutPhoto, 1005 is the crop result, and 1002,
        // 1003 and 2008 are the region, time zone and unit pickers; those pickers report their own
        // result codes 2002, 2003 and 2006 instead of RESULT_OK.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    cutPhoto(data.getData());
                }
                break;
            case 1003:
                if (resultCode == 2003) {
                    timezone = (TimezoneBean.DataBean.ListBean) data.getSerializableExtra("timezone");
                    tv_time_zone.setText(timezone.getContext());
                    // A new time zone always clears DST, and the box is only offered when that
                    // zone's ex1 is "1".
                    cbEnableDST.setChecked(false);
                    if (timezone.getEx1().equals("1")) {
                        cbEnableDST.setVisibility(View.VISIBLE);
                    } else {
                        cbEnableDST.setVisibility(View.GONE);
                    }
                }
                break;
            case 1002:
                if (resultCode == 2002) {
                    mSelectRegionsBeans = (ArrayList<SelectRegionsBean>) data.getSerializableExtra("result");
                    // Names are joined with commas, e.g. entries named A and B show as "A,B",
                    // matching the format initData uses.
                    StringBuffer ab = new StringBuffer("");
                    for (int i = 0; i < mSelectRegionsBeans.size(); i++) {
                        if (i > 0) {
                            ab.append(",");
                        }
                        ab.append(mSelectRegionsBeans.get(i).getRegionName());

                    }
                    tv_country_city.setText(ab);
                }
                break;
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into photoFile; crop needs a content URI, so the file is
                    // looked up or registered in MediaStore first.
                    cutPhoto(getImageContentUri(photoFile));
                }
                break;
            case 2008:
                if (resultCode == 2006) {
                    String context = data.getStringExtra("context");
                    String val = data.getStringExtra("val");
                    tv_univalent.setText(context);
                    // The display text goes to the label while val is what buildRequest sends.
                    moneyValue = val;
                }
                break;
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped file is shown in the image view, and buildRequest later encodes
                    // whatever bitmap that view holds.
                    Picasso.get().load(outPutFile).into(iv_updata);
                }
                break;
        }
    }


    /**
     * Set by toStartCamera and read when code 1004 returns.
     */
    private File photoFile;
    /**
     * Set by cutPhoto and read when code 1005 returns.
     */
    private File outPutFile;

    private void initView() {
        tv_time_zone = findViewById(R.id.tv_time_zone);
        tv_country_city = findViewById(R.id.tv_country);
        tv_title = findViewById(R.id.tv_title);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        iv_updata = findViewById(R.id.iv_updata_img);
        tv_univalent = findViewById(R.id.tv_univalent);
        tv_capacity_station_property = findViewById(R.id.tv_capacity_station_property);
        edt_station_name = findViewById(R.id.edt_station_name);
        edt_capacity = findViewById(R.id.edt_capacity);
        edt_univalent = findViewById(R.id.edt_univalent);
        btn_confirm = findViewById(R.id.btn_confirm);
        cbEnableDST = findViewById(R.id.cbEnableDST);
        edtCity = findViewById(R.id.edtCity);
        tv_title.setText(Utils.getString(R.string.edit));
        ll_main = findViewById(R.id.ll_main);
        // Builds the unit popup here, before initData and initListener run.
        initUnitList();

    }


    private void initData() {
        mUploadPictureDialog = new UploadPictureDialog(mContext).builder(itemName);

        Intent intent = getIntent();
        countryCode = intent.getStringExtra("countryCode");//国家Code
        countryName = intent.getStringExtra("countryName");//当前国家名称
        provinceCode = intent.getStringExtra("provinceCode");//省Code
        provinceName = intent.getStringExtra("provinceName");//当前省名称
        stationName = intent.getStringExtra("stationName");//电站名称
        totalPower = intent.getStringExtra("totalPower");//当前容量
        stationID = intent.getStringExtra("stationid");//电站id
        url = intent.getStringExtra("url");
        area = intent.getStringExtra("area");
        money = intent.getStringExtra("money");
        gainxs = intent.getStringExtra("gainxs");
        timezoneName = intent.getStringExtra("timezonename");
        timezoneKey = intent.getStringExtra("timezoneKey");
        cityName = intent.getStringExtra("cityName");
        startTime = intent.getStringExtra("startTime");
        timeId = intent.getStringExtra("timeID");
        JD = intent.getStringExtra("jd");
        WD = intent.getStringExtra("wd");
        ex1 = intent.getStringExtra("ex1");
        customerflag = intent.getStringExtra("customerflag");
        // The time zone object is rebuilt from the extras so the picker and buildRequest work
        // before the user picks anything.
        timezone = new TimezoneBean.DataBean.ListBean();
        timezone.setContext(timezoneName);
        timezone.setVal1(timeId);
        timezone.setVal2(timezoneKey);
        // Any value other than "1", including a missing extra, is normalised to commercial "2";
        // the label text comes from the popup views, so initStationType must already have run.
        if ("1".equals(area)) {
            area = "1";
            tv_capacity_station_property.setText(tvPersonalStation.getText().toString());
        } else {
            area = "2";
            tv_capacity_station_property.setText(tvCommercialStation.getText().toString());
        }
        edt_station_name.setText(stationName);
        edt_capacity.setText(totalPower);
        edt_univalent.setText(gainxs);
        tv_univalent.setText(money);
        tv_time_zone.setText(timezoneName);
        edtCity.setText(cityName);
        tv_country_city.setText(countryName + "," + provinceName);
        Picasso.get().load(url).into(iv_updata);
        // The list is seeded with country then province so buildRequest can send the current codes
        // even if the region picker is never opened.
        SelectRegionsBean selectRegionsBean = new SelectRegionsBean();
        SelectRegionsBean selectRegionsBean1 = new SelectRegionsBean();
        selectRegionsBean.setRegionCode(countryCode);
        selectRegionsBean.setRegionName(countryName);
        selectRegionsBean1.setRegionCode(provinceCode);
        selectRegionsBean1.setRegionName(provinceName);
        mSelectRegionsBeans.add(selectRegionsBean);
        mSelectRegionsBeans.add(selectRegionsBean1);
        // Moving focus to the root layout keeps the first EditText from taking focus when the
        // screen opens.
        ll_main.setFocusable(true);
        ll_main.setFocusableInTouchMode(true);
        ll_main.requestFocus();
        cbEnableDST.setChecked("1".equals(customerflag));

        // The DST box is shown only when ex1 is "1", the same rule used after a new time zone is
        // picked.
        cbEnableDST.setVisibility("1".equals(ex1) ? View.VISIBLE : View.GONE);


    }

    private void initListener() {
        tv_time_zone.setOnClickListener(this);
        tv_country_city.setOnClickListener(this);
        iv_titlebar_left.setOnClickListener(this);
        iv_updata.setOnClickListener(this);
        tv_univalent.setOnClickListener(this);
        tv_capacity_station_property.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        mUploadPictureDialog.setOnItemClick(new UploadPictureDialog.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                // item 0 is the title entry and does nothing
                if (position != 0) {
                    switch (position) {
                        case 1:
                            // Camera permission is asked with code 5001;
                            // onRequestPermissionsResult opens the camera if it is granted,
                            // otherwise it opens directly here.
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 5001);
                            } else {
                                toStartCamera();
                            }
                            break;
                        case 2:

                            // Storage permission is asked with code 5000 before the gallery pick,
                            // with the same grant-then-continue path as the camera.
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5000);
                            } else {
                                toTakePhoto();
                            }

                            break;
                    }
                    // The dialog closes right away, even while a permission prompt is still
                    // pending.
                    mUploadPictureDialog.dismiss();
                }
            }


        });

        cbEnableDST.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });


    }

    private void initUnitList() {
        // Holds the unit list in a popup 200 px wide; the transparent background, focus and
        // outside-touch settings let a tap outside close it.
        unitList = new ListView(mContext);
        unitList.setDividerHeight(2);
        mPopUnitListAdapter = new PopUnitListAdapter(mContext);
        unitList.setAdapter(mPopUnitListAdapter);
        popupWindow = new PopupWindow(unitList, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        mPopUnitListAdapter.setOnClickListener(new ListOnClickListener() {

            @Override
            public void onClick(View view, int value, BaseBean baseBean) {
            }

            // Uses the row position to read both the display text and val2 from mUnitList, so the
            // adapter rows must stay in step with that list.
            @Override
            public void onClick(View view, int position) {
                tv_univalent.setText(mUnitList.get(position).getContext());
                moneyValue = mUnitList.get(position).getVal2();
                popupWindow.dismiss();
            }
        });

    }


    private void initStationType() {
        // Inflated once and reused; each label click sets area and the label text, then closes the
        // popup.
        stationType = getLayoutInflater().inflate(R.layout.item_station_type, null);
        tvCommercialStation = stationType.findViewById(R.id.tvCommercialStation);
        tvPersonalStation = stationType.findViewById(R.id.tvPersonalStation);
        popStationType = new PopupWindow(stationType, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        popStationType.setBackgroundDrawable(new ColorDrawable(0));
        popStationType.setFocusable(true);
        popStationType.setOutsideTouchable(true);
        tvCommercialStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area = "2";
                tv_capacity_station_property.setText(tvCommercialStation.getText().toString());
                popStationType.dismiss();
            }
        });

        tvPersonalStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area = "1";
                tv_capacity_station_property.setText(tvPersonalStation.getText().toString());
                popStationType.dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Dispatches clicks from every view registered in initListener by view id.
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_country:
                intent = new Intent(mContext, SelectCountryActivity.class);
                // The current region list is passed along so the picker can show what is already
                // selected.
                intent.putExtra("selected_regions", mSelectRegionsBeans);
                startActivityForResult(intent, 1002);
                break;
            case R.id.iv_updata_img:
                mUploadPictureDialog.show();
                break;
            case R.id.tv_univalent:
                intent = new Intent(mContext, UnitListActivity.class);
                startActivityForResult(intent, 2008);
                break;
            case R.id.tv_capacity_station_property:
                // The popup width is matched to the label so the drop-down lines up under it.
                popStationType.setWidth(tv_capacity_station_property.getWidth());
                popStationType.showAsDropDown(tv_capacity_station_property, 0, 0);
                break;
            case R.id.tv_time_zone:
                intent = new Intent(mContext, SelectTimezoneActivity.class);
                // The current time zone is sent as a JSON string, not as a Serializable extra.
                intent.putExtra("timezone", JSON.toJSONString(timezone));
                startActivityForResult(intent, 1003);
                break;
            case R.id.btn_confirm:
                // buildRequest returns 0 only when every check passed; each failure has already
                // shown its own toast.
                if (buildRequest() == 0) {
                    updateplant();
                }
                break;
        }
    }


    private void getCurrency() {
        // Fills the unit adapter and resolves moneyValue by comparing each entry's context with
        // the money text from the Intent; with no match moneyValue keeps its earlier value. Parse
        // errors are caught and printed, and network errors are ignored.
        HttpApi.getInstance().currency(new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule baseModel, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (baseModel.isSuccess()) {
                    try {
                        CurrencyBean currencyBean = baseModel.toBean(CurrencyBean.class);
                        mUnitList = currencyBean.getData().getList();
                        mPopUnitListAdapter.setMenuItem(mUnitList);
                        if (baseModel.isSuccess()) {
                            for (CurrencyBean.DataBean.ListBean listBean : mUnitList) {
                                // When several entries share the same context, the last match
                                // wins.
                                if (listBean.getContext().equals(money)) {
                                    moneyValue = listBean.getVal2();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
            }
        });
    }


    /**
     * Checks run in order name, capacity, price, time zone, region, and the first failure shows a
     * toast and returns its code (-3, -5, -6, -7 or -8). On success it fills a new
     * CreateRequestBean and returns 0.
     */
    private int buildRequest() {
        mCreateRquestBean = new CreateRequestBean();
        String mName = edt_station_name.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            showShort(Utils.getString(R.string.tp3));
            return -3;
        }

        String mCapacity = edt_capacity.getText().toString().trim();
        if (TextUtils.isEmpty(mCapacity)) {
            showShort(Utils.getString(R.string.tp4));
            return -5;
        }

        String mUnivalent = edt_univalent.getText().toString().trim();
        if (TextUtils.isEmpty(mUnivalent)) {
            showShort(Utils.getString(R.string.tp5));
            return -6;
        }
        if (timezone == null) {
            showShort(Utils.getString(R.string.tp6));
            return -7;
        }
        String wekey = timezone.getContext();
        String timezoneID = timezone.getId();
        if (mSelectRegionsBeans.size() < 1) {
            showShort(Utils.getString(R.string.tp7));
            return -8;
        }

        // Defaults used when the region list is short; e.g. with only a country entry, get(1)
        // throws, the catch swallows it, country and city keep their read values and province
        // stays "0".
        String mCountry = "";
        String mCity = "";
        String mProvince = "0";
        try {
            mCountry = mSelectRegionsBeans.get(0).getRegionCode();
            mCity = edtCity.getText().toString().trim();
            mProvince = mSelectRegionsBeans.get(1).getRegionCode();
        } catch (Exception e) {
        }
        // The checkbox is sent as "1" when checked and "0" otherwise, even while it is hidden.
        String CustomFlag = "0";
        if (cbEnableDST.isChecked()) {
            CustomFlag = "1";
        }

        mCreateRquestBean.setArea(area);
        mCreateRquestBean.setCity(mCity);
        mCreateRquestBean.setCountry(mCountry);
        mCreateRquestBean.setCustomerflag(CustomFlag);
        mCreateRquestBean.setGainxs(mUnivalent);
        mCreateRquestBean.setTotalpower(mCapacity);
        mCreateRquestBean.setName(mName);
        mCreateRquestBean.setJd(JD);
        mCreateRquestBean.setWd(WD);
        mCreateRquestBean.setMoney(moneyValue);
        mCreateRquestBean.setProvince(mProvince);
        mCreateRquestBean.setTimezone(timezone.getVal1());
        mCreateRquestBean.setWkey(timezone.getVal2());
        // startTime is sent exactly as it arrived in the Intent.
        mCreateRquestBean.setStarttime(startTime);
        // The image sent is whatever bitmap the ImageView shows, either the one loaded from url or
        // the cropped photo, encoded as Base64. No image is set when the view shows no bitmap.
        if (iv_updata.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) iv_updata.getDrawable()).getBitmap();
            String bitmapStr = Utils.bitmap2Base64(bitmap);
            mCreateRquestBean.setImgStr(bitmapStr);
        }
        return 0;
    }


    private void updateplant() {
        // The user id is read from SPUtil and sent with the station id and the local language
        // setting.
        String mUserID = SPUtil.getInstance().getString("-1");
        if (mCreateRquestBean == null) {
            return;
        }
        // Both outcomes show a toast posted through Utils.runOnUiThread; a network error shows the
        // no_internet message, and the screen stays open after a successful save.
        HttpApi.getInstance().updateplant(mUserID, stationID, Default.LOCAL_LANGUAGE, mCreateRquestBean, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                showShort(Utils.getString(R.string.no_internet));
            }

            @Override
            public void onNetWorkResponse(CallBackModule baseModel, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (baseModel.isSuccess()) {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(getString(R.string.save_success));
                        }
                    });
                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(getString(R.string.setting_error));
                        }
                    });
                }
            }
        });
    }


    private void toTakePhoto() {
        // Lets any app pick an image; the chosen URI returns under code 1001 and goes to cutPhoto.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1001);
    }


    private void toStartCamera() {
        // The file name starts with the current time in milliseconds, e.g. "<millis>output.png" in
        // the external cache, so each shot gets a fresh file.
        String fileNmae = "" + Calendar.getInstance().getTimeInMillis() + "output.png";
        photoFile = new File(getExternalCacheDir(), fileNmae);
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to photoFile; the result under code 1004 carries no
        // data, which is why onActivityResult reads the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));//转化后的路径
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1004);
    }


    private void cutPhoto(Uri imageUri) {
        // Asks a crop activity for a 16:9 crop scaled to 320 by 180 pixels, saved into a new
        // timestamped file in the external cache; the result returns under code 1005.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 180);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        String fileNmae = "" + Calendar.getInstance().getTimeInMillis() + "output1.png";
        outPutFile = new File(getExternalCacheDir(), fileNmae);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outPutFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1005);
    }

    /**
     * 将文件转换成Uri
     *
     * @param file
     * @return 转换后的Uri
     */
    public Uri getImageContentUri(File file) {
        String filePath = file.getAbsolutePath();
        // Looks up the MediaStore row whose DATA column equals the file's absolute path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on both paths before returning.
            if (cursor != null) {
                cursor.close();
            }
            // With no row, an existing file is registered in MediaStore and the new row's URI is
            // returned; a missing file gives null.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


}
