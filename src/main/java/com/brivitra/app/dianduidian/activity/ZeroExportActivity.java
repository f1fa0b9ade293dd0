/*
 * Screen for the meter settings and the export-limit (regulation) settings, with a power-factor
 * target on some devices. onCreate binds the layout and turns on isPf only for a new-version
 * device that is not a storage device. It also clamps the PF field, and then initData sets the
 * info image and starts a chained read: getMeterInfo fills the meter state and live readings, and
 * 1 s later getRegulateInfo fills the regulation fields. Saving chains in the other order:
 * setNiliu sends the regulation settings, and 1 s after either outcome setDianBiao sends the meter
 * flag and type. The progress dialog shown at the start of a chain is dismissed by the chain's
 * last request, or by a parse error in setNiliu.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.MeterInfoBean;
import com.brivitra.app.bean.MutliDictBean;
import com.brivitra.app.databinding.ActivityZeroExportBinding;
import com.brivitra.app.utils.AssertsRead;
import com.brivitra.app.utils.NumberFormat;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ZeroExportActivity extends BaseActivity {

    private ActivityZeroExportBinding binding;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * Meter-enabled state as reported by the device. While it is true, selectMeter returns at
     * once, so the meter type can't be changed.
     */
    public ObservableBoolean meterEnable = new ObservableBoolean(false);
    /**
     * Regulation on/off. When read back, it is on for a value of 10 on storage or new-version
     * devices and for a value of 1 on older devices.
     */
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean pfEnable = new ObservableBoolean(false);
    public ObservableBoolean isPf = new ObservableBoolean(false);
    public ObservableField<String> pfTarget = new ObservableField<>();
    public ObservableField<String> export = new ObservableField<>();
    public ObservableField<String> power = new ObservableField<>();
    public ObservableField<String> etotalIn = new ObservableField<>();
    public ObservableField<String> etotalOut = new ObservableField<>();
    /**
     * Holds a meter-type dictionary key as an int: 0 to 4 or 100, matching the popup rows.
     * setDianBiao sends it as it stands.
     */
    public ObservableInt meterType = new ObservableInt();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ZeroExportActivity.this, R.layout.activity_zero_export);
        binding.setExport(ZeroExportActivity.this);
        mProgressDialogManager = new ProgressDialogManager(mContext);
        // Both checks read the repository's current device, which must be set before this screen
        // opens.
        if (BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion() && !BrivitraResposity.getInstance().getCurrentDeviceInfo().isStorage()) {
            isPf.set(true);
        }
        binding.etPf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that doesn't parse, such as an empty field or a lone minus sign, throws and
                // is caught, so only numbers are clamped. For example, 150 becomes "100" and -120
                // becomes "-100".
                String value = s.toString();
                try {
                    double v = Double.valueOf(value);
                    if (v > 100) {
                        pfTarget.set("100");
                        binding.etPf.setSelection(value.length());
                    }
                    if (v < -100) {
                        pfTarget.set("-100");
                        binding.etPf.setSelection(value.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        initData();
    }

    public void selectMeter() {
        if (meterEnable.get()) {
            return;
        }
        // The meter-type dictionary is read from assets and parsed again on every call.
        String listJson = AssertsRead.getInstance().getMeterType();
        List<MutliDictBean> dictBeans = JSON.parseArray(listJson, MutliDictBean.class);

        PopupWindow popupWindow = new PopupWindow(ZeroExportActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(Utils.dip2px(82));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        TextView one = view.findViewById(R.id.one);
        TextView two = view.findViewById(R.id.two);
        TextView three = view.findViewById(R.id.three);
        TextView four = view.findViewById(R.id.four);
        TextView five = view.findViewById(R.id.five);
        TextView six = view.findViewById(R.id.six);

        // Rows three to six are made visible here; rows one and two keep the visibility set in the
        // layout.
        three.setVisibility(View.VISIBLE);
        four.setVisibility(View.VISIBLE);
        five.setVisibility(View.VISIBLE);
        six.setVisibility(View.VISIBLE);
        // Keys "0" to "4" go to rows one to five and key "100" goes to row six. Any other key is
        // ignored, and a row with no matching key keeps its layout text.
        for (MutliDictBean mutliDictBean : dictBeans) {
            if ("0".equals(mutliDictBean.key)) {
                one.setText(mutliDictBean.value);
            } else if ("1".equals(mutliDictBean.key)) {
                two.setText(mutliDictBean.value);
            } else if ("2".equals(mutliDictBean.key)) {
                three.setText(mutliDictBean.value);
            } else if ("3".equals(mutliDictBean.key)) {
                four.setText(mutliDictBean.value);
            } else if ("4".equals(mutliDictBean.key)) {
                five.setText(mutliDictBean.value);
            } else if ("100".equals(mutliDictBean.key)) {
                six.setText(mutliDictBean.value);
            }
        }

        // Each row stores its own key in meterType and closes the popup. The choice reaches the
        // device only when setDianBiao runs after a save.
        six.setOnClickListener(view1 -> {
            meterType.set(100);
            popupWindow.dismiss();
        });
        five.setOnClickListener(view1 -> {
            meterType.set(4);
            popupWindow.dismiss();
        });
        four.setOnClickListener(view1 -> {
            meterType.set(3);
            popupWindow.dismiss();
        });
        three.setOnClickListener(view1 -> {
            meterType.set(2);
            popupWindow.dismiss();
        });
        two.setOnClickListener(view1 -> {
            meterType.set(1);
            popupWindow.dismiss();
        });
        one.setOnClickListener(view1 -> {
            meterType.set(0);
            popupWindow.dismiss();
        });
        // 显示PopupWindow
        popupWindow.showAsDropDown(binding.tvChooseDianBiao);
    }

    /**
     * Looks the type up in the same dictionary the popup uses and returns "" when no key matches,
     * for example for a type of 5.
     */
    public String getMeterType(int type) {
        String listJson = AssertsRead.getInstance().getMeterType();
        List<MutliDictBean> dictBeans = JSON.parseArray(listJson, MutliDictBean.class);
        for (MutliDictBean mutliDictBean : dictBeans) {
            if (String.valueOf(type).equals(mutliDictBean.key)) {
                return mutliDictBean.value;
            }
        }

        return "";
    }

    private void initData() {
        // The image name comes from a string resource and is looked up as a drawable in this
        // package. getIdentifier returns 0 when no drawable has that name.
        String meterDrawableId = Utils.getString(R.string.power_dispatch_info);
        ApplicationInfo applicationInfo = getApplicationInfo();
        int resourceId = getResources().getIdentifier(meterDrawableId, "drawable", applicationInfo.packageName);

        binding.imageView.setImageDrawable(Utils.getDrawalbe(resourceId));

        getMeterInfo();
    }

    /**
     * The dialog shown here stays up until a setDianBiao callback dismisses it, or the catch
     * branch below dismisses it when either field fails to parse.
     */
    public void setNiliu() {
        mProgressDialogManager.show();
        // An empty export field sends 0. Any other text must be an integer, or no request is
        // sent.
        int tExport;
        // The PF is sent in hundredths. For example, "0.95" becomes 95 and "-0.9" becomes -90. The
        // product is rounded to the nearest whole hundredth.
        double tPf;
        try {
            tExport = Integer.valueOf(StringUtils.isEmpty(export.get()) ? "0" : export.get().trim());
            tPf = Double.valueOf(!StringUtils.isEmpty(pfTarget.get()) ? pfTarget.get().trim() : "0");
        } catch (NumberFormatException e) {
            mProgressDialogManager.dismiss();
            showShort(Utils.getString(R.string.setting_error));
            return;
        }
        // The two flags and both numbers go in one request. Whatever its outcome, the meter
        // setting follows 1 s later, so a failed regulation save doesn't stop the meter save.
        BrivitraResposity.getInstance().regulateSetting(checked.get(), pfEnable.get(), (int) Math.round(tPf * 100), tExport, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDianBiao();
                    }
                }, 1000);
                // This message appears at once, and setDianBiao shows a second success or error
                // message when it finishes.
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDianBiao();
                    }
                }, 1000);
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }

    private void setDianBiao() {
        // Sends the current meterEnable and meterType, which are the values read from the device
        // unless the user picked a type in the popup.
        BrivitraResposity.getInstance().meterSetting(meterEnable.get(), meterType.get(), new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }

    private void getMeterInfo() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getMeterInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRegulateInfo();
                    }
                }, 1000);
                // Only the exact string "1" counts as enabled; a missing or other value disables
                // the meter.
                if ("1".equals(jsonObject.getString("enb"))) {
                    meterEnable.set(true);
                } else {
                    meterEnable.set(false);
                }
                // On older firmware the meter type comes only from this reply. Newer and storage
                // devices take it from the regulation reply instead.
                if (!BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion())
                    meterType.set(jsonObject.getInteger("mod"));
                // The energy totals are divided by 10 and formatted with one decimal place, so an
                // "iet" of 12345 shows as 1234.5. If a key is missing, getDouble returns null and
                // unboxing throws. That exception is caught, and every field not yet set keeps its
                // previous value.
                try {
                    power.set(jsonObject.getString("pac"));
                    double etoin = jsonObject.getDouble("iet");
                    double etoout = jsonObject.getDouble("oet");
                    etotalIn.set(NumberFormat.retained1S(etoin / 10));
                    etotalOut.set(NumberFormat.retained1S(etoout / 10));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // The regulation read still runs after a failure, which is also what dismisses the
                // dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRegulateInfo();
                    }
                }, 1000);
            }
        });
    }

    private void getRegulateInfo() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getRegulateInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                mProgressDialogManager.dismiss();
                MeterInfoBean meterInfoBean = jsonObject.toJavaObject(MeterInfoBean.class);
                int regulate = meterInfoBean.getRegulate();
                meterEnable.set("1".equals(meterInfoBean.getEnb()));
                String target;

                // The storage check comes first, so a storage device that also reports a new
                // version takes this branch and its PF fields are not read.
                if (BrivitraResposity.getInstance().getCurrentDeviceInfo().isStorage()) {
                    //储能场景
                    target = meterInfoBean.getExp_m();
                    checked.set(regulate == 10);
                    meterType.set(meterInfoBean.getMod());
                } else if (BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()) {
                    target = meterInfoBean.getExp_m();
                    checked.set(regulate == 10);
                    //get PF
                    int enb_pf = meterInfoBean.getEnb_PF();
                    double target_pf = meterInfoBean.getTarget_PF();
                    pfEnable.set(enb_pf == 10);
                    // The target is stored in hundredths, so 95 shows as "0.95" and -90 as "-0.9",
                    // which is the reverse of the scaling in setNiliu.
                    pfTarget.set(String.valueOf(target_pf / 100.0));
                    meterType.set(meterInfoBean.getMod());
                } else {
                    // Older devices report the target in "target" instead of "exp_m" and leave
                    // meterType as getMeterInfo set it.
                    target = meterInfoBean.getTarget();
                    checked.set(regulate == 1);
                }
                export.set(target);
            }

            @Override
            public void onFail(String msg) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.read_error));
                // After a failed read the export field shows "0", which is the value setNiliu
                // would send if the user saved without editing it.
                export.set("0");
            }
        });
    }
}
