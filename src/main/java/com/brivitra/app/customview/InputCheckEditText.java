/*
 * Compound numeric input made of a text field, a unit label and a "(min-max)" range label, all
 * styled from XML attributes read in the constructor. setValue fills the field with a hex string
 * divided by a scale, or switches to a disabled "NA" state when the string is "ffff"; setEditable
 * toggles that same state directly. checkInput validates the current text against the stored range
 * strings. It then swaps the field background between normal and error drawables, choosing the
 * white or default variant by the inputWhiteBack flag. getText and getDouble read the value back,
 * and the disabled state short-circuits both the check and the parsing.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.modbus.protocol.ByteUtil;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;

/**
 * 带有范围限定的输入控件，使用的背景与文字颜色等
 */
public class InputCheckEditText extends LinearLayout {
    private EditText etInput;
    private TextView tvUnit;
    private TextView tvRange;
    /**
     * False marks the "NA" state: checkInput then always passes, and getDouble returns the
     * 65535-based value instead of parsing the field.
     */
    private boolean editable = true;
    private Context mContext;
    private String inputText;
    private String inputUnit;
    //输入框宽度模式
    private int inputMode;
    /**
     * The range bounds are kept as strings and parsed with Float.valueOf only in checkInput. When
     * an attribute is absent the bound is null, which the range label prints as "null" and which
     * makes every check fail.
     */
    private String inputRangeMin;
    private String inputRangeMax;
    private int inputColor;
    private float inputSize;
    //是否白色背景
    private boolean isWhiteBack;
    /**
     * The scale is stored only by setValue in its "ffff" branch. getDouble divides 65535 by it, or
     * returns 65535 unscaled while it is still 0.
     */
    private double precision;


    public InputCheckEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.InputCheckEditText);
         inputColor = a.getColor(R.styleable.InputCheckEditText_inputColor, Color.GRAY);

        // getDimension returns pixels, so the fallback of 15 means 15 px, and the sizes below are
        // applied with COMPLEX_UNIT_PX to match.
        inputSize = a
                .getDimension(
                        R.styleable.InputCheckEditText_inputSize, 15);

        inputText = a.getString(R.styleable.InputCheckEditText_inputText);
        inputUnit = a.getString(R.styleable.InputCheckEditText_inputUnit);
        inputRangeMin= a.getString(R.styleable.InputCheckEditText_inputRangeMin);
        inputRangeMax = a.getString(R.styleable.InputCheckEditText_inputRangeMax);
        isWhiteBack = a.getBoolean(R.styleable.InputCheckEditText_inputWhiteBack, false);
        inputMode = a.getInt(R.styleable.InputCheckEditText_inputMode, 1);
        if (null != a) {
            a.recycle();
            LayoutInflater.from(mContext).inflate(R.layout.view_input_check_layout, this);
            //初始化布局
            etInput = findViewById(R.id.et_num);
            tvUnit = findViewById(R.id.tv_unit);
            tvRange = findViewById(R.id.tv_range);

            etInput.setText(inputText);
            etInput.setTextColor(inputColor);
            etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputSize);
            // inputMode 2 gives a 50 dp field and 3 gives a 100 dp field; 1 (the default) or any
            // other value gives 80 dp.
            if(inputMode==2){
                etInput.setWidth(Utils.dip2px(50));
            }else if(inputMode==3){
                etInput.setWidth(Utils.dip2px(100));
            }else{
                etInput.setWidth(Utils.dip2px(80));
            }

            if (isWhiteBack) {
                etInput.setBackground(mContext.getResources().getDrawable(R.drawable.input_check_white_common_bg));
            } else {
                etInput.setBackground(mContext.getResources().getDrawable(R.drawable.input_check_common_bg));
            }
            tvUnit.setText(inputUnit);
            tvUnit.setTextColor(inputColor);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX,inputSize);

            // With min "0" and max "100" the label reads "(0-100)".
            tvRange.setText("(" + inputRangeMin + "-" + inputRangeMax + ")");
            tvRange.setTextColor(inputColor);
            tvRange.setTextSize(TypedValue.COMPLEX_UNIT_PX,inputSize);

        }
        onFinishInflate();
    }


    public void setText(String text) {
        etInput.setText(text);
    }

    /**
     * The comparison ignores case, so "FFFF" also disables the field. Any other value re-enables
     * it and shows the ByteUtil.hexStr2Int result divided by value1, converted to a string.
     */
    public void setValue(String value,double value1) {
        if(value.length()==4&&"ffff".equalsIgnoreCase(value)){
            editable = false;
            this.precision = value1;
            etInput.setEnabled(false);
            setText("NA");
        }else{
            editable=true;
            etInput.setEnabled(true);
            setText(String.valueOf(ByteUtil.hexStr2Int(value)/value1));
        }

    }

    public String getText() {
        // When StringUtils.isEmpty reports the trimmed text as empty, "0" is returned, so
        // getDouble gives 0.0 for a blank field; non-numeric text still makes Double.parseDouble
        // throw NumberFormatException.
        if (StringUtils.isEmpty(etInput.getText().toString().trim())) return "0";
        return etInput.getText().toString().trim();
    }

    public double getDouble() {
        if(!editable){
            // With a stored precision of 10 this returns 6553.5.
            return precision == 0 ? 65535 : 65535/precision;
        }
        return Double.parseDouble(getText());
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    /**
     * This reads the raw trimmed text rather than getText, so an empty field fails the check even
     * though getText would report "0".
     */
    public boolean checkInput() {
        if(!editable)return true;
        boolean result = true;
        String inputString = etInput.getText().toString().trim();

        try {
            //对比最小值
            float minValue = Float.valueOf(inputRangeMin);
            //对比最大值
            float maxValue = Float.valueOf(inputRangeMax);
            float numValue = Float.valueOf(inputString);

            // The bounds are inclusive: with range 0-100, 100 passes while 100.5 and -1 fail.
            if (numValue < minValue || numValue > maxValue) {
                result = false;
            }
        } catch (Exception ex) {
            // Non-numeric input, empty text and a null range string all land here and count as
            // invalid.
            result = false;
        }

        // The normal background is restored on success, so an earlier error highlight clears once
        // the value is corrected.
        if (result) {
            if (isWhiteBack) {
                etInput.setBackground(mContext.getResources().getDrawable(R.drawable.input_check_white_common_bg));
            } else {
                etInput.setBackground(mContext.getResources().getDrawable(R.drawable.input_check_common_bg));
            }
            return true;
        } else {
            if (isWhiteBack) {
                etInput.setBackground(mContext.getResources().getDrawable(R.drawable.input_check_white_error_bg));
            } else {
                etInput.setBackground(mContext.getResources().getDrawable(R.drawable.input_check_error_bg));
            }
            return false;
        }
    }

    /**
     * Only the label is refreshed here; the next checkInput call picks up the new bound.
     */
    public void setInputRangeMin(String inputRangeMin) {
        this.inputRangeMin = inputRangeMin;
        tvRange.setText("("+ inputRangeMin +"-"+ inputRangeMax +")");
    }

    public void setInputRangeMax(String inputRangeMax) {
        this.inputRangeMax = inputRangeMax;
        tvRange.setText("("+inputRangeMin+"-"+inputRangeMax+")");
    }

    /**
     * Shows "NA" when disabling and clears the text when enabling.
     */
    public void setEditable(boolean flag) {
        // Unlike setValue, this leaves precision unchanged, so getDouble keeps using whatever
        // scale was last stored.
        editable = flag;
        etInput.setEnabled(flag);
        etInput.setText(flag ? "" : "NA");
    }

    public boolean getEditable(){
        return editable;
    }


}
