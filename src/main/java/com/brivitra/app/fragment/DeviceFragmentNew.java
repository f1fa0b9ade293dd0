/*
 * Shows a station's monitors in a horizontal list and, below it, the inverters attached to the
 * selected monitor, opening add, settings or inverter-detail screens on click. Each onResume
 * reloads the device list and the station profile through HttpApi. The profile's isdevice flag
 * decides whether adding or configuring monitors is allowed. Selection state lives in the monitor
 * beans plus lastSelectItem and lastSelectSn, so a reload selects the same monitor again by its
 * device number. The two ObservableFields bound to this fragment carry the count labels shown in
 * the layout.
 */
package com.brivitra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitra.app.R;
import com.brivitra.app.activity.AddEquipmentActivity;
import com.brivitra.app.activity.CloudInverterDetailActivity;
import com.brivitra.app.activity.MonitorCloudSettingActivity;
import com.brivitra.app.adapter.DeviceInveterAdapter;
import com.brivitra.app.adapter.DeviceMonitorAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.bean.PlantProfileBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.customview.NoPermissionDialog;
import com.brivitra.app.databinding.FragmentDeviceNewBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.L;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.ToastUtil;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;

public class DeviceFragmentNew extends Fragment implements View.OnClickListener {

    private FragmentDeviceNewBinding binding;

    /**
     * Label read by the layout binding: the monitor_cc string with the monitor count appended, set
     * in getDeviceList.
     */
    public ObservableField<String> monitorNum = new ObservableField<>();
    public ObservableField<String> inverterNum = new ObservableField<>();

    private DeviceMonitorAdapter monitorAdapter;
    private DeviceInveterAdapter inveterAdapter;

    private String stationID;

    /**
     * Starts as an empty bean and is replaced once getStationData succeeds. Its isdevice value
     * gates monitor actions, and it is serialized into the inverter detail Intent.
     */
    private PlantProfileBean mProfileBean = new PlantProfileBean();

    /**
     * The monitor whose inverters are listed. Its devno is kept separately so that a fresh list,
     * made of new bean objects, can find the same monitor again.
     */
    private DeviceListBean.DataBean.ListBean lastSelectItem;
    private String lastSelectSn;

