/*
 * Lets the user set a target number between 0 and the "maxpower" intent extra, pick a meter type,
 * and return both to the caller. The edit field, the semicircle slider and the plus/minus buttons
 * all work through the edit field's text. The buttons and the slider write the text, and the text
 * watcher clamps it, moves the slider and recomputes the percentage shown through the bound rate
 * field. The meter type comes back from SelectMeterTypeActivity in onActivityResult. confirm will
 * not continue until a type is chosen, then waits for VerifyCheck before packing the settings as
 * JSON into the result Intent.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.customview.SemicircleSelectView;
import com.brivitra.app.databinding.ActivityZeroExportLayoutBinding;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.VerifyCheck;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;

public class ZeroExportSettingActivity extends BaseActivity {

    private ActivityZeroExportLayoutBinding binding;
    private  VerifyCheck verifyCheck;
    /**
     * Request code used to start the meter type picker and to recognise its reply in
     * onActivityResult.
     */
    public final static int METER_TYPE= 1;
    /**
     * Shown through data binding, since the layout gets this activity as its zeroExport variable;
     * replaced by the picker's typeName when it returns.
     */
    public ObservableField<String> typeName=new ObservableField<>(Utils.getString(R.string.choose_am));
    /**
     * -1 means no meter type has been chosen yet, and confirm checks for it.
     */
    private int typeCode=-1;
    /**
     * The share of maxpower that the current number represents, as a percentage with one decimal
     * place.
     */
    public ObservableField<String> rate=new ObservableField<>("0.0");
    /**
     * Upper limit for the number, read from the "maxpower" extra; it is 0 when the extra is
     * absent, which clamps every entry to 0.
     */
    private int maxpower;
    /**
     * Amount that plus and minus add or remove on each tap.
     */
    private int stepLength=100;

    private DecimalFormat df=new DecimalFormat("0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this, R.layout.activity_zero_export_layout);
        binding.setZeroExport(this);
        // Must be read before initView, which passes it to the slider as its maximum.
        maxpower=getIntent().getIntExtra("maxpower",0);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_titlebar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.tv_title)).setText(Utils.getString(R.string.zero_export_setting));
        binding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Setting the text here re-enters this watcher with the clamped value. That value
                // lands in the in-range branch, so the recursion ends after one extra pass.
                if(getNum()>maxpower){
                    binding.etNum.setText(String.valueOf(maxpower));
                    binding.ssvSelect.setValue(maxpower);
                }else if(getNum()<0){
                    binding.etNum.setText("0");
                    binding.ssvSelect.setValue(0);
                }
                else {
                    binding.ssvSelect.setValue(getNum());
                }

                // Example: maxpower 5000 and text 1250 give 1250 / 5000 * 100 = 25.0. The guard
                // avoids dividing by zero when no limit was passed.
                if(maxpower>0){
                    rate.set(df.format((float) getNum() /(float)maxpower*100f));
                }else {
                    rate.set("0.0");
                }
            }
        });
        binding.ssvSelect.setOnProgressChangeListener(new SemicircleSelectView.onProgressChangerListener() {
            @Override
            public void onProgressChange(int cur) {
                // Writing the text triggers the watcher above, which sets the slider back to the
                // same value and updates the rate.
                binding.etNum.setText(String.valueOf(cur));
            }
        });

        binding.ssvSelect.setMaxValue(maxpower);

        // The cursor stays hidden until the field is first tapped.
        binding.etNum.setCursorVisible(false);
        binding.etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etNum.setCursorVisible(true);
            }
        });

        binding.tbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setEditable(isChecked);
            }
        });

         verifyCheck = new VerifyCheck(this);
        // Controls start enabled. The switch listener fires only on later changes, so after that
        // the controls follow the switch state.
        setEditable(true);
    }

    /**
     * Turns all four number inputs on or off together, and swaps the plus and minus icons to their
     * grey variants when off.
     */
    private void setEditable(boolean b) {
        binding.ivMinus.setEnabled(b);
        binding.ivPlus.setEnabled(b);
        binding.etNum.setEnabled(b);
        binding.ssvSelect.setEditable(b);
        binding.ivMinus.setImageDrawable(Utils.getDrawalbe(b?R.mipmap.minus:R.mipmap.minus_grey));
        binding.ivPlus.setImageDrawable(Utils.getDrawalbe(b?R.mipmap.plus:R.mipmap.plus_grey));
    }

    /**
     * Clamps to the slider's maximum: with step 100, text 4950 and maximum 5000, the field becomes
     * 5000 rather than 5050.
     */
    public void plus(){
        if((getNum()+stepLength)>binding.ssvSelect.getMaxNum()){
            binding.etNum.setText(String.valueOf(binding.ssvSelect.getMaxNum()));
        }else {
            binding.etNum.setText(String.valueOf(getNum()+stepLength));
        }
    }

    /**
     * Clamps at zero, so text 50 becomes 0 rather than -50.
     */
    public void minus(){
        if((getNum()-stepLength)<0){
            binding.etNum.setText("0");
        }else {
            binding.etNum.setText(String.valueOf(getNum()-stepLength));
        }
    }

    /**
     * Empty or whitespace-only text counts as 0; otherwise the trimmed text must parse as an int.
     */
    private int getNum(){
        return StringUtils.isEmpty(binding.etNum.getText().toString().trim())?0:Integer.valueOf(binding.etNum.getText().toString().trim());
    }

    public void selectType(){
        Intent intent=new Intent(this,SelectMeterTypeActivity.class);
        startActivityForResult(intent,METER_TYPE);
    }

    /**
     * Stops with a message until a meter type is picked. The settings are read inside the
     * verification callback, so they reflect the field when verification finishes, not when
     * confirm was tapped.
     */
    public void confirm(){
        if(typeCode==-1){
            showShort(Utils.getString(R.string.please_choose_meter_type));
            return;
        }
        verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
            @Override
            public void onVerify(String verify) {
                int num=StringUtils.isEmpty(binding.etNum.getText().toString().trim())?0:Integer.valueOf(binding.etNum.getText().toString().trim());
                JSONObject object=new JSONObject();
                // Both "enb" and "regulate" follow the switch as 1 or 0; "mod" is the meter type
                // code and "target" is the typed number.
                object.put("enb",binding.tbSwitch.isChecked()?1:0);
                object.put("mod",typeCode);
                object.put("target",num);
                object.put("regulate",binding.tbSwitch.isChecked()?1:0);

                Intent intent=new Intent();
                intent.putExtra("meterValue",object.toJSONString());
                intent.putExtra("verify",verify);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the meter type request updates the choice; a cancelled picker
        // leaves the previous type in place.
        if (resultCode == RESULT_OK && requestCode == METER_TYPE) {
            typeCode=data.getIntExtra("typeCode",-1);
            typeName.set(data.getStringExtra("typeName"));
        }
    }
}
