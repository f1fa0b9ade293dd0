/*
 * Reads fields from a Modbus reply held as hex text, two chars per byte: the byte-count field, the
 * data between the header and the CRC, and CRC validity through InstructionsUtil.getCRC.
 */
package com.brivitra.app.modbus.protocol;

/**
 * 解析Modbus
 */


public class ParsingUtil {

    /**
     * 拿到返回的数据(不包含CRC校验)
     */
    public static String getData(String str) {
        if (str != null) {
            // Skips six chars (three bytes) and drops the last four (two CRC bytes), so a 14-char
            // frame returns chars 6 to 9.
            String subStr = str.substring(6, str.length() - 4);
            return subStr;
        }
        return "ERROR";
    }

    /**
     * 判断CRC16是否校验成功
     */
    public static boolean checkCRC16(String hexCommand) {
        // Runs the CRC over the whole frame, its own CRC bytes included, and accepts only a zero
        // result.
        if (InstructionsUtil.getCRC(ByteUtil.hexStringToBytes(hexCommand)) == 0) {
            return true;
        }
        return false;
    }

    public static int getDataLength(String hexCommand) {
        int dataLength = 0;
        try {
            if (hexCommand != null) {
                // Reads the third byte, so "010304..." gives 4; null yields 0 and non-hex text
                // yields -1.
                dataLength = Integer.parseInt(hexCommand.substring(4, 6), 16);
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return dataLength;
    }

}
