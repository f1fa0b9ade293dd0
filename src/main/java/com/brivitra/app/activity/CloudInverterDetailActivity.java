/*
 * Shows the details and daily charts of one inverter. initData reads the inverter, the plant
 * profile and the flags from the launching Intent and binds them to the layout. It then starts two
 * independent network calls: one for the power summary and one for the chart series of the
 * selected type on the selected date. The type, an index into item2, and the date fields are
 * shared state, so any change to either reissues the request for the current pair. Each chart
 * request takes a new chartRequest number, and only the latest reply redraws the chart.
 */
package com.brivitra.app.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.bean.InverterDetailBean;
import com.brivitra.app.bean.InverterPowerBean;
import com.brivitra.app.bean.PlantProfileBean;
import com.brivitra.app.customview.CharMakerViewNew;
import com.brivitra.app.customview.CommonTipDialog;
import com.brivitra.app.customview.NoPermissionDialog;
import com.brivitra.app.databinding.ActivityInverterDetailNewBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.ChartUtils;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.timeutil.DateUtil;
import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A single onClick handles the back arrow, the type picker, the date label and the two day arrows,
 * and initListener registers this activity on each of them.
 */
public class CloudInverterDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private LineChart chart;
    /**
     * Date currently charted. mMonth is zero-based, as Calendar and DatePickerDialog use it, so
     * every string built from these fields adds one to the month.
     */
    private int mYear, mMonth, mDay;
    /**
     * Date string sent with every chart request, written as year-month-day with no zero padding.
     * It must be rebuilt whenever the three date fields change, because the requests read only
     * this string.
     */
    private String the_date;
    private CommonTipDialog tipDialog;
    private LinearLayout picker;
    private TextView datePicker;
    private ImageView left;
    private String stationID;
    /**
     * unit holds the unit text of the last chart reply that succeeded, and setChart hands it to
     * the chart.
     */
    private String number, unit; //逆变器序列号
    /**
     * Point list of the current chart. initData creates the one instance, and every accepted reply
     * clears and refills it.
     */
    private List<InverterDetailBean.DataBean.ListBean.DatasetBean> chartdate;
    /** Counts the chart requests; only the reply to the latest one is drawn. */
    private int chartRequest;
    /**
     * Indices of the chart types. They follow the order of item2, so item2[type] is the label of
     * the selected type, and each switch maps an index to its request method.
     */
    private static final int VPV = 0, IPV = 1, PPV = 2, VAC = 3, IAC = 4, ENERGY = 5, FAC = 6, TEMPERATURE = 7;
    private List<String> types = new ArrayList<>();
    /**
     * Labels in the same order as the type constants. They are sent to FilterListActivity, which
     * returns the chosen index into this array.
     */
    private String[] item2 = new String[]{
            Utils.getString(R.string.vpv),
            Utils.getString(R.string.ipv),
            Utils.getString(R.string.brivitra_inverter_ppv),
            Utils.getString(R.string.vac),
            Utils.getString(R.string.iac),
            Utils.getString(R.string.energydaily),
            Utils.getString(R.string.fac),
            Utils.getString(R.string.temperature)
    };
    /**
     * Selected chart type. It starts at VPV, which is why initData requests inverterVpv first.
     */
    private int type = 0;
    private TextView tv_picker;
    private ActivityInverterDetailNewBinding binding;
    private DeviceListBean.DataBean.ListBean.ChildBean invertData;
    /**
     * DELETE_INV and RENAME_INV are result codes from the settings screen, and INV_SETTING is the
     * request code used to open it.
     */
    public static final int DELETE_INV = 1, RENAME_INV = 2, INV_SETTING = 3;
    private ImageView imvBackUP, imvNext;
    private String psno;
    private boolean is4G;
    /**
     * Public observables so the layout, which gets this activity through setCloudInverter, updates
     * when they change. status defaults to 1 when the Intent has no status extra.
     */
    public ObservableBoolean isOnline = new ObservableBoolean(false);
    public ObservableInt status = new ObservableInt();
    private PlantProfileBean mProfileBean;
    private NoPermissionDialog noPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because initView looks up views in this layout and
        // initData then writes to them, so the three init calls must run in this order.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inverter_detail_new);
        binding.setCloudInverter(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        left = (ImageView) findViewById(R.id.iv_titlebar_left);
        left.setVisibility(View.VISIBLE);
        title = (TextView) findViewById(R.id.tv_title);
        picker = (LinearLayout) findViewById(R.id.picker);
        datePicker = (TextView) findViewById(R.id.data_picker);
        tv_picker = (TextView) findViewById(R.id.tv_picker);
        chart = (LineChart) findViewById(R.id.chart);
        imvBackUP = findViewById(R.id.imvBackUP);
        imvNext = findViewById(R.id.imvNext);
        tipDialog = new CommonTipDialog(this);
        noPermissionDialog = new NoPermissionDialog(this);

    }


    private void initData() {
        // The serial number comes from a nested Bundle under "bundle". If that extra is missing,
        // the call on the null bundle throws and the activity fails to start.
        number = getIntent().getBundleExtra("bundle").getString("number");
        stationID = getIntent().getStringExtra("stationID");
        psno = getIntent().getStringExtra("psno");
        String temp = getIntent().getStringExtra("profile");
        // The profile is kept for setting(), which reads its isdevice flag.
        mProfileBean = JSON.parseObject(temp, PlantProfileBean.class);
        // The inverter arrives as JSON and is bound to the layout. onActivityResult rebinds it
        // after a rename.
        invertData = JSON.parseObject(getIntent().getStringExtra("inverter"), DeviceListBean.DataBean.ListBean.ChildBean.class);
        is4G = getIntent().getBooleanExtra("is4G", false);
        isOnline.set(getIntent().getBooleanExtra("isOnline", false));
        status.set(getIntent().getIntExtra("status", 1));
        binding.setInverterData(invertData);

        chartdate = new ArrayList<>();
        title.setText(number);

        if (types.size() == 0) {
            types.addAll(Arrays.asList(item2));
        }
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // The month index is raised by one for both display and request, and the string ends with
        // a space, as in onDateSet.
        the_date = new StringBuffer().append(mYear).append("-").append((mMonth + 1)).append("-").append(mDay).append(" ").toString();
        datePicker.setText(the_date);
        //图表
        ChartUtils.initChart(chart);
        // Chart setup must finish before the first request is sent, since its reply draws into
        // this chart.
        CharMakerViewNew mv = new CharMakerViewNew(mContext, chart.getXAxis());
        mv.setChartView(chart);
        chart.setMarker(mv);
        // Both calls are asynchronous and independent of each other. The chart request matches the
        // starting type VPV, and getInvPower fills the summary binding.
        inverterVpv();
        getInvPower();
    }

    private void initListener() {
        left.setOnClickListener(this);
        picker.setOnClickListener(this);
        datePicker.setOnClickListener(this);
        imvBackUP.setOnClickListener(this);
        imvNext.setOnClickListener(this);
    }

    /**
     * Reissues the chart request for the current type after the date has changed, and both day
     * arrows call it. An index outside the constants matches no case, so nothing is sent.
     */
    private void dayPicker() {
        switch (type) {
            case VPV://Vpv
                inverterVpv();
                break;
            case IPV://ipv
                inverterIpv();
                break;
            case PPV: //Ppv
                inverterPpv();
                break;
            case VAC://Vac
                inverterVac();
                break;
            case IAC://Iac
                inverterIac();
                break;
            case ENERGY://发电量统计
                energyDaily();
                break;
            case FAC://频率统计
                inverterFac();
                break;
            case TEMPERATURE://温度
                inverterTemperature();
                break;

        }
    }

    /**
     * Called when the user confirms a date in the dialog. The month arrives zero-based, as
     * DatePicker reports it, which matches mMonth.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            StringBuffer bufferDate = new StringBuffer().append(mYear).append("-").append((mMonth + 1))
                    .append("-").append(mDay).append(" ");
            the_date = bufferDate.toString();
            datePicker.setText(the_date);
            // Same dispatch as dayPicker, so the chart for the current type is fetched again for
            // the new date.
            switch (type) {
                case VPV://Vpv
                    inverterVpv();
                    break;
                case IPV://ipv
                    inverterIpv();
                    break;
                case PPV: //Ppv
                    inverterPpv();
                    break;
                case VAC://Vac
                    inverterVac();
                    break;
                case IAC://Iac
                    inverterIac();
                    break;
                case ENERGY://发电量统计
                    energyDaily();
                    break;
                case FAC://频率统计
                    inverterFac();
                    break;
                case TEMPERATURE://温度
                    inverterTemperature();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                this.finish();
                break;
            case R.id.picker:
                // Opens the type list with all labels and the current index. The choice comes back
                // in onActivityResult under request 2007 with result code 2008.
                Intent intent = new Intent(mContext, FilterListActivity.class);
                intent.putExtra("types", item2);
                intent.putExtra("type", type);
                startActivityForResult(intent, 2007);
                break;
            case R.id.data_picker:
                showDateDialog();
                break;
            case R.id.imvBackUP:
                // Moves back one day. DateUtil receives the month plus one, and the result is
                // split back into the three fields, which are then treated as holding a zero-based
                // month, because the next lines add one again.
                String date = DateUtil.addDay(mYear + "-" + (mMonth + 1) + "-" + mDay, -1);
                mYear = DateUtil.getYear(date);
                mMonth = DateUtil.getMonth(date);
                mDay = DateUtil.getDay(date);
                the_date = mYear + "-" + (mMonth + 1) + "-" + (mDay);
                datePicker.setText(the_date);
                dayPicker();
                break;
            case R.id.imvNext:
                // Same steps as the back arrow, but the shift is plus one day.
                String date1 = DateUtil.addDay(mYear + "-" + (mMonth + 1) + "-" + mDay, 1);
                mYear = DateUtil.getYear(date1);
                mMonth = DateUtil.getMonth(date1);
                mDay = DateUtil.getDay(date1);
                the_date = mYear + "-" + (mMonth + 1) + "-" + (mDay);
                datePicker.setText(the_date);
                dayPicker();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2007:
                // Only result 2008 carries a choice. Picking the type already shown sends no
                // request, so the chart is not fetched again.
                if (resultCode == 2008) {
                    int i = data.getIntExtra("type", -1);
                    if (i != type) {
                        type = i;
                        // The label and type change before the request, so this dispatch and any
                        // later date change both use the new type.
                        tv_picker.setText(item2[type]);
                        switch (type) {
                            case VPV://Vpv
                                inverterVpv();
                                break;
                            case IPV://ipv
                                inverterIpv();
                                break;
                            case PPV: //Ppv
                                inverterPpv();
                                break;
                            case VAC://Vac
                                inverterVac();
                                break;
                            case IAC://Iac
                                inverterIac();
                                break;
                            case ENERGY://发电量统计
                                energyDaily();
                                break;
                            case FAC:
                                inverterFac();
                                break;
                            case TEMPERATURE://温度
                                inverterTemperature();
                                break;

                        }
                    }
                }
            // Result from the settings screen. A rename writes the new name into the bound bean
            // and rebinds it so the layout shows it, and a delete closes this screen.
            case INV_SETTING:
                if (resultCode == RENAME_INV) {
                    String newName = data.getStringExtra("newName");
                    invertData.setByname(newName);
                    binding.setInverterData(invertData);
                } else if (resultCode == DELETE_INV) {
                    finish();
                }
                break;
        }

    }

    public void setting() {
        // An isdevice value of "0" shows the no-permission dialog instead of opening settings. Any
        // other value, including null, opens the settings screen.
        if ("0".equals(mProfileBean.getData().getIsdevice())) {
            noPermissionDialog.show();
        } else {
            Intent intent = new Intent(this, CloudInverterSettingActivity.class);
            intent.putExtra("psno", psno);
            // The settings screen receives the serial number under the key "isno".
            intent.putExtra("isno", number);
            intent.putExtra("is4G", is4G);
            intent.putExtra("isOnline", isOnline.get());
            intent.putExtra("stationID", stationID);
            startActivityForResult(intent, INV_SETTING);
        }

    }

    public void showDateDialog() {
        // The dialog opens on the charted date, and its listener rebuilds the date string and
        // reloads the chart.
        DatePickerDialog dpd = new DatePickerDialog(this, myDateListener, mYear, mMonth, mDay);
        // Future dates cannot be chosen in the dialog.
        dpd.getDatePicker().setMaxDate(new Date().getTime());//设置最大时间为当前时间
        dpd.show();
    }

    /**
     * Fetches the power summary once. Errors and failed replies are ignored, and the binding is
     * set only when data is present, so the summary stays unfilled after a failure.
     */
    private void getInvPower() {
        HttpApi.getInstance().getInvPower(stationID, number, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess()) {
                    try {
                        InverterPowerBean inverterPowerBean = callBackModule.toBean(InverterPowerBean.class);
                        if (inverterPowerBean.getData() != null) {
                            binding.setInverterPower(inverterPowerBean.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /***
     * 逆变器 VPV 电压
     */

    private void inverterVpv() {
        // Taking a new number before sending invalidates any reply still pending. Example:
        // selecting PPV sends request 4, then moving a day back sends request 5; if request 4's
        // reply arrives later, 4 != 5 and that reply is dropped.
        final int request = ++chartRequest;
        // This reply handling is repeated by the seven other chart methods. Network errors are
        // ignored, so the chart and unit stay as they were.
        HttpApi.getInstance().inverterVpv(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                // Both conditions must hold. A failed reply, or a reply to an older request,
                // leaves every shared field untouched.
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        // chartdate is shared by all eight requests and replaced wholesale by each
                        // successful reply to the latest request, using only the first list
                        // element. clear() runs before the lookups. If data or the list is missing
                        // or empty, the throw comes after clearing: chartdate stays empty, unit
                        // keeps its old value, and the chart keeps its last drawing because
                        // setChart is not reached.
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // setChart receives the shared list, not a copy, so it draws
                                // whatever chartdate holds when this runnable runs on the UI
                                // thread.
                                setChart(chartdate);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 逆变器 VAC 电压
     */

    private void inverterVac() {
        // Same request guard and reply handling as inverterVpv; only the endpoint differs.
        final int request = ++chartRequest;
        HttpApi.getInstance().inverterVac(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 逆变器 Temperature 温度
     */

    private void inverterTemperature() {
        // The temperature series goes through the same guard and shared-list refill as
        // inverterVpv.
        final int request = ++chartRequest;
        HttpApi.getInstance().inverterTemperature(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 逆变器 ipv 电流
     */

    private void inverterIpv() {
        // Numbered like every chart request, so a later type or date change makes this reply
        // stale.
        final int request = ++chartRequest;
        HttpApi.getInstance().inverterIpv(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 逆变器 Iac 电流
     */

    private void inverterIac() {
        // Same handling as inverterVpv. A missing first list element stops the reply before
        // setChart is reached.
        final int request = ++chartRequest;
        HttpApi.getInstance().inverterIac(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /***
     * 逆变器 FAC 频率
     */

    private void inverterFac() {
        // The frequency series follows the same request guard and reply handling as the other
        // chart requests.
        final int request = ++chartRequest;
        HttpApi.getInstance().inverterFac(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /***
     * 逆变器 逆变器发电统计
     */

    private void energyDaily() {
        // The daily energy series is read the same way, from the first element of the reply list.
        final int request = ++chartRequest;
        HttpApi.getInstance().energyDaily(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);
                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 逆变器 ppv 功率
     */

    private void inverterPpv() {
        // Same guard as inverterVpv. The blank lines below separate the parse from the refill of
        // the shared list.
        final int request = ++chartRequest;
        HttpApi.getInstance().inverterPpv(SPUtil.getInstance().getString("-1"), stationID, number, the_date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess() && request == chartRequest) {
                    try {
                        InverterDetailBean bean = callBackModule.toBean(InverterDetailBean.class);


                        chartdate.clear();
                        chartdate.addAll(bean.getData().getList().get(0).getDataset());
                        unit = bean.getData().getList().get(0).getUnit();

                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChart(chartdate);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void setChart(List<InverterDetailBean.DataBean.ListBean.DatasetBean> dataset) {

        // Clears the old drawing first, so points from the previous dataset do not mix with the
        // new one.
        chart.clear();
        // One x label per point. The x positions are the indices, so strings_[i] labels the
        // entries at x = i.
        String[] strings_ = new String[dataset.size()];
        List<Entry> entries0 = new ArrayList<>();
        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        List<Entry> entries3 = new ArrayList<>();
        List<Entry> entries4 = new ArrayList<>();

        for (int i = 0; i < dataset.size(); i++) {
            strings_[i] = dataset.get(i).getTime();
            try {
                // Each point is read as five series values, index 0 to 4. An exception from a
                // short value list or a non-numeric string ends that point's adds: with only "1.5"
                // and "2", entries0 and entries1 get x = i, get(2) throws, and entries2 to
                // entries4 skip that x. An empty dataset gives five empty lists and an empty label
                // array.
                entries0.add(new Entry(i, Float.valueOf(dataset.get(i).getValue().get(0))));
                entries1.add(new Entry(i, Float.valueOf(dataset.get(i).getValue().get(1))));
                entries2.add(new Entry(i, Float.valueOf(dataset.get(i).getValue().get(2))));
                entries3.add(new Entry(i, Float.valueOf(dataset.get(i).getValue().get(3))));
                entries4.add(new Entry(i, Float.valueOf(dataset.get(i).getValue().get(4))));
            } catch (Exception e) {
            }
        }

        // Raw array of the five series in value order. It is passed to ChartUtils with the labels
        // and the unit from the last accepted reply.
        List<Entry>[] dataArray = new List[]{entries0, entries1, entries2, entries3, entries4};

        ChartUtils.setChartDataAll(chart, dataArray, strings_, unit);

    }
}