    private NoPermissionDialog noPermissionDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_new, container, false);
        // Exposes this fragment, including its ObservableFields, to the layout's binding
        // expressions.
        binding.setDevice(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The station ID comes from the host activity's Intent and is passed on to every request
        // and every screen started here.
        stationID = getActivity().getIntent().getStringExtra("stationID");

        initAdapter();

        initDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so returning from an add or settings screen shows
        // current data; getStationData requests the device list once more after the profile
        // arrives.
        getDeviceList();
        getStationData();
    }

    private void initAdapter() {
        binding.rvMonitor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        monitorAdapter = new DeviceMonitorAdapter(getActivity(), this);
        binding.rvMonitor.setAdapter(monitorAdapter);

        binding.rvInverter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        inveterAdapter = new DeviceInveterAdapter(getActivity(), this);
        binding.rvInverter.setAdapter(inveterAdapter);
    }

    private void initDialog() {
        noPermissionDialog = new NoPermissionDialog(getActivity());
    }

    public void addMonitor() {
        // An isdevice value of "0" blocks adding and shows the no-permission dialog; any other
        // value opens the add screen for this station.
        if ("0".equals(mProfileBean.getData().getIsdevice())) {
            noPermissionDialog.show();
        } else {
            startActivity(new Intent(getActivity(), AddEquipmentActivity.class).putExtra("stationID", stationID));
        }
    }

    @Override
    public void onClick(View v) {
        // Each clickable item view carries its adapter position as its tag; the view ID tells
        // which list and control was hit.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.monitor: {
                selectMonitor(position);
                break;
            }
            case R.id.ll_setting:
                if ("0".equals(mProfileBean.getData().getIsdevice())) {
                    noPermissionDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), MonitorCloudSettingActivity.class);
                    intent.putExtra("stationID", stationID);
                    intent.putExtra("psno", monitorAdapter.getData().get(position).getDevno());
                    intent.putExtra("is4G", monitorAdapter.getData().get(position).isSupportremote());
                    intent.putExtra("isOnline", monitorAdapter.getData().get(position).getState() == 1);
                    // Sums the rated maximum output of every inverter under this monitor, e.g.
                    // children of 3000 and 5000 give 8000.
                    int maxPower = 0;
                    for (DeviceListBean.DataBean.ListBean.ChildBean childBean : monitorAdapter.getData().get(position).getChild()) {
                        maxPower += childBean.getMaxoutputpower();
                    }
                    intent.putExtra("maxpower", maxPower);
                    startActivity(intent);
                }
                break;
            case R.id.inverter:
                Intent intent = new Intent(getActivity(), CloudInverterDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("number", inveterAdapter.getData().get(position).getDevno());
                intent.putExtra("bundle", bundle);
                intent.putExtra("stationID", stationID);
                intent.putExtra("profile", JSON.toJSONString(mProfileBean));
                intent.putExtra("inverter", JSON.toJSONString(inveterAdapter.getData().get(position)));
                // The monitor-level extras come from the selected monitor, which owns the inverter
                // list being clicked.
                intent.putExtra("psno", lastSelectSn);
                intent.putExtra("is4G", lastSelectItem.isSupportremote());

                boolean isOnline;
                // States 1 and 3 both count as online; every other state is passed as offline.
                if (inveterAdapter.getData().get(position).getState() == 1 || inveterAdapter.getData().get(position).getState() == 3) {
                    isOnline = true;
                } else {
                    isOnline = false;
                }

                intent.putExtra("isOnline", isOnline);
                intent.putExtra("status", inveterAdapter.getData().get(position).getStatus());
                startActivity(intent);
                break;
        }
    }

    private void selectMonitor(int position) {
        // Marks only the clicked position as selected, so exactly one monitor bean carries the
        // flag.
        for (int i = 0; i < monitorAdapter.getData().size(); i++) {
            if (position == i) {
                monitorAdapter.getData().get(position).setSelect(true);
            } else {
                monitorAdapter.getData().get(i).setSelect(false);
            }
        }

        lastSelectItem = monitorAdapter.getData().get(position);
        lastSelectSn = lastSelectItem.getDevno();
        monitorAdapter.notifyDataSetChanged();

        inverterNum.set(Utils.getString(R.string.nibian_cc) + monitorAdapter.getData().get(position).getChild().size());

        // The inverter list is the selected monitor's child list, so switching monitors replaces
        // the whole lower list.
        inveterAdapter.setData(monitorAdapter.getData().get(position).getChild());
        inveterAdapter.notifyDataSetChanged();
    }

    private void getDeviceList() {
        String userid = SPUtil.getInstance().getString("-1");
        // Network callbacks may arrive off the main thread, so the adapter and binding updates
        // below are posted with Utils.runOnUiThread. Request errors and unsuccessful responses are
        // ignored.
        HttpApi.getInstance().devicelist(userid, stationID, Utils.getString(R.string.language), new BaseCall() {

            @Override
            public void onError(ApiRequest request, Exception e) {
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess()) {
                    try {
                        final DeviceListBean deviceListBean = callBackModule.toBean(DeviceListBean.class);
                        Utils.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (!deviceListBean.getData().getList().isEmpty() ) {

                                    monitorAdapter.setData(deviceListBean.getData().getList());
                                    monitorAdapter.notifyDataSetChanged();
                                    monitorNum.set(Utils.getString(R.string.monitor_cc) + deviceListBean.getData().getList().size());

                                    // Defaults to the first monitor. If the previous device number
                                    // is found, the last matching index wins. With no earlier
                                    // selection lastSelectSn is null and equals never matches.
                                    int pos = 0;
                                    for (int i = 0; i < deviceListBean.getData().getList().size(); i++) {
                                        if (deviceListBean.getData().getList().get(i).getDevno().equals(lastSelectSn)) {
                                            pos = i;
                                        }
                                    }

                                    selectMonitor(pos);

                                } else {
                                    // An empty list shows a count of 0 and clears the monitor
                                    // adapter.
                                    monitorNum.set(Utils.getString(R.string.monitor_cc) + "0");
                                    monitorAdapter.setData(null);
                                    monitorAdapter.notifyDataSetChanged();
                                }


                            }
                        });

                    } catch (Exception e) {
                        // A body that fails to parse is only logged, and the screen stays as it
                        // was.
                        e.printStackTrace();
                    }
                }


            }
        });
    }

    private void getStationData() {
        String stringUserId = SPUtil.getInstance().getString("-1");
        HttpApi.getInstance().plantprofile(stringUserId, stationID, Default.LOCAL_LANGUAGE, new BaseCall() {

            @Override
            public void onError(ApiRequest request, Exception e) {
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    L.e(module.getResponse());
                    try {
                        // The profile is swapped in on the callback's thread; if parsing throws,
                        // the previous bean stays.
                        mProfileBean = module.toBean(PlantProfileBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The device list is requested again once the profile response has been
                    // handled.
                    getDeviceList();

                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed status is turned into a message by ErrorCode and shown as a
                            // toast on the main thread.
                            ToastUtil.showMessage(getActivity(), ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    });
                }
            }

        });
    }
}
