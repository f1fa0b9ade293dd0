/*
 * Shows one station's details and handles its share, edit and delete actions.
 * binding.setStationManager(this) exposes this activity's public ObservableFields and action
 * methods to the layout. On every resume getStationData loads the profile into ppbean and then
 * plantinfo loads piBean, whose values fill the fields on the UI thread. share and edit wait until
 * those beans exist and refuse with msgDialog when isprofile is "0". delete depends on roleID: "1"
 * cancels a share, "2" deletes the plant, either at once when Default.isAuthorize is set or after
 * a verification code dialog, and any other role gets the no-permission dialog.
 */
package com.brivitra.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PlantInfoBean;
import com.brivitra.app.bean.PlantProfileBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.customview.CountDownTimerView;
import com.brivitra.app.customview.DeleteDialog;
import com.brivitra.app.databinding.ActivityStationManageBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.L;
import com.brivitra.app.utils.NumberFormat;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.squareup.picasso.Picasso;

public class StationManageActivityNew extends BaseActivity{

    private ActivityStationManageBinding binding;

    /**
     * Public so the bound layout can read them. stationIcon and status come from the intent, and
     * the rest are set in plantinfo.
     */
    public ObservableField<String> stationNames = new ObservableField<>();
    public ObservableField<String> stationIcon = new ObservableField<>();
    public ObservableField<Integer> status = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> capacity = new ObservableField<>();
    public ObservableField<String> pr = new ObservableField<>();
    public ObservableField<String> electrovalency = new ObservableField<>();
    public ObservableField<String> timezone = new ObservableField<>();

    private PlantProfileBean ppbean;
    private DeleteDialog deleteStationDialog;
    /**
     * It has a single entry, so position 0 is the only item either dialog built from it can
     * report.
     */
    private String[] itemName = {Utils.getString(R.string.delete_station)};
    private String stationId;

