/*
 * Checks AesECBTest.Encrypt by decrypting its output with a plain AES/ECB/NoPadding cipher under
 * the same key and comparing the plaintext. It also checks that a key that is too short, or null,
 * gives null.
 */
package com.brivitra.app.dianduidian.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The V1 device API's body encryption: AES/ECB, zero-filled to whole blocks, key psn + scrTime. */
@RunWith(RobolectricTestRunner.class)
public class AesECBTestTest {
    /**
     * Sixteen characters, so 16 UTF-8 bytes make an AES-128 key; the refusal test depends on
     * shorter keys failing.
     */
    private static final String KEY = "SN00000012345678";

    @Test
    public void encryptsZeroFilledBlocksTheDeviceCanDecrypt() throws Exception {
        String body = "{\"time\":\"20261217143000\"}";
        byte[] sent = AesECBTest.Encrypt(body, KEY);
        // The body is 25 bytes, so zero-filling to whole 16-byte blocks gives 32.
        assertEquals(32, sent.length);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String plain = new String(cipher.doFinal(sent), StandardCharsets.UTF_8);
        assertEquals(body, plain.substring(0, body.length()));
        // The 7 filler bytes after the body must all be NUL.
        assertEquals("\0".repeat(32 - body.length()), plain.substring(body.length()));
        // Input already a whole block gets no extra block, unlike PKCS5 padding, which would add
        // one.
        assertEquals(16, AesECBTest.Encrypt("0123456789abcdef", KEY).length);
    }

    @Test
    public void refusesAKeyThatIsNotSixteenCharacters() throws Exception {
        // Six characters fall short of the 16 the key needs.
        assertNull(AesECBTest.Encrypt("{}", "SN0001"));
        assertNull(AesECBTest.Encrypt("{}", null));
    }
}
