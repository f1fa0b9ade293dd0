/*
 * Checks the Modbus RTU frames InstructionsUtil builds, and how reply data is read back. A CRC
 * over a whole frame, CRC included, comes to 0, so getCRC of 0 confirms the appended CRC.
 */
package com.brivitra.app.modbus.protocol;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The Modbus RTU frames sent to the monitor's fdbg.cgi: function code, big-endian fields, CRC low byte first. */
public class InstructionsUtilTest {

    @Test
    public void readFrameCarriesTheModbusCrc() {
        // Slave "1", function 3, start 0 and count 10 give 01 03 0000 000a, then the CRC c5cd.
        byte[] frame = InstructionsUtil.buildString((byte) 3, "1", 0, 10);
        assertEquals("01030000000ac5cd", ByteUtil.BytestoHexString1(frame));
        assertEquals(0, InstructionsUtil.getCRC(frame));
    }

    @Test
    public void writeAllFrameCountsRegistersAndBytes() {
        // Function 0x10 writes four bytes, that is two registers, so the header reads 0002 for the
        // registers and 04 for the bytes.
        String frame = InstructionsUtil.buildWriteAll("2", 0x1234, new byte[]{0x00, (byte) 0xeb, 0x01, 0x02});
        // The method returns a hex string, whose last four characters are the CRC and are checked
        // by getCRC instead.
        assertEquals("02101234000204" + "00eb0102", frame.substring(0, frame.length() - 4));
        assertEquals(0, InstructionsUtil.getCRC(ByteUtil.hexStringToBytes(frame)));
    }

    @Test
    public void replyDataReadsAsUnsignedWords() {
        // After 01 03 04 (slave, function and byte count), the data words ffff and 0001 read
        // unsigned as 65535 and 1.
        String reply = InstructionsUtil.buildWriteLine("010304ffff0001");
        assertEquals(Arrays.asList(65535, 1), InstructionsUtil.hex2U16(reply));
    }
}
