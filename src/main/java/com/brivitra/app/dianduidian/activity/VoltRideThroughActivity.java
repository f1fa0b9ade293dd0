/*
 * Shows stages 1 to 3 of each ride-through side as a voltage and a time input, twelve
 * InputCheckEditText fields in all, filled from the shared HKBean. Pressing the set button runs
 * the inherited checkInputRight and, only if it passes, overwrites the twelve bean strings with
 * the parsed numbers. The shown code changes only that in-memory object.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.bean.HKBean;
import com.brivitra.app.customview.InputCheckEditText;
import com.brivitra.app.utils.Utils;

/**
 * Edits the HVRT and LVRT stage values held in the HKBean from BrivitraResposity.
 */
public class VoltRideThroughActivity extends BaseP2pActivity {
    /**
     * The digit matches the stage suffix of the HKBean field, and V and T match its _v_ and _t_
     * parts.
     */
    private InputCheckEditText mIc3gProtectV;
    private InputCheckEditText mIc3gProtectT;
    private InputCheckEditText mIc2gProtectV;
    private InputCheckEditText mIc2gProtectT;
    private InputCheckEditText mIc1gProtectV;
    private InputCheckEditText mIc1gProtectT;
    private InputCheckEditText mIc3qProtectV;
    private InputCheckEditText mIc3qProtectT;
    private InputCheckEditText mIc2qProtectV;
    private InputCheckEditText mIc2qProtectT;
    private InputCheckEditText mIc1qProtectV;
    private InputCheckEditText mIc1qProtectT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volt_ride_through_layout);
        initView();
    }

    private void initView() {
        // The fields are looked up through the inherited findInputCheck. They must all be assigned
        // before the setText calls below.
        mIc3gProtectV = findInputCheck(R.id.ic_3g_protect_v);
        mIc3gProtectT = findInputCheck(R.id.ic_3g_protect_t);
        mIc2gProtectV = findInputCheck(R.id.ic_2g_protect_v);
        mIc2gProtectT = findInputCheck(R.id.ic_2g_protect_t);
        mIc1gProtectV = findInputCheck(R.id.ic_1g_protect_v);
        mIc1gProtectT = findInputCheck(R.id.ic_1g_protect_t);
        mIc1qProtectV = findInputCheck(R.id.ic_1q_protect_v);
        mIc1qProtectT = findInputCheck(R.id.ic_1q_protect_t);
        mIc2qProtectV = findInputCheck(R.id.ic_2q_protect_v);
        mIc2qProtectT = findInputCheck(R.id.ic_2q_protect_t);
        mIc3qProtectV = findInputCheck(R.id.ic_3q_protect_v);
        mIc3qProtectT = findInputCheck(R.id.ic_3q_protect_t);
        // hkBean must already be loaded in BrivitraResposity, because it is dereferenced straight
        // away. The "g" fields show the HVRT_* values and the "q" fields show LVRT_*, stage for
        // stage.
        HKBean hkBean = BrivitraResposity.getInstance().hkBean;
        mIc3gProtectV.setText(hkBean.HVRT_v_3);
        mIc3gProtectT.setText(hkBean.HVRT_t_3);
        mIc2gProtectV.setText(hkBean.HVRT_v_2);
        mIc2gProtectT.setText(hkBean.HVRT_t_2);
        mIc1gProtectV.setText(hkBean.HVRT_v_1);
        mIc1gProtectT.setText(hkBean.HVRT_t_1);
        mIc3qProtectV.setText(hkBean.LVRT_v_3);
        mIc3qProtectT.setText(hkBean.LVRT_t_3);
        mIc2qProtectV.setText(hkBean.LVRT_v_2);
        mIc2qProtectT.setText(hkBean.LVRT_t_2);
        mIc1qProtectV.setText(hkBean.LVRT_v_1);
        mIc1qProtectT.setText(hkBean.LVRT_t_1);
        findViewById(R.id.set).setOnClickListener(v -> {
                    // When the check fails the handler returns before writing anything, so the
                    // bean keeps either all of its old values or all of the new ones.
                    if (!checkInputRight())
                        return;

                    // Each value is stored as the text of the parsed double. An entry of 230 is
                    // written back as "230.0", even when the bean previously held "230".
                    hkBean.HVRT_v_3 = String.valueOf(mIc3gProtectV.getDouble());
                    hkBean.HVRT_t_3 = String.valueOf(mIc3gProtectT.getDouble());
                    hkBean.HVRT_v_2 = String.valueOf(mIc2gProtectV.getDouble());
                    hkBean.HVRT_t_2 = String.valueOf(mIc2gProtectT.getDouble());
                    hkBean.HVRT_v_1 = String.valueOf(mIc1gProtectV.getDouble());
                    hkBean.HVRT_t_1 = String.valueOf(mIc1gProtectT.getDouble());
                    hkBean.LVRT_v_3 = String.valueOf(mIc3qProtectV.getDouble());
                    hkBean.LVRT_t_3 = String.valueOf(mIc3qProtectT.getDouble());
                    hkBean.LVRT_v_2 = String.valueOf(mIc2qProtectV.getDouble());
                    hkBean.LVRT_t_2 = String.valueOf(mIc2qProtectT.getDouble());
                    hkBean.LVRT_v_1 = String.valueOf(mIc1qProtectV.getDouble());
                    hkBean.LVRT_t_1 = String.valueOf(mIc1qProtectT.getDouble());
                    // The success toast reflects only that the shared bean was updated here.
                    showShort(Utils.getString(R.string.setting_success));
                }
        );
    }
}
