/*
 * Checks how register data is converted to and from hex, and that both ByteUtil classes give the
 * same results for signed words, malformed input and ASCII text.
 */
package com.brivitra.app.modbus.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Register data in Modbus frames: values packed big-endian, hex read back signed or unsigned. */
public class ByteUtilTest {

    @Test
    public void commitBytesScalesAndPacksOneAndTwoWordValues() {
        // Each entry is {value, words, scale}: 23.5×10 = 235 packs as 00eb in one word, 0.29×100 =
        // 29 as 0000001d in two words, and -1 as ffff.
        byte[] data = ByteUtil.commitBytes(new double[][]{{23.5, 1, 10}, {0.29, 2, 100}, {-1, 1, 1}});
        assertEquals("00eb0000001dffff", ByteUtil.BytestoHexString1(data));
    }

    @Test
    public void hexRoundTripsThroughBytes() {
        // Hex is parsed whatever its case ("Ff" gives 0xff), while the other ByteUtil prints it
        // back in lower case.
        byte[] bytes = ByteUtil.hexStringToBytes("01a0Ff");
        assertArrayEquals(new byte[]{0x01, (byte) 0xa0, (byte) 0xff}, bytes);
        assertEquals("01a0ff", com.brivitra.app.dianduidian.ByteUtil.BytestoHexString1(bytes));
    }

    @Test
    public void registersReadSignedAlikeInBothByteUtils() {
        // The words read as signed 16-bit values, so FFFF is -1 and 8000 is -32768, whereas
        // hexStr2Int below reads FFFF unsigned as 65535.
        String[] words = {"FFFF", "8000", "7FFF", "0001"};
        int[] expected = {-1, -32768, 32767, 1};
        for (int i = 0; i < words.length; i++) {
            assertEquals(expected[i], ByteUtil.hexS162Int(words[i]));
            assertEquals(expected[i], com.brivitra.app.dianduidian.ByteUtil.hexS162Int(words[i]));
        }
        assertEquals(65535, ByteUtil.hexStr2Int("FFFF"));
    }

    @Test
    public void malformedHexGivesTheMarkerValues() {
        // Input that is not hex gives -1 from the int readers and -100 from the long readers, not
        // an exception.
        assertEquals(-1, ByteUtil.hexS162Int("zz"));
        assertEquals(-1, com.brivitra.app.dianduidian.ByteUtil.hexStr2Int("zz"));
        assertEquals(-100, ByteUtil.hexStr2Long("zz"));
        assertEquals(-100, com.brivitra.app.dianduidian.ByteUtil.hexStr2Long("zz"));
    }

    @Test
    public void asciiRegistersDecodeToText() {
        // Both decoders accept upper- and lower-case hex for the same ASCII text.
        assertEquals("SN01", ByteUtil.AsciiStringToString("534e3031"));
        assertEquals("SN01", com.brivitra.app.dianduidian.ByteUtil.hexStr2Str("534E3031"));
    }
}
