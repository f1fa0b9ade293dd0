/*
 * Drives the Italy self-test screen against the monitor and checks the PDF report it exports. The
 * test opens the screen from the inverter hub and starts the self-test, then opens a second
 * instance that must read the finished state before it exports. filled scans the exported file for
 * each expected value, and InvSettings.leave runs after each test.
 */
package com.brivitra.app.settings;

import static com.brivitra.app.settings.InvSettings.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.ItalyCheckActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItalyCheckTest {

    @After
    public void leave() {
        InvSettings.leave();
    }

    /** Whether a flattened field of the report shows the value (two-byte codes of the CJK font). */
    private static boolean filled(File pdf, String value) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        // PDF literal strings in the two-byte font hold the UTF-16BE bytes, so each byte is mapped
        // to one char through ISO-8859-1. For example "A" becomes the two chars 0x00 and 0x41,
        // which are matched inside "(...)" in stream text decoded the same way.
        String codes = new String(value.getBytes(StandardCharsets.UTF_16BE), StandardCharsets.ISO_8859_1);
        // Object 0 heads the free list of the cross-reference table, so the scan starts at 1. A
        // value found in no stream gives false.
        for (int i = 1; i < reader.getXrefSize(); i++) {
            PdfObject o = reader.getPdfObject(i);
            if (o instanceof PRStream && new String(PdfReader.getStreamBytes((PRStream) o),
                    StandardCharsets.ISO_8859_1).contains("(" + codes + ")")) return true;
        }
        return false;
    }

    /** E80: the self-test is started, reads as done, and its results fill the PDF report. */
    @Test
    public void selfTestAndReport() throws Exception {
        NearInvSettingActivity hub = hub(ISN);
        ItalyCheckActivity check = open(hub, R.id.ll_italy_check, ItalyCheckActivity.class);
        poll("state read", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The export button must still be inert once the state is read, before any test has run.
        assertFalse(check.findViewById(R.id.bt_export).isClickable());
        tap(check.findViewById(R.id.bt_check));
        poll("test started", () -> check.state.get() == ItalyCheckActivity.CHECK_STATE_GOING);
        // Once the screen reports the test as going, register 6201 of device 1 must hold 1.
        assertEquals(1, (int) StandIns.monitorV2.holding(1, 6201));
        assertNotNull(text(check, "2、" + string(R.string.italy_check_step_start)));

        // A fresh instance must take the finished state from what it reads, not from the first
        // screen.
        ItalyCheckActivity again = open(hub, R.id.ll_italy_check, ItalyCheckActivity.class);
        poll("test done", () -> again.state.get() == ItalyCheckActivity.CHECK_STATE_FINISH);
        tap(again.findViewById(R.id.bt_export));
        String done = string(R.string.italy_check_step_export_success);
        poll("report", () -> {
            // Each round idles the main looper by 250 ms so posted export work and its step text
            // can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return text(again, "5、" + done) != null;
        });
        // Exactly one file named Italy*.pdf may sit in the external storage root.
        File[] pdfs = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.startsWith("Italy") && n.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        assertTrue(filled(pdfs[0], ISN));
        assertTrue(filled(pdfs[0], "276.0V"));
        assertTrue(filled(pdfs[0], string(R.string.italy_check_success)));
    }
}
