/*
 * Loads one station's weekly report and shows it in two lists and six summary text fields.
 * initView builds the views and empty adapters, and initData reads the station id from the host
 * activity's intent. onActivityCreated then calls weekReport, whose callback parses the response
 * and hands both lists to the adapters. It then computes the weekly power, income and CO2 on the
 * UI thread. A failed request or parse leaves every view as it was.
 */
package com.brivitra.app.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.WeekReportAdapter1;
import com.brivitra.app.adapter.WeekReportAdapter2;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.WeekReportBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.ElectricPowerFormat;
import com.brivitra.app.utils.NumberFormat;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReportFragmentNew extends BaseFragment {
    private WeekReportAdapter1 adapter1;
    private WeekReportAdapter2 adapter2;
    private RecyclerView rvElec, rvError;
    private TextView totalPower, totalIncome, totalCO2;
    private TextView weekPower, weekIncome, weekCO2;
    /**
     * Start empty so they are never null, then are replaced by the response lists; the adapters
     * receive these same references.
     */
    private List<WeekReportBean.DataBean.WeekTodayBean> date1 = new ArrayList<>();
    private List<WeekReportBean.DataBean.WeekErrorBean> date2 = new ArrayList<>();

    /**
     * Stays null when the intent has no "stationID" extra, and is sent as-is in the request.
     */
    private String stationID;

    @Override
    protected void initView() {
        totalPower = (TextView) mRootView.findViewById(R.id.total_power);
        totalIncome = (TextView) mRootView.findViewById(R.id.total_income);
        totalCO2 = (TextView) mRootView.findViewById(R.id.total_co2);
        weekPower = (TextView) mRootView.findViewById(R.id.week_power);
        weekIncome = (TextView) mRootView.findViewById(R.id.week_income);
        weekCO2 = (TextView) mRootView.findViewById(R.id.week_co2);

        rvElec = (RecyclerView) mRootView.findViewById(R.id.rv_elec);
        rvError = (RecyclerView) mRootView.findViewById(R.id.rv_error);
        // Adapters start with no data and are only filled by a successful weekReport response.
        adapter1 = new WeekReportAdapter1(getActivity());
        adapter2 = new WeekReportAdapter2(getActivity());
        rvElec.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvError.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvElec.setAdapter(adapter1);
        rvError.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        stationID = getActivity().getIntent().getStringExtra("stationID");
    }

    private void weekReport() {
        // Sends the string SPUtil returns for "-1", the station id and an empty third argument;
        // stationID must already be set by initData for the request to name a station.
        HttpApi.getInstance().weekReport(SPUtil.getInstance().getString("-1"), stationID, "", new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse response) {
                try {
                    // Any exception here or below, including a null getData() or getStationInfo(),
                    // is caught at the bottom, printed, and no view changes.
                    final WeekReportBean weekReportBean = callBackModule.toBean(WeekReportBean.class);
                    if (weekReportBean != null) {
                        date1 = weekReportBean.getData().getWeekToday();
                        date2 = weekReportBean.getData().getWeekError();
                        // Data is swapped on the callback thread, but the notify calls and every
                        // setText run inside the UI-thread runnable, since views may only be
                        // touched there.
                        adapter1.setData(date1);
                        adapter2.setData(date2);
                        Utils.runOnUiThread(new Runnable() {
                            public void run() {
                                adapter1.notifyDataSetChanged();
                                adapter2.notifyDataSetChanged();
                                //计算出本周发电量
                                double weekPowers = 0;
                                // Weekly power is the sum of e_total over all returned days, e.g.
                                // days of 10, 12 and 8 give 30; an empty list gives 0.
                                for (int i = 0; i < date1.size(); i++) {
                                    weekPowers += date1.get(i).getE_total();
                                }
                                //计算本周的总收益
                                double weekIncomes = weekReportBean.getData().getGainxs() * weekPowers;
                                String weekIncome1 = NumberFormat.retained2S(weekIncomes);
                                totalPower.setText(ElectricPowerFormat.toFormatKWH(weekReportBean.getData().getStationInfo().getEtotal()));

                                weekPower.setText(ElectricPowerFormat.toFormatKWH(weekPowers));
                                totalIncome.setText(NumberFormat.retained2S(weekReportBean.getData().getStationInfo().getInval()) + " " + weekReportBean.getData().getStationInfo().getInvalUnit());
                                weekIncome.setText(weekIncome1 + " " + weekReportBean.getData().getStationInfo().getInvalUnit());
                                totalCO2.setText(ElectricPowerFormat.toFormat(weekReportBean.getData().getStationInfo().getCO2Value()) + " " + weekReportBean.getData().getStationInfo().getCO2ValueUnit());
                                // Weekly CO2 scales weekly power by co2xs; values strictly above
                                // 1000 are divided by 1000 and shown with " T", so 1500 shows 1.5
                                // T while exactly 1000 stays "1000 kg".
                                double weekCO2 = weekPowers * weekReportBean.getData().getCo2xs();
                                if (weekCO2 > 1000) {
                                    ReportFragmentNew.this.weekCO2.setText(ElectricPowerFormat.toFormat(weekCO2 / 1000) + " T");
                                } else {
                                    ReportFragmentNew.this.weekCO2.setText(ElectricPowerFormat.toFormat(weekCO2) + " kg");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the screen keeps whatever it showed before.
            @Override
            public void onError(ApiRequest request, Exception e) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is made here, once per activity creation of this fragment, and its result
        // arrives asynchronously.
        weekReport();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initListener() {

    }

}