    private String moblieNo;
    /**
     * Set to "0" when the intent has no status, otherwise copied from the "roleId" extra. delete
     * treats anything other than "1" or "2", null included, as no permission.
     */
    private String roleID = null;
    private PlantInfoBean piBean;
    /**
     * Sent with moblieNo by sendVerify. It starts as "86" and is replaced by the country_id
     * returned for request 1005.
     */
    private String countryCode = "86";
    private String countryName;
    /**
     * Points at the label of the most recent verification dialog. While it is null,
     * onActivityResult stores no country.
     */
    private TextView showCountry;
    private DeleteDialog mUploadPictureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deleteStationDialog is built and initData creates mUploadPictureDialog before
        // initListener attaches listeners to both.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_station_manage);
        binding.setStationManager(this);
        deleteStationDialog = new DeleteDialog(mContext).builder(itemName);
        initData();
        initListener();
    }

    /**
     * Both requests run on every resume, so returning from the edit screen shows fresh values.
     * ppbean and piBean stay null until their responses arrive; plant info is asked for once the
     * profile has answered, because its price line reads the currency from ppbean.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getStationData();
    }

    private void initData() {
        stationIcon.set(getIntent().getStringExtra("stationIcon"));
        stationId = getIntent().getStringExtra("stationID");
        moblieNo = SPUtil.getInstance().getString("k_u_mobile");
        // Without a status extra the station gets status 1 and roleID "0", so delete shows only
        // the no-permission dialog.
        if (getIntent().getStringExtra("status") == null) {
            status.set(1);
            roleID = "0";
        } else {
            if(getIntent().getStringExtra("status")!=null){
                status.set(Integer.valueOf(getIntent().getStringExtra("status")));
            }
            roleID = getIntent().getStringExtra("roleId");
        }

        mUploadPictureDialog = new DeleteDialog(mContext).builder(itemName);
    }

    private void initListener() {
        mUploadPictureDialog.setOnItemClick(new DeleteDialog.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                if (position == 0) {
                    showVerify();
                }
                mUploadPictureDialog.dismiss();
            }
        });
        deleteStationDialog.setOnItemClick(new DeleteDialog.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                if (position == 0) {
                    // The equals call is made on the literal, so a null roleID simply matches
                    // neither branch.
                    if ("1".equals(roleID)) {
                        cancelshare();
                    } else if ("2".equals(roleID)) {

                        // Default.isAuthorize is static and shared; deleteplant resets it to false
                        // after a successful delete.
                        if (Default.isAuthorize) {
                            //true代表有权限，false代表没权限
                            deleteplant("");
                        } else {
                            //没权限
                            if (StringUtils.isEmpty(moblieNo)) {
                                //是否绑定手机
                                showShort(Utils.getString(R.string.no_bind_mobile));
                            } else {
                                //显示验证弹框
                                showVerify();
                            }
                        }

                    }
                }

                deleteStationDialog.dismiss();
            }
        });

    }

    private void cancelshare() {
        String userid = SPUtil.getInstance().getString("-1");
        // On success the home screen is started with NEW_TASK and CLEAR_TASK, which clears the
        // task, this screen included. A failed status shows the no-permission dialog, and a
        // transport error does nothing.
        HttpApi.getInstance().cancelshare(userid, stationId, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(Utils.getString(R.string.delete_success));
                            Intent mintent = new Intent(mContext, HomePageActivityNew.class);
                            mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mintent);
                        }
                    });
                } else {
                    //没权限
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            msgDialog();
                        }
                    });

                }
            }

            @Override
            public void onError(ApiRequest request, Exception error) {

            }
        });
    }

    /**
     * Picasso loads the icon into the view; if loading fails, R.drawable.photo is shown instead.
     */
    public static void showStationIcon(ImageView stationIcon, String icon) {
        Picasso.get().load(icon).error(Utils.getDrawalbe(R.drawable.photo)).into(stationIcon);
    }

    /**
     * Does nothing until a profile response has been parsed into ppbean.
     */
    public void share() {
        if(ppbean==null){
            return;
        }
        if (ppbean.getData().getIsprofile().equals("0")) {
            //没权限
            msgDialog();
        } else {
            startActivity(new Intent(this, StationShareActivity.class).putExtra("stationID", stationId));
        }
    }

    /**
     * Country, province and timezone ids come from the profile, while their display names come
     * from plant info. This method checks both ppbean and piBean.
     */
    public void edit() {
        if(ppbean==null || piBean==null){
            return;
        }
        if (ppbean.getData().getIsprofile().equals("0")) {
            //没权限
            msgDialog();
        } else {
            Intent intent = new Intent(this, UpdateStationActivity.class);
            intent.putExtra("countryCode", ppbean.getData().getCountry());
            intent.putExtra("countryName", piBean.getData().getCountry());
            intent.putExtra("provinceCode", ppbean.getData().getProvince());
            intent.putExtra("provinceName", piBean.getData().getProvince());
            intent.putExtra("stationName", ppbean.getData().getName());
            intent.putExtra("totalPower", String.valueOf(ppbean.getData().getTotalPower()));
            intent.putExtra("url", ppbean.getData().getUrl());
            intent.putExtra("area", ppbean.getData().getArea());
            intent.putExtra("money", ppbean.getData().getMoney());
            intent.putExtra("gainxs", ppbean.getData().getGainxs());
            intent.putExtra("timezonename", piBean.getData().getTimezone());
            intent.putExtra("timeID", ppbean.getData().getTimeZone());
            intent.putExtra("timezoneKey", ppbean.getData().getWkey());
            intent.putExtra("cityName", ppbean.getData().getCity());
            intent.putExtra("jd", String.valueOf(ppbean.getData().getJd()));
            intent.putExtra("wd", String.valueOf(ppbean.getData().getWd()));
            intent.putExtra("startTime", piBean.getData().getStartdt());
            intent.putExtra("stationid", stationId);
            intent.putExtra("ex1", piBean.getData().getEx1());
            intent.putExtra("customerflag", piBean.getData().getCustomerflag());
            startActivity(intent);
        }
    }

    /**
     * Roles "1" and "2" open the same dialog; what a pick does is decided in its listener by
     * roleID.
     */
    public void delete() {
        if ("1".equals(roleID)) {
            deleteStationDialog.show();
        } else if ("2".equals(roleID)) {
            deleteStationDialog.show();
        } else {
            msgDialog();
        }
    }

    /**
     * ppbean is replaced only on a successful, parseable response; otherwise the previous value
     * stays. Nothing is redrawn here; plantinfo, which reads the currency from ppbean, follows.
     */
    private void getStationData() {
        String userid = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().plantprofile(userid, stationId, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {

            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                // On a failed status or a parse error ppbean keeps its earlier value, which may
                // still be null.
                if (module.isSuccess()) {
                    L.e(module.getResponse());
                    try {
                        ppbean = module.toBean(PlantProfileBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called after any response, successful or not, but not from onError, so a
                // transport error on the profile also skips the info refresh.
                plantinfo();
            }
        });
    }

    // 地区选择返回后更新所选国家
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 1005 is the request code used by the country label in showVerify,
        // and 2005 is the result code checked for the returned region.
        if (resultCode == 2005) {
            if (requestCode == 1005) {
                if (showCountry != null) {
                    countryName = data.getStringExtra("region_name");
                    // A missing country_id becomes "-1".
                    countryCode = String.valueOf(data.getIntExtra("country_id", -1));
                    showCountry.setText(countryName);
                }
            }
        }
    }


    /**
     * Builds a new dialog on each call and points showCountry at its country label, so a region
     * chosen in the picker lands there. Confirm sends the trimmed code to deleteplant, even when
     * empty, and closes the dialog without waiting for the response.
     */
    private void showVerify() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View item = LayoutInflater.from(this).inflate(R.layout.dialog_send_verify, null);
        dialog.setTitle("");
        dialog.setContentView(item);
        final EditText edtVerifyCode = item.findViewById(R.id.edtVerifyCode);
        final TextView tvCountryName = item.findViewById(R.id.tvCountryName);
        CountDownTimerView tvSendVerify = item.findViewById(R.id.tvSendVerify);
        showCountry = tvCountryName;
        Button cancel = item.findViewById(R.id.cancel);
        Button confirm = item.findViewById(R.id.confirm);


        tvCountryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegionsListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1005);
            }
        });

        tvSendVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerify();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edtVerifyCode.getText().toString().trim();


                deleteplant(code);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks for a code for countryCode and moblieNo. Success shows the server's status message, and
     * a failed status shows the text mapped from its code.
     */
    private void sendVerify() {
        HttpApi.getInstance().sendcode(countryCode, moblieNo, new BaseCall() {
            @Override
            public void onNetWorkResponse(final CallBackModule response, ApiRequest request, ApiResponse module) {
                if (response.isSuccess()) {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(response.getStatus_msg());
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(response.getStatus_code()));
                        }
                    });
                }
            }

            @Override
            public void onError(ApiRequest request, Exception error) {

            }
        });
    }

    /**
     * A no-permission notice: both of its buttons only close it.
     */
    private void msgDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete3, null);
        dialog.setContentView(view);
        TextView mTitle = view.findViewById(R.id.title);
        TextView mTextView1 = view.findViewById(R.id.textView1);
        Button mConfirm = view.findViewById(R.id.confirm);
        Button mCancel = view.findViewById(R.id.cancel);
        mTextView1.setText(Utils.getString(R.string.no_permission));
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The response is parsed whatever its status. If toBean throws, piBean keeps its previous
     * value; if it returns null, the UI step returns early.
     */
    private void plantinfo() {
        String userid = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().plantinfo(userid, stationId, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {

                try {
                    piBean = callBackModule.toBean(PlantInfoBean.class);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read again when the runnable runs, not a copy taken at
                            // parse time.
                            if (piBean == null) {
                                return;
                            }

                            try {
                                //地址
                                address.set(piBean.getData().getCountry() + piBean.getData().getProvince() + piBean.getData().getCity());
                                //时间
                                time.set(piBean.getData().getStartdt());
                                //容量
                                double capacitys = Double.valueOf(piBean.getData().getTotalpower());
                                capacity.set(NumberFormat.retained2S(capacitys) + " kWp");
                                //经纬度
                                pr.set(piBean.getData().getJd() + " , " + piBean.getData().getWd());
                                //电价
                                electrovalency.set(piBean.getData().getGainxs() + " " + (ppbean != null ? ppbean.getData().getMoney() : ""));
                                //时区
                                timezone.set(piBean.getData().getTimezone());
                                stationNames.set(piBean.getData().getStationname());
                            } catch (Exception e) {
                                L.e(e.toString() + "jiazai cuowu");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }
        });
    }


    /**
     * vcode is "" on the authorized path and the entered code otherwise. Any failed status shows
     * the no-permission dialog whatever its code, and a transport error does nothing.
     */
    private void deleteplant(String vcode) {
        String userid = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().deleteplant(userid, stationId, vcode, Default.LOCAL_LANGUAGE, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {

            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    // Clearing the flag means the next delete asks for verification again.
                    Default.isAuthorize = false;
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(Utils.getString(R.string.delete_success));
                            // RESULT_OK tells the caller the station is gone before this screen
                            // closes.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });

                } else {
                    //没权限
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            msgDialog();
                        }
                    });

                }
            }
        });
    }

}
