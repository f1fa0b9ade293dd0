/*
 * Formats numbers as strings with exactly two decimal places, and can also scale power and energy
 * values by steps of 1000 and append a unit label read through Utils.getString. The three scaling
 * methods share one loop and differ only in which unit table they index, while the plain toFormat
 * variants do no scaling at all.
 */
package com.brivitra.app.utils;

import com.brivitra.app.R;

import java.text.DecimalFormat;

public class ElectricPowerFormat {
    /**
     * Labels begin at watts; the index is the number of times the value was divided by 1000.
     */
    private static final int[] electricPowers2 = new int[]{com.brivitra.app.R.string.w, com.brivitra.app.R.string.kw, com.brivitra.app.R.string.mw, com.brivitra.app.R.string.gw, com.brivitra.app.R.string.tw};

    /**
     * Same steps but starting at kilowatts, so toFormatKW treats its input as already in kW.
     */
    private static final int[] electricPowers = new int[]{com.brivitra.app.R.string.kw, com.brivitra.app.R.string.mw, com.brivitra.app.R.string.gw, com.brivitra.app.R.string.tw, com.brivitra.app.R.string.pw};

    private static final int[] electricEnergys = new int[]{R.string.KWh, R.string.MWh, R.string.GWh, R.string.TWh, R.string.PWh};

    public static String toFormatKWH(double num) {
        String temp;
        int i = 0;
        // The loop divides only while the value exceeds 1000, so exactly 1000 stays unscaled; e.g.
        // 2500000 becomes 2500, then 2.5, so i=2 and the result is "2.50" followed by the third
        // label.
        while (num > 1000) {
            i++;
            num = num / 1000;
        }

        // The pattern always prints two decimals and at least one integer digit, with no grouping,
        // e.g. 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        temp = decimalFormat.format(num) + " " + Utils.getString(electricEnergys[i]);
        return temp;
    }

    public static String toFormatKW(double num) {
        String temp;
        int i = 0;
        while (num > 1000) {
            i++;
            num = num / 1000;
        }
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        temp = decimalFormat.format(num) + " " + Utils.getString(electricPowers[i]);
        return temp;
    }

    public static String toFormatPower(double num) {
        String temp;
        int i = 0;
        while (num > 1000) {
            i++;
            num = num / 1000;
        }
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        temp = decimalFormat.format(num) + " " + Utils.getString(electricPowers2[i]);
        return temp;

    }

    public static String toFormat(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String p = decimalFormat.format(num);
        return p;
    }

    public static String toFormat2(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String p = decimalFormat.format(num);
        return p;
    }

    public static String toFormat3(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String p = decimalFormat.format(num);
        return p;
    }

    /**
     * Scales only once: 2500 gives "2.50k", while 1000 stays "1000.00".
     */
    public static String toMoney(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        if (num > 1000) {
            return decimalFormat.format(num / 1000) + "k";
        } else {
            return decimalFormat.format(num);
        }
    }
}
