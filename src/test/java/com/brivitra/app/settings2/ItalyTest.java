package com.brivitra.app.settings2;

import static com.brivitra.app.settings2.Nav.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.ItalyCheckActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E80: the Italy self-test on inverter 3005011 and its PDF report. */
@RunWith(RobolectricTestRunner.class)
public class ItalyTest {

    @After
    public void restore() {
        StandIns.monitorV2.reset();
    }

    /** What the flattened form fields of page 1 draw (their text in the fields' two-byte font) */
    private static String fields(File file) throws Exception {
        PdfReader pdf = new PdfReader(file.getPath());
        PdfDictionary xobjects = pdf.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        StringBuilder drawn = new StringBuilder();
        for (Object key : xobjects.getKeys()) {
            PRStream field = (PRStream) PdfReader.getPdfObject(xobjects.get((PdfName) key));
            drawn.append(new String(PdfReader.getStreamBytes(field), StandardCharsets.ISO_8859_1).replace("\0", ""));
        }
        pdf.close();
        return drawn.toString();
    }

    private static File report() {
        File[] pdfs = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.startsWith("Italy") && n.endsWith(".pdf"));
        return pdfs == null || pdfs.length == 0 ? null : pdfs[0];
    }

    /**
     * Start writes 6201 := 1 (the stand-in ends the test at once); the screen polls 6203 every 40 s, and
     * reopening it reads the state at once: finished, so the report (6205.., 6255..) can be exported.
     */
    @Test
    public void e80_selfTestRunsAndItsReportIsFilledIn() throws Exception {
        NearInvSettingActivity hub = hub();
        ItalyCheckActivity s = open(hub, R.id.ll_italy_check, ItalyCheckActivity.class);
        View start = s.findViewById(R.id.bt_check);
        poll("state read", () -> start.isClickable());
        assertFalse(s.findViewById(R.id.bt_export).isClickable());
        start.performClick();
        poll("started", () -> shows(s, str(R.string.italy_check_step_start)));
        assertFalse(start.isClickable());
        assertEquals(1, reg(6201));
        assertEquals(2, reg(6203));
        back(s);

        ItalyCheckActivity again = open(hub, R.id.ll_italy_check, ItalyCheckActivity.class);
        poll("finished", () -> shows(again, str(R.string.italy_check_step_finish)));
        View export = again.findViewById(R.id.bt_export);
        assertTrue(export.isClickable());
        export.performClick();
        poll("exported", () -> shows(again, str(R.string.italy_check_step_export_success)));
        assertTrue(shows(again, str(R.string.italy_check_step_read_success)));

        String fields = fields(report());
        assertTrue(fields, fields.contains("(" + ISN + ")"));
        assertTrue(fields, fields.contains("(276.0V)"));
        assertTrue(fields, fields.contains("(40ms)"));
        assertTrue(fields, fields.contains("(" + str(R.string.italy_check_success) + ")"));
        report().delete();
    }
}
