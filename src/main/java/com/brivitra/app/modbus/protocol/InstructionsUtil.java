/*
 * Builds Modbus RTU frames as byte arrays or hex strings, and reads register values back out of
 * reply frames. Every builder ends in addCRC, which runs getCRC over the frame body and appends
 * the checksum. The hex-string builders convert through ByteUtil, and hex2U16 relies on
 * ParsingUtil.getData to cut the data field out of a reply.
 */
package com.brivitra.app.modbus.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成Modbus RTU指令
 * 帧格式: 从机地址、功能码、数据、CRC16(低字节在前)
 */
public class InstructionsUtil {

    /**
     * 读(功能码3/4)或写单个寄存器(功能码6)
     * 地址、寄存器起始地址、数量(功能码6时为写入值)各占两个字节，高字节在前
     *
     * @param function 功能码
     * @param inverter 逆变器地址(十进制字符串)
     * @param address  寄存器起始地址(从0开始)
     * @param value    寄存器数量或写入值
     */
    public static byte[] buildString(byte function, String inverter, int address, int value) {
        // Each cast to byte keeps only the low 8 bits, so address 258 (0x0102) is written as 0x01
        // and then 0x02.
        byte[] frame = new byte[]{(byte) Integer.parseInt(inverter), function,
                (byte) (address >> 8), (byte) address, (byte) (value >> 8), (byte) value};
        return addCRC(frame);
    }

    /**
     * 写多个寄存器(功能码16)，返回16进制字符串
     *
     * @param inverter 逆变器地址(十进制字符串)
     * @param address  寄存器起始地址(从0开始)
     * @param data     写入的数据，每个寄存器两个字节
     */
    public static String buildWriteAll(String inverter, int address, byte[] data) {
        // The register count is data.length / 2 and the byte-count field is data.length, so 4 data
        // bytes give a count of 2 and a byte count of 4.
        String head = ByteUtil.numToHex8(Integer.parseInt(inverter)) + "10"
                + ByteUtil.numToHex16(address) + ByteUtil.numToHex16(data.length / 2)
                + ByteUtil.numToHex8(data.length) + ByteUtil.BytestoHexString1(data);
        return buildWriteLine(head);
    }

    /**
     * 给一条16进制指令(不含CRC)加上CRC，返回16进制字符串
     */
    public static String buildWriteLine(String hexCommand) {
        return ByteUtil.BytestoHexString1(addCRC(ByteUtil.hexStringToBytes(hexCommand)));
    }

    /**
     * CRC-16/MODBUS(初值0xFFFF，多项式0xA001)
     * 对带CRC的整帧计算时结果为0
     */
    public static int getCRC(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            // Masking with 0xFF reads the signed byte as 0..255, so a negative byte does not
            // spread sign bits into the upper half of crc.
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return crc;
    }

    /**
     * 读指令的回复帧中的数据，每4个16进制字符为一个无符号16位值
     * 回复帧: 地址、功能码、字节数、数据、CRC
     */
    public static List<Integer> hex2U16(String frame) {
        List<Integer> list = new ArrayList<>();
        String data = ParsingUtil.getData(frame);
        // The bound i + 4 <= length skips a trailing group shorter than four characters instead of
        // throwing.
        for (int i = 0; i + 4 <= data.length(); i += 4) {
            list.add(Integer.parseInt(data.substring(i, i + 4), 16));
        }
        return list;
    }

    private static byte[] addCRC(byte[] command) {
        int crc = getCRC(command);
        byte[] frame = new byte[command.length + 2];
        System.arraycopy(command, 0, frame, 0, command.length);
        // With the low byte first, a crc of 0x1234 is appended as 0x34 and then 0x12.
        frame[command.length] = (byte) crc;
        frame[command.length + 1] = (byte) (crc >> 8);
        return frame;
    }
}
