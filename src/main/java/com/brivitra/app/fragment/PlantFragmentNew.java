/*
 * Shows one station's detail screen: a header with image, status, energy totals, address and
 * weather, above a four-tab chart area (day, month, year, total). The header is fetched by
 * getPlantDetail on every resume and on pull-to-refresh. Weather uses the station's stored
 * coordinates, or a one-shot device location when those are zero or parsing fails. The tabs set
 * page and the pager item, and the arrows, date dialog and display() move the shared
 * mYear/mMonth/mDay fields. Each query posts its parsed result on the default EventBus for
 * subscribers to draw. initData and initListener use the views bound in initView, so initView must
 * run first.
 */
package com.brivitra.app.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.activity.ErrorListActivityNew;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.activity.StationManageActivityNew;
import com.brivitra.app.adapter.MyFragmentPagerAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.DailyResult;
import com.brivitra.app.bean.MonthResult;
import com.brivitra.app.bean.PlantDetailBean;
import com.brivitra.app.bean.ThreeYearResult;
import com.brivitra.app.bean.TotalYearBean;
import com.brivitra.app.bean.WeatherBean;
import com.brivitra.app.customview.NoScrollViewPager;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.ElectricPowerFormat;
import com.brivitra.app.utils.NumberFormat;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.Weather;
import com.brivitra.app.utils.timeutil.DateUtil;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles both view clicks and the pull-to-refresh callback. The refresh callback only reloads the
 * header, not the chart data.
 */
