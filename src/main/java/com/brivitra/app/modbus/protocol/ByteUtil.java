/*
 * Static helpers that convert between byte arrays, hex text, ASCII text and numbers for the Modbus
 * layer. Hex output is lowercase and padded only to the requested minimum width. hexStr2Int,
 * hexStr2Long and hexS162Int report unreadable input with sentinel return values instead of
 * exceptions. int2bytes and commitBytes pack values big-endian into two- or four-byte slots, while
 * the byteArrayToInt methods read little-endian.
 */
package com.brivitra.app.modbus.protocol;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * 字节处理工具类
 */
public class ByteUtil {

    /**
     * 将byte[] 数组转化为16进制表示的String字符串
     */
    public static String BytestoHexString1(byte[] ints) {
        // Appends two hex digits per byte, so {0x01, (byte)0xAB} gives "01ab" and an empty array
        // gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ints.length; i++) {
            sb.append(BytetoHexString1(ints[i]));
        }
        return sb.toString();
    }

    /**
     * 将单个的byte类型的数据转化为16进制表示的String字符串
     */
    public static String BytetoHexString1(byte b) {
        // Masking with 0xff maps a negative byte into 0..255, so (byte)-1 becomes "ff" rather than
        // "ffffffff".
        int intTmp = b & 0xff;
        String strTmp = Integer.toHexString(intTmp);
        // Pads single digits so each byte takes two chars: 0x0A yields "a", which becomes "0a".
        if (strTmp.length() == 1) {
            strTmp = "0" + strTmp;
        }
        return strTmp;
    }

    /**
     * 将16进制字符转换为byte[]后生成新的String.
     */
    public static String hexStr2Str(String hexStr) {
        // Uppercased so a-f are found; any other char gives indexOf -1. An odd trailing
        // char is ignored.
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toUpperCase().toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;

        for (int i = 0; i < bytes.length; i++) {
            n = str.indexOf(hexs[2 * i]) * 16;
            n += str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        try {
            // Decodes the bytes as UTF-8, so "4869" gives "Hi"; the "" fallback is reached only if
            // the charset is reported unsupported.
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns -1 for any text Integer.parseInt cannot read as hex, null included.
     */
    public static int hexStr2Int(String str) {
        int i = -1;
        try {
            i = Integer.parseInt(str, 16);
        } catch (NumberFormatException e) {
        }
        return i;
    }


    /**
     * int值转hex字符串   8位 两个字节
     *
     * @param num 数值
     */
    public static String numToHex8(int num) {
        // %02x sets only a minimum width: 5 gives "05", 300 gives "12c", and -1 prints its full
        // 32-bit form "ffffffff".
        return String.format("%02x", num);
    }

    /**
     * int值转hex字符串   16位 四个字节
     *
     * @param num 数值
     */
    public static String numToHex16(int num) {
        // Pads to four lowercase digits, so 258 gives "0102".
        return String.format("%04x", num);
    }

    /**
     * int值转hex字符串   32位 八个字节
     *
     * @param num 数值
     */
    public static String numToHex32(int num) {
        return String.format("%08x", num);
    }

    /**
     * long值转hex字符串,byte倍 这个针对2字节以上的系统,byte=1的时候,最多只能表示127..所以返回值最好自己做进制判断
     *
     * @param num   数值
     * @param byte_ 需要的字节数
     */
    public static String numToHex(long num, int byte_) {
        // A byte count below 1 returns the fixed text "FF" without formatting.
        if (byte_ < 1) {
            return "FF";
        }
        // Width is two digits per byte, so numToHex(255, 2) uses "%04x" and gives "00ff"; wider
        // values are not cut.
        String format = "%0" + (byte_ * 2) + "x";
        return String.format(format, num);
    }


    /**
     * hex16进制转long
     *
     * @param hexStr 待转换字符串
     */
    public static long hexStr2Long(String hexStr) {
        // -100 is returned for text Long.parseLong cannot read as hex.
        long i = -100;
        try {
            i = Long.parseLong(hexStr, 16);
        } catch (NumberFormatException e) {
        }
        return i;
    }


    /**
     * 16进制表示的字符串转换为字节数组
     *
     * @param hexStr 16   进制表示的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexStringToBytes(String hexStr) {
        hexStr = hexStr.toUpperCase();
        // An odd final char is dropped, so "1a2b" becomes {0x1A, 0x2B}.
        int length = hexStr.length() / 2;
        char[] hexChars = hexStr.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Shifts the high nibble left four bits and ORs in the low nibble: '2' and 'B' give
            // 0x20 | 0x0B = 0x2B.
            d[i] = (byte) (toByte(hexChars[pos]) << 4 | toByte(hexChars[pos + 1]));
        }
        return d;
    }


    private static int toByte(char c) {
        // The char's index in the digit string is its nibble value; callers uppercase first so
        // 'a'..'f' are found.
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }


    /**
     * 字节数组转整数
     *
     * @param b 字节数组
     * @return long 无符号int
     */
    public static long byteArrayToIntUnsigned(byte[] b) {
        long intNum = 0;
        for (int i = 0; i < b.length; i++) {
            // Little-endian: byte i is weighted by 256^i, so {0x01, 0x02} gives 0x0201 = 513, and
            // the long keeps a four-byte result non-negative.
            intNum += ((long) (b[i] & 0xFF)) << (8 * i);
        }
        return intNum;
    }

    /**
     * 字节数组转整数
     *
     * @param b 字节数组
     * @return int 有符号int
     */
    public static int byteArrayToIntSigned(byte[] b) {
        int intNum = 0;
        for (int i = 0; i < b.length; i++) {
            // Same little-endian sum in an int, so four 0xFF bytes give -1.
            intNum += (b[i] & 0xFF) << (8 * i);
        }
        return intNum;
    }

    /**
     * ascii to 字符串
     */
    public static String AsciiStringToString(String hexStr) {
        int length = hexStr.length() / 2;
        String string = "";
        for (int i = 0; i < length; i++) {
            // Reads each two-char pair as hex and casts it to a char, so "4142" gives "AB".
            int data = ByteUtil.hexStringToAlgorism(hexStr.substring(i * 2, i * 2 + 2));
            string += String.valueOf((char) (data));
        }
        return string;
    }

    /**
     * ascii to 字符
     */
    public static String AsciiToString(int data) {
        return Character.toString((char) data);
    }

    /*
     * Convert a hex string to its decimal int value
     */
    public static int hexStringToAlgorism(String hex) {

        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;
        // Walks from the last char, which gets weight 16^0: "1F" adds 15*1, then 1*16, for 31.
        for (int i = max; i > 0; i--) {
            char c = hex.charAt(i - 1);
            int algorism = 0;
            if (c >= '0' && c <= '9') {
                algorism = c - '0';
            } else {
                // Subtracting 55 maps 'A'..'F' to 10..15.
                algorism = c - 55;
            }
            // The compound assignment casts the double sum back to int at each step.
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

    /**
     * Unlike AsciiStringToString, this parses each pair as decimal, so "6566" gives "AB" and a
     * pair such as "4A" throws NumberFormatException.
     */
    public static String ASCIIToConvert(String str) {
        StringBuffer ret = new StringBuffer();
        int length = str.length() / 2;
        String s[] = new String[length];
        for (int i = 0; i < length; i++) {
            s[i] = str.substring(i * 2, i * 2 + 2);
        }

        for (int i = 0; i < length; i++) {
            ret.append((char) Integer.parseInt(s[i]));
        }
        return ret.toString();
    }

    /*****************************************
     * 数值转换，将命令对应的数字数据转换为两个字节的数据
     *
     * @param array  存放数据的数组
     * @param lenght 获取数组的长度
     *****************************************/
    public static byte[] int2bytes(int[] array, int[] lenght) {
        int len = 0;
        for (int i = 0; i < lenght.length; i++) len += lenght[i];
        // Sizes the output at two bytes per unit of lenght, so an entry of 1 gets two bytes and an
        // entry of 2 gets four.
        byte[] newarray = new byte[len * 2];
        int j = 0, i = 0;
        while (i < lenght.length) {

            // Packs big-endian: 300 with length 1 gives 0x01, 0x2C; any length other than 1 writes
            // four bytes, high byte first.
            if (lenght[i] == 1) {
                newarray[j++] = (byte) (array[i] >> 8);
                newarray[j++] = (byte) (array[i]);
                i++;
            } else {
                newarray[j++] = (byte) (array[i] >> 24);
                newarray[j++] = (byte) (array[i] >> 16);
                newarray[j++] = (byte) (array[i] >> 8);
                newarray[j++] = (byte) (array[i]);
                i++;
            }
        }
        return newarray;
    }

    /**
     * Reads each row as [value, slot size, multiplier], multiplies value by multiplier, truncates
     * the product to int and packs it big-endian.
     */
    public static byte[] commitBytes(double[][] commits) {
        int len = 0;
        for (int i = 0; i < commits.length; i++) len += commits[i][1];
        byte[] newarray = new byte[len * 2];
        int j = 0;
        for (int i = 0; i < commits.length; i++) {
            // Row {12.5, 1, 10} gives 125, written as 0x00, 0x7D.
            int a = multiplyDouble(commits[i][0], commits[i][2]);
            if(commits[i][1] == 1) {
                newarray[j++] = (byte) (a >> 8);
                newarray[j++] = (byte) (a);
            } else {
                newarray[j++] = (byte) (a >> 24);
                newarray[j++] = (byte) (a >> 16);
                newarray[j++] = (byte) (a >> 8);
                newarray[j++] = (byte) (a);
            }
        }
        return newarray;
    }

    /**
     * 茫茫多个参数,乘法乘到后面不准确的时候用BigDecimal来做乘法
     *
     * @param d1 乘数
     * @param d2 乘数
     * @return 结果
     */
    public static int multiplyDouble(double d1, double d2) {
        // Double.toString gives the shortest decimal form, so 0.29 * 100 is exactly 29, where
        // plain double math gives 28.999999999999996 and truncates to 28; intValue drops any
        // fraction toward zero.
        final BigDecimal b1 = new BigDecimal(Double.toString(d1));
        final BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).intValue();
    }

    public static int hexS162Int(String str) {
        int i = -1;
        try {
            i = Integer.parseInt(str, 16);
            // Reads the value as 16-bit two's complement: "FFFE" parses to 65534, bit 15 is set,
            // and 65534 - 65536 gives -2.
            if ((i & 0x8000) > 0) {
                i = i - 0x10000;
            }
        } catch (NumberFormatException e) {
        }
        return i;
    }
}
