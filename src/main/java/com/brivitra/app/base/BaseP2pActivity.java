/*
 * Subclasses obtain their range-checked inputs through findInputCheck, which records each one, so
 * checkInputRight can validate all of them before parameters are written.
 */
package com.brivitra.app.base;

import com.brivitra.app.R;
import com.brivitra.app.customview.InputCheckEditText;
import com.brivitra.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地（直连监控器）参数设置页面的基类：记录页面上的输入框，提交前统一校验范围。
 */
public class BaseP2pActivity extends BaseActivity {

    private final List<InputCheckEditText> inputChecks = new ArrayList<>();
    /**
     * 待写入的参数，每行 {数值, 寄存器个数, 倍率}，交给 ByteUtil.commitBytes
     */
    protected double[][] dataArray;

    protected InputCheckEditText findInputCheck(int id) {
        InputCheckEditText input = findViewById(id);
        inputChecks.add(input);
        return input;
    }

    /**
     * 校验所有输入框，有一个超出范围即提示并返回 false
     */
    protected boolean checkInputRight() {
        boolean right = true;
        for (InputCheckEditText input : inputChecks) {
            // Uses &= instead of stopping at the first failure, so checkInput runs on every
            // registered field even after one fails, and a single prompt is shown.
            right &= input.checkInput();
        }
        if (!right) {
            showShort(Utils.getString(R.string.input_out_of_range));
        }
        return right;
    }
}
