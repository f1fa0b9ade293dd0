/*
 * Converts between byte arrays, hex strings and numbers; each parser returns a fixed value (-1, or
 * -100 for long) when the input is not valid hex.
 */
package com.brivitra.app.dianduidian;

import java.io.UnsupportedEncodingException;

public class ByteUtil {
    // 数组字节转16进制
    public static String BytestoHexString1(byte[] b) {
        // Each byte becomes exactly two lowercase hex digits, e.g. {0x0A, -1} gives "0aff"; an
        // empty array gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            result.append(BytetoHexString1(b[i]));
        }
        return result.toString();
    }


    // 字节转16进制
    public static String BytetoHexString1(byte b) {
        // Masking with 0xFF maps negative bytes to 0..255, e.g. -1 becomes 255, which prints as
        // "ff".
        String result = Integer.toHexString(b & 0xFF);
        if (result.length() == 1) {
            result = '0' + result;
        }
        return result;
    }


    //十六进制转字符串(UTF-8)
    public static String hexStr2Str(String hexStr) {
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toUpperCase().toCharArray();
        // Two hex characters make one byte, so a trailing odd character is dropped; e.g. "414"
        // decodes like "41", which gives "A".
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            // A character outside 0-9/A-F makes indexOf return -1, which enters the sum as -1;
            // e.g. "4G" gives 4*16 - 1 = 63.
            n = str.indexOf(hexs[2 * i]) * 16 + str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        String result = "";
        try {
            result = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    //十六进制转十进制
    public static int hexStr2Int(String number) {
        // -1 is returned for null or unparsable input, the same value a caller could get from
        // nothing else here, since parsing gives no negatives without a sign.
        int num = -1;
        try {
            num = Integer.parseInt(number, 16);
        } catch (NumberFormatException e) {
        }
        return num;
    }

    public static int hexS162Int(String value) {
        int n = -1;
        try {
            n = Integer.parseInt(value, 16);
            // Reads the value as a 16-bit two's complement number: "FFFF" is 65535, bit 0x8000 is
            // set, so it becomes 65535 - 65536 = -1; "7FFF" stays 32767.
            if ((n & 0x8000) > 0) {
                n = n - (1 << 16);
            }
        } catch (NumberFormatException e) {
        }
        return n;
    }

    public static long hexStr2Long(String value) {
        // -100 marks failure for null or unparsable input.
        long tmp = -100;
        try {
            tmp = Long.parseLong(value, 16);
        } catch (NumberFormatException e) {
        }
        return tmp;
    }
}
