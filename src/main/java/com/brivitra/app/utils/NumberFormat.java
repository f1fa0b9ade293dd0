/*
 * Formats numbers for display: rounding to two decimals as a double, compact text that drops the
 * decimals of whole values, fixed one- and two-decimal text, and zero-padded integers.
 */
package com.brivitra.app.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字显示格式（原 modbus.util.NumberFormat 移到此处）。
 */
public class NumberFormat {

  //精确到两位小数
  public static double retained2(double d) {
    // The "#####0.00" pattern keeps at least one integer digit and exactly two decimals, so 0.125
    // becomes "0.12".
    DecimalFormat format = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    String temp = format.format(d);
    // Locale.ROOT symbols give ASCII digits and a '.' decimal mark, so Double.valueOf can parse.
    // Rounding is half-even.
    temp = temp.replaceAll(",", ".");
    double money = Double.valueOf(temp);
    return money;
  }

  /**
   * 智能处理double显示，有效值显示
   */
  public static String getDoubleString(double d) {
    int i = (int) d;
    // Prints the integer alone when the value times 1000, truncated, equals the integer part times
    // 1000: 5.0004 gives n 5000 and "5", while 5.25 gives "5.25".
    int n = (int) (d * 1000);
    if (i * 1000 == n) {
      return String.valueOf(i);
    }
    // No symbols are passed, so the decimal separator follows the default locale, unlike in
    // retained2S.
    DecimalFormat format = new DecimalFormat("#####0.00");
    return format.format(d);
  }

  //精确到两位小数的字符串，小数点始终为 '.'，与手机语言无关，如 3 -> "3.00"
  public static String retained2S(double d) {
    return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(d);
  }

  //精确到一位小数的字符串，如 12.34 -> "12.3"
  public static String retained1S(double d) {
    return new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(d);
  }

  public static String numFill0(long num){
    // Locale.US keeps the digits ASCII; 7 gives "07" and 123 stays "123".
    return String.format(Locale.US ,"%02d", num);
  }


}
