/*
 * Acts as the settings hub for one inverter reached by a Modbus address. On creation it reads the
 * inverter's safety code register, shows its name through data binding, and stores a frequency
 * type in a static field for other screens. Each row click opens a settings screen that receives
 * the same "isn" and "addr" extras. The safety list is started for a result, and a successful
 * return triggers a fresh read of the code.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityNearInvLayoutBinding;
import com.brivitra.app.dianduidian.SMA;
import com.brivitra.app.dianduidian.SafetyCode;
import com.brivitra.app.modbus.protocol.InstructionsUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.util.List;

public class NearInvSettingActivity extends BaseActivity {

    private ActivityNearInvLayoutBinding binding;
    /**
     * safeyCode holds the raw register value and safeyVaule its display name. Both are bound to
     * the layout through setInvSetting(this).
     */
    public ObservableInt safeyCode = new ObservableInt();
    public ObservableField<String> safeyVaule = new ObservableField<>();
    private ProgressDialogManager mProgressDialogManager;
    private String isn;
    /**
     * The inverter's Modbus address. It is the target of the safety read and is forwarded to every
     * sub-screen, and it is 0 when the launching Intent has no "addr".
     */
    private int addr;
    /**
     * Copied once from the repository's current device info in initData.
     */
    public ObservableBoolean storageCombox = new ObservableBoolean();
    /**
     * Static, so its value outlives this activity and is shared with any code that reads it. It
     * holds the result of the most recent successful read and stays 0 until one completes.
     */
    public static int safetyType;

    /**
     * Pairs startActivityForResult for the safety list with the check in onActivityResult.
     */
    private final static int REQUEST_SAFETY_CODE = 100;
    /**
     * Public so the value the safety list returns can be compared against this class's constant.
     */
    public static final int RESEULT_SUCCESS = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_near_inv_layout);
        binding.setInvSetting(this);
        initData();


    }

    private void initData() {
        mProgressDialogManager = new ProgressDialogManager(this);
        isn = getIntent().getStringExtra("isn");
        addr = getIntent().getIntExtra("addr", 0);
        // Requires the repository to already hold current device info, since the result is used
        // without a null check.
        storageCombox.set(BrivitraResposity.getInstance().getCurrentDeviceInfo().isStorage());

        //获取安规
        getSafetyCodeForModbus();

    }

    public void valueSetting(View view) {

        // Every branch builds its Intent with getIntent(Class), so each destination gets the same
        // isn and addr.
        switch (view.getId()) {
            //动态设定
            case R.id.ll_parameter:
                Intent intent = getIntent(StartConfigActivity.class);
                startActivity(intent);
                break;
            //功能设定
            case R.id.ll_enable:
                Intent intent1 = getIntent(FunctionSetActivity.class);
                startActivity(intent1);
                break;
            //反应模式选择
            case R.id.ll_reactive_mode:
                Intent intent_mode = getIntent(ReactiveModeSelectActivity.class);
                startActivity(intent_mode);
                break;
            //Q
            case R.id.ll_Q:
                Intent intentQ = getIntent(QFixedActivity.class);
                startActivity(intentQ);
                break;
            //PF
            case R.id.ll_pf:
                Intent intentPF = getIntent(PFFixedActivity.class);
                startActivity(intentPF);
                break;
            //衰减系数
            case R.id.ll_cos:
                Intent intenCos = getIntent(CosPhiPActivity.class);
                startActivity(intenCos);
                break;
            //QU
            case R.id.ll_qu:
                Intent intentQu = getIntent(QUFixedActivity.class);
                startActivity(intentQu);
                break;
            //有功功率Active Power
            case R.id.ll_active:
                Intent intentActive = getIntent(YouGongActivity.class);
                startActivity(intentActive);
                break;
            //动态无功响应时间尺度
            case R.id.ll_reactive_time:
                Intent intentTime = getIntent(ReactiveTimeActivity.class);
                startActivity(intentTime);
                break;
            //有功功率转换为无功功率Active Power reaction
            case R.id.ll_active_switch:
                Intent intentSwitch = getIntent(ActiveSwitchActivity.class);
                startActivity(intentSwitch);
                break;
            //电网监控时间设置
            case R.id.ll_monitor_time:
                Intent intent2 = getIntent(MonitorTimeActivity.class);
                startActivity(intent2);
                break;
            //高穿低穿
            case R.id.ll_hk:
                Intent intent3 = getIntent(VoltRideThroughActivity.class);
                startActivity(intent3);
                break;
            //过载降频
            case R.id.ll_overP:
                Intent intent4 = getIntent(OverCurvActivity.class);
                startActivity(intent4);
                break;
            //绝缘保护
            case R.id.ll_iso:
                Intent intent5 = getIntent(IsoProtectActivity.class);
                startActivity(intent5);
                break;
            //意大利电网参数
            case R.id.ll_italy_check:
                Intent intent6 = getIntent(ItalyCheckActivity.class);
                startActivity(intent6);
                break;
            //电池设定
            case R.id.ll_battery:
                Intent intent7 = getIntent(BatterySettingActivity.class);
                startActivity(intent7);
                break;
            //电池信息
            case R.id.ll_battery_info:
                Intent intent9 = getIntent(BatteryInfoActivity.class);
                startActivity(intent9);
                break;
            //并网保护，低电压穿越
            case R.id.ll_protectV:
                Intent intent10 = getIntent(VoltageProtectionActivity.class);
                startActivity(intent10);
                break;
            //并网保护，高频穿越
            case R.id.ll_protectP:
                Intent intent11 = getIntent(FrequencyProtectionActivity.class);
                startActivity(intent11);
                break;
            //过压保护
            case R.id.ll_overV:
                Intent intent12 = getIntent(OverVoltageActivity.class);
                startActivity(intent12);
                break;
            //欠压保护
            case R.id.ll_lowV:
                Intent intent13 = getIntent(LowVoltageActivity.class);
                startActivity(intent13);
                break;
            //逆变器详情
            case R.id.ll_inv_detail:
                Intent intent14 = getIntent(InverterDetailActivity.class);
                startActivity(intent14);
                break;
            //安规
            case R.id.ll_safety:
                Intent intent15 = getIntent(NearSafetyListActivity.class);
                // This is the only destination started for a result, which lets a changed safety
                // standard refresh this screen.
                startActivityForResult(intent15, REQUEST_SAFETY_CODE);
                break;
            //离网开关
            case R.id.ll_storage_switch:
                Intent intent8 = getIntent(StorageSwitchActivity.class);
                startActivity(intent8);
                break;
            case R.id.ll_xie:
                Intent intent16 = getIntent(RampRateActivity.class);
                startActivity(intent16);
                break;

            // Clicks from views without a matching id do nothing.
            default:
                break;
        }

    }

    /**
     * This overloads Activity.getIntent(). The no-argument call in initData still returns the
     * Intent that launched this activity.
     */
    private Intent getIntent(Class c) {
        Intent intent = new Intent(this, c);
        intent.putExtra("isn", isn);
        intent.putExtra("addr", addr);
        return intent;
    }


    public void getSafetyCodeForModbus() {
        // The dialog is dismissed in both callbacks, including when the reply holds no values.
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().modbusRead(SMA.MODYBUS_SAFETY, String.valueOf(addr), new BrivitraResposity.ModbusCallback() {
            @Override
            public void onSuccess(String data) {
                mProgressDialogManager.dismiss();
                // hex2U16 turns the hex reply into unsigned 16-bit values, and only the first one
                // is used as the code.
                List<Integer> value = InstructionsUtil.hex2U16(data);
                // An empty reply leaves safeyCode, safeyVaule and safetyType as they were.
                if (!value.isEmpty()) {
                    safeyCode.set(value.get(0));
                    // Code 64 is labelled "EN50549" directly. Every other code is named through
                    // SafetyCode.getSafetyName.
                    if (safeyCode.get() == 64) {
                        safeyVaule.set("EN50549");
                    } else {
                        safeyVaule.set(SafetyCode.getSafetyName(safeyCode.get()));
                    }
                    // Recomputed on every read, including for code 64, so the static value follows
                    // the latest code.
                    safetyType = SafetyCode.getSafetyFrequency(safeyCode.get());
                    Log.e("zyq","safetyType == " + safetyType);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.read_error));
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list, or any other result code, leaves the shown values untouched.
        if (requestCode == REQUEST_SAFETY_CODE && resultCode == RESEULT_SUCCESS) {
            getSafetyCodeForModbus();
        }
    }


}
