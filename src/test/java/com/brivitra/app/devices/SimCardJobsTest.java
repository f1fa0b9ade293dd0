/*
 * Opens two screens directly with Robolectric.buildActivity and the extras they read, after
 * Steps.deviceTab has logged in as the demo user and opened the demo plant. It then checks what
 * they show from StandIns.cloud. FGInfoActivity takes a device sn as devNo. DepositActivity takes
 * a plant id as stationID, lists that plant's devices and opens a web page for the tapped one.
 */
package com.brivitra.app.devices;

import static com.brivitra.app.devices.Steps.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brivitra.app.R;
import com.brivitra.app.activity.DepositActivity;
import com.brivitra.app.activity.DepositWebViewActivity;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.dianduidian.activity.FGInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C43, C44: screens only the manifest reaches, started by intent after logging in. */
@RunWith(RobolectricTestRunner.class)
public class SimCardJobsTest {

    @Test
    public void c43FourGInfoShowsTheModuleTheCloudHoldsForTheDevice() throws Exception {
        StationDetailsActivityNew station = deviceTab("Demo plant").get();
        // The station screen serves only as the Context for the intent.
        FGInfoActivity info = Robolectric.buildActivity(FGInfoActivity.class,
                new Intent(station, FGInfoActivity.class).putExtra("devNo", "B4G2300101")).setup().get();
        // The ICCID showing marks the info as loaded before the other values are checked.
        until("ICCID shown", () -> text(decor(info), "89860000000000000101"));
        // Each value is its own assertion message, so a failure names the value missing.
        for (String v : new String[]{"B4G2300101", "860000000000101", "Mobile", "-71", "212", "1024", "2027-06-30"}) {
            assertTrue(v, text(decor(info), v) != null);
        }
    }

    @Test
    public void c44RechargeListsThePlantsDevicesAndOpensThePageForTheTappedOne() throws Exception {
        StationDetailsActivityNew station = deviceTab("Demo plant").get();
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class,
                new Intent(station, DepositActivity.class).putExtra("stationID", "2779")).setup().get();
        // layout measures the screen first so the device row is laid out before its text is
        // searched.
        tap(until("device listed", () -> text(layout(decor(deposit)), "B4G2300101")));
        DepositWebViewActivity page = next(deposit, DepositWebViewActivity.class).get();
        WebView web = page.findViewById(R.id.webView);
        // The page loaded must carry the tapped device's sn as the sn parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("sn=B4G2300101"));
    }
}