public class PlantFragmentNew extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    private ImageView ivStationImg;
    private TextView totalReduction;
    private TextView createTime;
    private TextView tv_totalPower;
    private TextView address;
    private TextView power;
    private ImageView iv_status;
    private TextView tv_status;
    private TextView totalIncome;
    private TextView todayGenerating;
    private TextView totalGenerating;
    private TextView today;
    private TextView month;
    private TextView year;
    private TextView total;
    private ImageView imLeft;
    private ImageView imRight;
    private NoScrollViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    private TextView tvDate;
    /**
     * Last parsed station detail; it stays null until the first successful getPlantDetail
     * response.
     */
    private PlantDetailBean.DataBean dataBean;
    private LinearLayout ll_more;
    private RelativeLayout rlStatus;
    private ImageView ivWeather;
    private TextView tvWeather;
    private TextView tvTemp;
    private SmartRefreshLayout refreshLayout;

    /**
     * Read from the host activity's intent in initData. getStringExtra returns null for a missing
     * extra, so these may be null rather than empty after that point.
     */
    private String stationIcon="";
    private String stationId="";
    private String roleId="";
    /**
     * Selected tab: 1 day, 2 month, 3 year, 4 total. The arrow handlers and display() branch on it
     * to pick the query and the date format.
     */
    private int page=1;
    /**
     * Currently selected date. mMonth is zero-based like Calendar.MONTH, so the text shown and the
     * date sent to the server use mMonth+1.
     */
    private  int mYear,mMonth,mDay;
    /**
     * ca and the three fields below are computed once, when the fragment is constructed. They act
     * as fixed "today" upper bounds for navigation for as long as this instance lives.
     */
    private final Calendar ca = Calendar.getInstance();
    private final int theYear =ca.get(Calendar.YEAR);
    private final int theMonth =ca.get(Calendar.MONTH);
    private final int theDay =ca.get(Calendar.DAY_OF_MONTH);
    /**
     * Empty until the detail response supplies a status. Opening the manage screen is blocked
     * while it is empty, and only "3" opens the error list.
     */
    private String stationStatus="";//当前电站状态
    private double totalPower;
    /**
     * Used only to put today's date into tvDate when the screen first opens.
     */
    private StringBuffer the_date;
    /**
     * One-shot location client, created on demand by initLocation and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initView() {
        ivStationImg = mRootView.findViewById(R.id.ivStationImg);
        totalReduction = mRootView.findViewById(R.id.total_reduction);
        createTime = mRootView.findViewById(R.id.tv_create_time);
        tv_totalPower = mRootView.findViewById(R.id.tv_total_power);


        address = mRootView.findViewById(R.id.tv_address);
        power = mRootView.findViewById(R.id.tv_power);
        iv_status = mRootView.findViewById(R.id.iv_status);
        tv_status = mRootView.findViewById(R.id.tv_status);
        totalIncome = mRootView.findViewById(R.id.total_income);
        todayGenerating = mRootView.findViewById(R.id.today_generating);
        totalGenerating = mRootView.findViewById(R.id.total_generating);

        today = mRootView.findViewById(R.id.today);
        month = mRootView.findViewById(R.id.month);
        year = mRootView.findViewById(R.id.year);
        total = mRootView.findViewById(R.id.total);

        tvDate = mRootView.findViewById(R.id.date);
        imLeft = mRootView.findViewById(R.id.left);
        imRight = mRootView.findViewById(R.id.right);
        viewPager = mRootView.findViewById(R.id.myViewPager);
        ll_more=mRootView.findViewById(R.id.ll_more);
        rlStatus=mRootView.findViewById(R.id.rl_status);
        ivWeather = mRootView.findViewById(R.id.iv_weather);
        tvWeather = mRootView.findViewById(R.id.tv_weather);
        tvTemp = mRootView.findViewById(R.id.tv_temp);
        refreshLayout = mRootView.findViewById(R.id.smart_refresh);

        // Only pull-down refresh is used; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPlantDetail();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_plant_new;
    }

    @Override
    protected void initData() {
        //获取当前时间
        mYear=ca.get(Calendar.YEAR);
        mMonth=ca.get(Calendar.MONTH);
        mDay=ca.get(Calendar.DAY_OF_MONTH);

        stationId=getActivity().getIntent().getStringExtra("stationID");
        stationIcon=getActivity().getIntent().getStringExtra("stationIcon");
        roleId= getActivity().getIntent().getStringExtra("roleId");
        // Falls back to the local photo drawable when the icon fails to load.
        Picasso.get().load(stationIcon).error(Utils.getDrawalbe(R.drawable.photo)).into(ivStationImg);


        //设置viewpager 并且滑动不了
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        // The pager holds the chart pages. Only the tab buttons change its item, because swiping
        // is disabled on the next line.
        viewPager.setAdapter(adapter);
        viewPager.setNoScroll(true);


        // Initial label in yyyy-MM-dd form. Later labels are built by hand without zero padding,
        // so a day such as the 7th appears as 7, not 07.
        the_date=new StringBuffer(DateUtil.getNowTime("yyyy-MM-dd"));
        tvDate.setText(the_date);
        // The day tab is the default, so the first chart request is the daily one for today.
        getToday();//默认显示本日
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the header current after returning from the manage or
        // error screens.
        getPlantDetail();
    }

    @Override
    public void onDestroy() {
        // Releases the location client if initLocation ever created one, and clears the reference.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private void initLocation() {
        // Destroys any earlier client first, so repeated fallbacks from getPlantDetail do not
        // leave several clients running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        AMapLocationListener mLocationListener = amapLocation -> {
            // A null result or a non-zero error code is dropped silently, so the weather views
            // keep whatever they showed before.
            if (amapLocation == null || amapLocation.getErrorCode() != 0) {
                return;
            }
            String wd = String.valueOf(amapLocation.getLatitude());
            String jd = String.valueOf(amapLocation.getLongitude());
            // Passes longitude first and latitude second, the same jd-then-wd order that
            // getPlantDetail uses.
            showWeather(jd,wd);
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        // Requests a single fix, so the listener fires once per initLocation call.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    private void showWeather(String jd, String wd) {
        HttpApi.getInstance().getWeatherInfo(jd, wd, stationId,new BaseCall() {

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {
                // The network callback is moved onto the UI thread before touching views. Any
                // parse or null error inside is caught and printed.
                Utils.runOnUiThread(() -> {
                    try {
                        WeatherBean weatherBean = callBackModule.toBean(WeatherBean.class);
                        // Only status_code 200 updates the icon, text and temperature. Other
                        // codes, and onError below, leave the previous weather in place.
                        if (weatherBean.getStatus_code() == 200) {
                            ivWeather.setImageDrawable(Weather.getInstance().getWeatherDrawable(weatherBean.getData().getIcon()));
                            tvWeather.setText(Weather.getInstance().getWeatherString(weatherBean.getData().getIcon()));
                            tvTemp.setText(weatherBean.getData().getTmp() + "℃");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            }

            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });
    }

    @Override
    protected void initListener() {
        today.setOnClickListener(this);
        month.setOnClickListener(this);
        year.setOnClickListener(this);
        total.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        imLeft.setOnClickListener(this);
        imRight.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        rlStatus.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The four tab cases follow one pattern. They highlight the chosen tab with shape_device
        // and white text, reset the others, set the pager item and page, then call display() to
        // clamp the date and run the matching query.
        switch (view.getId()){
            case R.id.today:
                tvDate.setVisibility(View.VISIBLE);
                imLeft.setVisibility(View.VISIBLE);
                imRight.setVisibility(View.VISIBLE);
                today.setBackgroundResource(R.drawable.shape_device);
                month.setBackgroundResource(R.drawable.shape_plant_detail);
                year.setBackgroundResource(R.drawable.shape_plant_detail);
                total.setBackgroundResource(R.drawable.shape_plant_detail);

                today.setTextColor(Color.parseColor("#ffffff"));
                month.setTextColor(Color.parseColor("#A5AABB"));
                year.setTextColor(Color.parseColor("#A5AABB"));
                total.setTextColor(Color.parseColor("#A5AABB"));

                // Day tab: pager item 0 and page 1, so the arrows step one day and getToday runs.
                viewPager.setCurrentItem(0);//设置当前显示第1项
                page=1;
                display();
                break;
            case R.id.month:
                tvDate.setVisibility(View.VISIBLE);
                imLeft.setVisibility(View.VISIBLE);
                imRight.setVisibility(View.VISIBLE);
                today.setBackgroundResource(R.drawable.shape_plant_detail);
                month.setBackgroundResource(R.drawable.shape_device);
                year.setBackgroundResource(R.drawable.shape_plant_detail);
                total.setBackgroundResource(R.drawable.shape_plant_detail);

                today.setTextColor(Color.parseColor("#A5AABB"));
                month.setTextColor(Color.parseColor("#ffffff"));
                year.setTextColor(Color.parseColor("#A5AABB"));
                total.setTextColor(Color.parseColor("#A5AABB"));

                // Month tab: pager item 1 and page 2, so the arrows step one month and getMonth
                // runs.
                viewPager.setCurrentItem(1);//设置当前显示第2项
                page=2;
                display();
                break;
            case R.id.year:
                tvDate.setVisibility(View.VISIBLE);
                imLeft.setVisibility(View.VISIBLE);
                imRight.setVisibility(View.VISIBLE);
                today.setBackgroundResource(R.drawable.shape_plant_detail);
                month.setBackgroundResource(R.drawable.shape_plant_detail);
                year.setBackgroundResource(R.drawable.shape_device);
                total.setBackgroundResource(R.drawable.shape_plant_detail);

                today.setTextColor(Color.parseColor("#A5AABB"));
                month.setTextColor(Color.parseColor("#A5AABB"));
                year.setTextColor(Color.parseColor("#ffffff"));
                total.setTextColor(Color.parseColor("#A5AABB"));

                // The arrow handlers and display() branch on the page number, so tab, pager index
                // and page change together: the year tab shows item 2 (page 3, getYear()), with
                // the date arrows that step the year.
                viewPager.setCurrentItem(2);//设置当前显示第3项
                page = 3;
                display();
                break;
            case R.id.total:
                // The total query takes no date, so the date label and both arrows are hidden on
                // this tab.
                tvDate.setVisibility(View.INVISIBLE);
                imLeft.setVisibility(View.INVISIBLE);
                imRight.setVisibility(View.INVISIBLE);
                today.setBackgroundResource(R.drawable.shape_plant_detail);
                month.setBackgroundResource(R.drawable.shape_plant_detail);
                year.setBackgroundResource(R.drawable.shape_plant_detail);
                total.setBackgroundResource(R.drawable.shape_device);

                today.setTextColor(Color.parseColor("#A5AABB"));
                month.setTextColor(Color.parseColor("#A5AABB"));
                year.setTextColor(Color.parseColor("#A5AABB"));
                total.setTextColor(Color.parseColor("#ffffff"));
                // Total tab: pager item 3 and page 4, which runs getThreeYears through display().
                viewPager.setCurrentItem(3);//设置当前显示第4项
                page=4;
                display();
                break;

            case R.id.date:
                showDateDialog();//点击弹出时间的dialog
                break;
            case R.id.left:
                // The left arrow has no lower bound on any tab. On page 4 no branch matches, but
                // the arrows are hidden there anyway.
                if(page==1){//按日查询
                    Calendar c=Calendar.getInstance();
                    c.set(mYear, mMonth, mDay, 0, 0, 0);
                    // Steps back one calendar day from local midnight of the selected date, then
                    // reads the fields back. This lets Calendar handle month and year rollover, so
                    // day 1 of month index 2 becomes the last day of index 1.
                    c.add(Calendar.DAY_OF_MONTH, -1);
                    mYear=c.get(Calendar.YEAR);
                    mMonth=c.get(Calendar.MONTH);
                    mDay=c.get(Calendar.DAY_OF_MONTH);
                    tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append("-").append(mDay).append(" "));
                    getToday();
                }
                if(page==2){//按月查询
                    // Moves back one month and wraps the year by hand: month index 0 becomes index
                    // 11 of the year before. mDay is kept as it is, because the month query sends
                    // only year and month.
                    mMonth--;
                    if(mMonth==-1){
                        mYear--;
                        mMonth=11;
                        tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append(" "));
                    }
                    else{
                        tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append(" "));
                    }
                    getMonth();
                }
                if(page==3){//按年查询
                    // Moves back one year with no lower limit, then requests that year's data.
                    mYear--;
                    tvDate.setText(new StringBuffer().append(mYear));
                    getYear();
                }
                break;
            case R.id.right:
                if(page==1){//按日查询
                    Calendar c=Calendar.getInstance();
                    // Compares the selected date's local midnight with the time 24 hours ago. It
                    // advances only when that midnight is earlier, which means the next day has
                    // already begun, so the label can never move past today.
                    c.set(mYear, mMonth, mDay, 0, 0, 0);
                    long time = c.getTimeInMillis();
                    if(time<new Date().getTime()-1000*60*60*24){
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        mYear=c.get(Calendar.YEAR);
                        mMonth=c.get(Calendar.MONTH);
                        mDay=c.get(Calendar.DAY_OF_MONTH);
                        tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append("-").append(mDay).append(" "));
                        getToday();
                    }
                }
                // Forward month moves are allowed only while the selected month is before the
                // current one. For example, with theMonth 5 in theYear, a selection of month index
                // 5 in that year stays put. In an earlier year the move is always allowed, and
                // index 11 wraps to index 0 of the next year.
                if(page==2&&(mYear!=theYear||mMonth<theMonth)){//按月查询
                    mMonth++;
                    if(mMonth>11){//跨年
                        mMonth=0;
                        mYear++;
                        tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append(" "));
                    }else{
                        tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append(" "));
                    }
                    getMonth();
                }
                if(page==3){//按年查询
                    // Stops once mYear reaches the current year, so only past years can be
                    // advanced.
                    if(!(mYear>=theYear)){
                        mYear++;
                        tvDate.setText(new StringBuffer().append(mYear));
                        getYear();
                    }
                }
                break;
            case R.id.ll_more:
                // Waits until a detail response has set the status. Request code 1 pairs with
                // onActivityResult, which closes the host activity when the manage screen returns
                // RESULT_OK.
                if(!StringUtils.isEmpty(stationStatus)){
                    Intent intent=new Intent(getActivity(), StationManageActivityNew.class);
                    intent.putExtra("stationID",stationId);
                    intent.putExtra("stationIcon",stationIcon);
                    intent.putExtra("status", stationStatus);
                    intent.putExtra("roleId",roleId);
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.rl_status:
                // Only status "3" opens the error list. The host activity must be a
                // StationDetailsActivityNew, because of the cast used to read the station name.
                if("3".equals(stationStatus)){//是故障状态
                    Intent intent=new Intent(mContext,ErrorListActivityNew.class);
                    intent.putExtra("stationID",stationId);
                    intent.putExtra("stationName",((StationDetailsActivityNew)getActivity()).getStationName());
                    intent.putExtra("isLimitTime",true);
                    startActivity(intent);
                }
                break;
        }
    }

    //点击时弹出dialog
    public void showDateDialog(){
        // Opens the picker on the currently selected date. The maximum date is now, so future days
        // cannot be chosen.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),myDateListener,mYear,mMonth,mDay);
        DatePicker datePicker=datePickerDialog.getDatePicker();
        datePicker.setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }

    /**
     * Copies the picked date into the shared fields and lets display() clamp it and run the query
     * for the current page.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear=year;
            mMonth=month;
            mDay=day;
            //修改日期显示
            display();
        }
    };

    //修改日期显示
    public void display() {
        // Clamps mDay to the length of the selected month before querying. For February, 29 is
        // allowed when mYear is divisible by 4 and 28 otherwise. Month indexes 3, 5, 8 and 10 are
        // capped at 30, so a day of 31 with month index 3 becomes 30.
        if((mYear%4)==0){
            if(mMonth==1&&mDay>29){
                mDay=29;
            }
        }else{
            if(mMonth==1&&mDay>28){
                mDay=28;
            }
        }
        if(mMonth==3||mMonth==5||mMonth==8||mMonth==10){
            if(mDay>30){
                mDay=30;
            }
        }
        // Inside the current month the day cannot pass today's day. Inside the current year the
        // month is pulled back to theMonth. The day check runs first, against the month as it was
        // before the month clamp.
        if(mYear==theYear &&mMonth==theMonth ){
            if(mDay>theDay){
                mDay=theDay;
            }
        }
        if(mYear==theYear ){
            if(mMonth>theMonth){
                mMonth=theMonth;
            }
        }
        if(page==1){//按日查询
            tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append("-").append(mDay).append(" "));
            getToday();
        }
        if(page==2){//按月查询
            tvDate.setText(new StringBuffer().append(mYear).append("-").append(mMonth+1).append(" "));
            getMonth();
        }
        if(page==3){//按年查询
            tvDate.setText(new StringBuffer().append(mYear));
            getYear();
        }
        // The total view shows the year in the label, which is hidden on that tab, and requests
        // the all-time data, which takes no date.
        if(page==4){
            tvDate.setText(new StringBuffer().append(mYear));
            getThreeYears();
        }

    }

    /**
     * 电站详情信息
     */
    private void getPlantDetail(){
        // The first argument is the string stored under SPUtil key "-1", the same value every
        // query in this class passes. The response is handled on the UI thread.
        HttpApi.getInstance().plantDetail(SPUtil.getInstance().getString("-1"),stationId,new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                Utils.runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                });
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    // Views are updated only on success. An exception while parsing or filling
                    // them is caught, and it still triggers the device-location weather fallback.
                    if(callBackModule.isSuccess()){
                        try {
                            PlantDetailBean _beans = callBackModule.toBean(PlantDetailBean.class);
                            dataBean = _beans.getData();
                            ((StationDetailsActivityNew)getActivity()).setStationName(dataBean.getName());

                            // Today's energy is shown as the raw value plus the KWh string, while
                            // the total goes through ElectricPowerFormat, which may choose its own
                            // unit.
                            todayGenerating.setText(dataBean.getEtoday() + " " + Utils.getString(R.string.KWh));

                            totalGenerating.setText(ElectricPowerFormat.toFormatKWH(dataBean.getEtotal()));
                            totalReduction.setText(NumberFormat.retained2(dataBean.getCO2Value()) + " " + dataBean.getCO2ValueUnit());
                            power.setText(ElectricPowerFormat.toFormatPower(dataBean.getPower()));

                            totalIncome.setText(dataBean.getInval()+" "+dataBean.getInvalUnit());
                            totalPower = dataBean.getTotalpower();
                            tv_totalPower.setText(totalPower+" kWp");
                            stationStatus = dataBean.getStatus();
                            // Maps status "3" error, "2" alarm, "1" online, "0" offline. Any other
                            // value leaves the previous status text and icon unchanged, though
                            // stationStatus is still updated.
                            switch (stationStatus){
                                case "3":
                                    tv_status.setText(Utils.getString(R.string.error));
                                    iv_status.setImageDrawable(Utils.getDrawalbe(R.drawable.power_plant_error));
                                    break;
                                case "2":
                                    tv_status.setText(Utils.getString(R.string.alarm));
                                    iv_status.setImageDrawable(Utils.getDrawalbe(R.drawable.power_plant_warning));
                                    break;
                                case "1":
                                    tv_status.setText(Utils.getString(R.string.station_online));
                                    iv_status.setImageDrawable(Utils.getDrawalbe(R.drawable.power_plant_online));
                                    break;
                                case "0":
                                    tv_status.setText(Utils.getString(R.string.offline));
                                    iv_status.setImageDrawable(Utils.getDrawalbe(R.drawable.power_plant_offline));
                                    break;
                            }
                            address.setText( dataBean.getCountry() + dataBean.getProvince() + dataBean.getCity());
                            createTime.setText(dataBean.getStartdt());

                            String jd = ""+dataBean.getJd();
                            String wd = ""+dataBean.getWd();
                            // The location string is built as "jd,wd". Both coordinates being zero
                            // gives "0.0,0.0", which falls back to the device's location; any
                            // other value asks for weather at the station's stored coordinates.
                            String location = jd+","+wd;

                            if(StringUtil.isEmpty(location)||"0.0,0.0".equals(location)){
                                initLocation();
                            }else{
                                showWeather(jd,wd);
                            }
                        } catch (Exception e) {
                            initLocation();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * 日量
     */
    private void getToday() {

        // Sends the date unpadded as year-month-day with a one-based month. For example, mMonth 2
        // and mDay 7 give a string ending in -3-7.
        String dateTime=""+mYear+"-"+(mMonth+1)+"-"+mDay+"";
        HttpApi.getInstance().daily(SPUtil.getInstance().getString("-1"), stationId, dateTime, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                // This callback does not switch to the UI thread; it parses and posts the
                // DailyResult on the EventBus. Failures and onError are ignored, so subscribers
                // keep their previous data.
                try {
                    if(callBackModule.isSuccess()){

                            DailyResult _beans = callBackModule.toBean(DailyResult.class);
                            EventBus.getDefault().post(_beans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 月量
     */
    private void getMonth() {
        // Sends year-month with a one-based, unpadded month. The result is posted as a
        // MonthResult.
        String date = "" + mYear + "-" + (mMonth + 1) + "";
        HttpApi.getInstance().month(SPUtil.getInstance().getString("-1"), stationId, date, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                try {
                    if(callBackModule.isSuccess()){

                        MonthResult _beans = callBackModule.toBean(MonthResult.class);
                        EventBus.getDefault().post(_beans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 年量
     */
    private void getYear() {
        // Sends only the year as text. The parsed TotalYearBean goes out on the same EventBus.
        HttpApi.getInstance().year(SPUtil.getInstance().getString("-1"), stationId, ""+mYear, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                try {
                    if(callBackModule.isSuccess()){
                        TotalYearBean _beans = callBackModule.toBean(TotalYearBean.class);
                        EventBus.getDefault().post(_beans);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 总量
     */
    private void getThreeYears() {
        // Takes no date, only the station. The result is posted as a ThreeYearResult on the
        // EventBus.
        HttpApi.getInstance().threeyears(SPUtil.getInstance().getString("-1"), stationId, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                try {
                    if(callBackModule.isSuccess()){
                        ThreeYearResult _beans = callBackModule.toBean(ThreeYearResult.class);
                        EventBus.getDefault().post(_beans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the manage screen started from ll_more. When it reports RESULT_OK, the
        // whole detail activity is finished instead of refreshed.
        if(requestCode ==1 && resultCode == Activity.RESULT_OK){
            getActivity().finish();
        }
    }
}
