/*
 * Checks that the rounding and zero padding of NumberFormat give the same digits, with a dot,
 * whether the default locale is German, Egyptian Arabic or US.
 */
package com.brivitra.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/** Values shown and parsed the same whatever the phone's language (a comma locale, Arabic digits). */
public class NumberFormatTest {
    /**
     * Captured when JUnit creates the test instance, before the test changes the default, so
     * restore puts back the locale that was there before.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void roundingIgnoresTheLocale() {
        for (Locale locale : new Locale[]{Locale.GERMANY, Locale.forLanguageTag("ar-EG"), Locale.US}) {
            Locale.setDefault(locale);
            // 12.345678 rounds to "12.35", and 3 is padded to "3.00", in each locale of the loop.
            assertEquals("12.35", NumberFormat.retained2S(12.345678));
            assertEquals("3.00", NumberFormat.retained2S(3));
            assertEquals("12.3", NumberFormat.retained1S(12.34));
            assertEquals("05", NumberFormat.numFill0(5));
        }
        Locale.setDefault(Locale.GERMANY);
        // retained2 returns a number rather than text, so it is checked once, under the comma
        // locale, with a delta of 0.
        assertEquals(12.35, NumberFormat.retained2(12.345678), 0);
    }
}
