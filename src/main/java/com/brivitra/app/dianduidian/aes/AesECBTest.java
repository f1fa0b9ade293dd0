/*
 * Encrypts a UTF-8 string with AES in ECB mode under a 16-character key, zero-filling the
 * plaintext up to a 16-byte boundary. It also renders bytes as lowercase two-digit hex. Encrypt
 * and the hex helpers share no state, and Encrypt's result can be passed to BytestoHexString1 for
 * printable text.
 */
package com.brivitra.app.dianduidian.aes;

import com.brivitra.app.utils.L;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesECBTest {


    /**
     * Encrypt
     *
     * @param content
     * @param SecretKey
     * @return encrypted bytes, or null if the key is missing or not 16 characters long
     * @throws Exception
     */
    public static byte[] Encrypt(String content, String SecretKey) throws Exception {
        byte[] raw = null;
        byte[] enByte = null;


        if (SecretKey == null) {
            L.e("Key为空null");
            return null;
        }
        // The check counts characters, but the key bytes come from the UTF-8 encoding, so only 16
        // single-byte characters give a 16-byte AES-128 key.
        if (SecretKey.length() != 16) {
            L.e("Key长度不是16位__");
            return null;
        }
        raw = SecretKey.getBytes("UTF-8");
        byte[] plainTextBytes1 = content.getBytes("UTF-8");
        int zeroLen = 0;
        byte[] plainTextBytes = null;

        // NoPadding: zero-fill the plaintext up to a multiple of the block size
        if (plainTextBytes1.length % 16 != 0) {
            // Example: a 20-byte plaintext gives 20 % 16 = 4, so zeroLen = 12 and the buffer is 32
            // bytes, with its tail left zero from array initialisation. An empty string has length
            // 0, takes the else branch and encrypts zero bytes.
            zeroLen = 16 - plainTextBytes1.length % 16;
            plainTextBytes = new byte[plainTextBytes1.length + zeroLen];

            System.arraycopy(plainTextBytes1, 0, plainTextBytes, 0, plainTextBytes1.length);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            enByte = cipher.doFinal(plainTextBytes);

        } else {

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            enByte = cipher.doFinal(plainTextBytes1);
        }
        return enByte;

    }


    public static String BytestoHexString1(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buffer.append(BytetoHexString1(b[i]));
        }
        return buffer.toString();
    }

    public static String BytetoHexString1(byte b) {
        // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") instead of a
        // sign-extended int. Single-digit results such as 0x0a get a leading zero, so each byte
        // maps to exactly two characters.
        String str = Integer.toHexString(b & 0xFF);
        return str.length() == 1 ? ("0" + str) : str;
    }


}
