/*
 * Shows a live snapshot of one inverter by sending the serial from the intent through the
 * repository and unpacking the JSON reply into bound text fields and three lists of inflated rows.
 * onCreate binds the layout with this activity as its variable, reads the intent, hooks
 * pull-to-refresh and runs the first fetch, and each refresh repeats that same fetch. The success
 * callback stores the reply and reshapes the AC, DC and string data into invaData, jsAC, jsDC and
 * zuchuan. Only then do the three row builders run, because they read just these fields and
 * rebuild their containers from scratch.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityInvDetailBinding;
import com.brivitra.app.utils.NumberFormat;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.timeutil.DateUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;

public class InverterDetailActivity extends BaseActivity {

    private ActivityInvDetailBinding binding;
    private String isn;
    private int addr;
    private JSONObject invaData;
    /**
     * AC rows, one object per phase keyed va<n>/ia<n> with n counting from 1; filled in getInvData
     * and read by addACView.
     */
    private JSONArray jsAC;
    /**
     * DC rows, one object per PV input keyed vp<n>/ip<n> with n counting from 1; read by
     * addDCView.
     */
    private JSONArray jsDC;
    /**
     * String currents, one object per string keyed str<n>; read by strMessage.
     */
    private JSONArray zuchuan;
    /**
     * The layout reads these fields through the binding variable, so each set() in the fetch
     * callback updates the matching text without touching views directly.
     */
    public ObservableField<String> invNumber = new ObservableField<>();
    public ObservableField<String> eToday = new ObservableField<>();
    public ObservableField<String> eTotal = new ObservableField<>();
    public ObservableField<String> hTotal = new ObservableField<>();
    public ObservableField<String> power = new ObservableField<>();
    public ObservableField<String> pfValue = new ObservableField<>();
    public ObservableField<String> dtValue = new ObservableField<>();
    public ObservableField<String> statusCode = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inv_detail);
        // Hands this activity to the layout as its variable so the bound text views read the
        // ObservableFields declared above.
        binding.setInvDetailActivity(this);
        initData();
        initListener();
        getInvData();
    }

    private void initData() {
        isn = getIntent().getStringExtra("isn");
        addr = getIntent().getIntExtra("addr", 0);
        // The serial is both shown as the inverter number and used as the request key in
        // getInvData.
        invNumber.set(isn);
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getInvData();
                // The spinner is closed as soon as the request is issued; the new values appear
                // whenever the callback arrives.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    private void getInvData() {

        BrivitraResposity.getInstance().getInvData(isn, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                invaData = null;
                invaData = jsonObject;
                // Energy values arrive in tenths of a kWh, so an etd of 123 becomes 12.3 before
                // formatting.
                double etd = invaData.getDouble("etd")/10.0;
                double etotal;
                // Devices flagged as new version report lifetime energy and hours under eto/hto,
                // others under ett/hht; the flag of the current device picks the keys.
                if (BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()) {
                    etotal = invaData.getDouble("eto")/10.0;
                    hTotal.set(invaData.getString("hto") + " h");
                } else {
                    etotal = invaData.getDouble("ett")/10.0;
                    hTotal.set(invaData.getString("hht")+ " h");
                }
                // The timestamp arrives as compact yyyyMMddHHmmss digits and is reformatted with
                // separators for display.
                Date date = DateUtil.StringToDate(invaData.getString("tim"), "yyyyMMddHHmmss");
                dtValue.set(DateUtil.DateToString(date, "yyyy-MM-dd HH:mm:ss"));
                power.set(invaData.getString("pac") + " W");
                eToday.set(NumberFormat.retained2S(etd) + " kWh");
                eTotal.set(NumberFormat.retained1S(etotal) + " kWh");
                // Power factor arrives in hundredths, so "95" gives 0.95; a zero or negative
                // result is shown as "-" instead of a number.
                double pfVal = Double.valueOf(invaData.getString("pf"))/100.0;
                if (pfVal <= 0) {
                    pfValue.set("-");
                } else {
                    pfValue.set(NumberFormat.retained2(pfVal) + "");
                }
                // An error code of 0 means no fault and is shown as N/A; any other code is shown
                // as its number.
                int err = invaData.getInteger("err");
                if (err == 0) {
                    statusCode.set("N/A");
                } else {
                    statusCode.set(err + "");
                }
                // The new format sends parallel voltage and current arrays, which are zipped here
                // into per-index objects with the same keys the old format's ac/dc arrays use, so
                // the row builders handle both formats alike.
                if (BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()) {
                    JSONArray mainAC = invaData.getJSONArray("vac");
                    JSONArray mainACC = invaData.getJSONArray("iac");
                    JSONArray mpptDCV = invaData.getJSONArray("vpv");
                    JSONArray mpptDCC = invaData.getJSONArray("ipv");

                    jsAC = new JSONArray();
                    jsDC = new JSONArray();
                    // If a current array is shorter than its voltage array, get(i) throws partway
                    // through and the rows built so far are kept.
                    try {
                        // For example, vac [2301, 2298] with iac [52, 50] yields [{va1:2301,
                        // ia1:52}, {va2:2298, ia2:50}].
                        for (int i = 0; i < mainAC.size(); i++) {
                            JSONObject jsobj = new JSONObject();
                            jsobj.put("va" + (i + 1), mainAC.get(i));
                            jsobj.put("ia" + (i + 1), mainACC.get(i));
                            jsAC.add(jsobj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        for (int i = 0; i < mpptDCV.size(); i++) {
                            JSONObject jsobj = new JSONObject();
                            jsobj.put("vp" + (i + 1), mpptDCV.get(i));
                            jsobj.put("ip" + (i + 1), mpptDCC.get(i));
                            jsDC.add(jsobj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    zuchuan = invaData.getJSONArray("str");
                } else {
                    // The old format already delivers per-index objects, so the arrays are used as
                    // they arrive.
                    jsAC = invaData.getJSONArray("ac");
                    jsDC = invaData.getJSONArray("dc");
                    zuchuan = invaData.getJSONArray("str");
                }

                // The builders run only after all three data fields have been reassigned for this
                // reply.
                addDCView();
                addACView();

                // 组串信息
               strMessage();

                binding.scrInvData.invalidate();//强制刷新

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void addDCView() {
        if (invaData == null || jsDC == null) {
            return;
        }
        // Cleared first so that a refresh replaces the PV rows instead of appending a second set.
        binding.layoutPV.removeAllViews();
        for (int i = 0; i < jsDC.size(); i++) {
            JSONObject jsobj = null;
            try {
                jsobj = jsDC.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A row is inflated for every index but added only when its object could be read.
            View view = getLayoutInflater().inflate(R.layout.item_dc, null);
            if (jsobj != null) {
                TextView tvPv = view.findViewById(R.id.tvPv);
                TextView tvVP = view.findViewById(R.id.tvVP);
                TextView tvIP = view.findViewById(R.id.tvIP);
                tvPv.setText("PV" + (i + 1));
                try {
                    // Voltage is in tenths and current in hundredths: vp1 "3605" shows 360.5 V and
                    // ip1 "812" shows 8.12 A.
                    double tvvp = Double.valueOf(jsobj.getString("vp" + (i + 1)))/10.0;
                    double tvip = Double.valueOf(jsobj.getString("ip" + (i + 1)))/100.0;
                    tvVP.setText(NumberFormat.retained2S(tvvp) + "V");
                    tvIP.setText(NumberFormat.retained2S(tvip) + "A");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding.layoutPV.addView(view);
            }
        }
    }

    private void addACView() {
        if (invaData == null || jsAC == null) {
            return;
        }
        // Cleared first so that repeated fetches do not stack duplicate phase rows.
        binding.layoutOutPut.removeAllViews();

        for (int i = 0; i < jsAC.size(); i++) {
            JSONObject jsobj = null;
            try {
                jsobj = jsAC.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsobj != null) {
                View view = getLayoutInflater().inflate(R.layout.item_ac, null);
                TextView tvVA = view.findViewById(R.id.tvVA);
                TextView tvIA = view.findViewById(R.id.tvIA);
                TextView tvU = view.findViewById(R.id.tvU);
                tvU.setText("U" + (i + 1));
                try {
                    // Both values are in tenths and printed as raw doubles, so va1 2301 and ia1 52
                    // show "230.1V" and "5.2A".
                    double tvva = Double.valueOf(jsobj.getString("va" + (i + 1)))/10.0;
                    double tvia = Double.valueOf(jsobj.getString("ia" + (i + 1)))/10.0;
                    tvVA.setText(tvva + "V");
                    tvIA.setText(tvia + "A");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding.layoutOutPut.addView(view);
            }
        }
    }

    /**
     * 组串信息 通用
     */
    private void strMessage(){
        if (invaData == null) {
            return;
        }
        // The string section header is hidden when the reply has no string list or an empty one.
        if (zuchuan == null) {
            binding.tvZUC.setVisibility(View.GONE);
            return;
        }
        if (zuchuan.size() == 0){
            binding.tvZUC.setVisibility(View.GONE);
        }else {
            binding.tvZUC.setVisibility(View.VISIBLE);
        }

        // Cleared so that a refresh replaces the string rows rather than adding to them.
        binding.layoutZuchuan.removeAllViews();

        for (int i = 0; i < zuchuan.size(); i++) {
            JSONObject jsobj = null;
            try {
                jsobj = zuchuan.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsobj != null) {
                View view = getLayoutInflater().inflate(R.layout.item_string_message, null);
                // Even-index rows get a white background, which stripes the list.
                if (i%2 == 0){
                    view.setBackgroundColor(Utils.getColor(R.color.white));
                }
                TextView tvName = view.findViewById(R.id.name);
                TextView tvValue = view.findViewById(R.id.value);

                // The label is the localized string prefix followed by the 1-based index.
                String zc = Utils.getString(R.string.zuchuan_) + (i + 1);//组串1
                try {
                    // Each object must carry its own str<n> key in tenths of an amp, so str1 85
                    // shows "8.5A".
                    String zcv = NumberFormat.retained1S(jsobj.getDouble("str" + (i + 1)) / 10.0);
                    tvName.setText(zc);
                    tvValue.setText(zcv + "A");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding.layoutZuchuan.addView(view);
            }
        }
    }
}
