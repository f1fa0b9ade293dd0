/*
 * Sets StandIns.cloud to announce a newer version, then checks that the log-in screen offers it on
 * opening. Accepting queues one DownloadManager request for the APK, and the completion broadcast
 * starts the install intent. After log-in, "Check for updates" under Me offers it again. With the
 * older version announced, neither the Me check nor a new log-in screen shows a dialog. The
 * finally block puts back version 89 so later tests see it.
 */
package com.brivitra.app.account;

import static com.brivitra.app.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A2: the update check of the start screen and of Me. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalledAnOlderOneIsNot() throws Exception {
        start();
        // Version code 90 must count as newer than the installed app, since it produces an offer
        // here while 89 produces none.
        StandIns.cloud.setAppVersion(90, "2.0.19", "app-2.0.19.apk");
        try {
            LoginActivity login = open(LoginActivity.class, new Intent());
            // The log-in screen checks for an update on its own when opened, so the offer dialog
            // appears without any tap.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().endsWith(" 2.0.19"));
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            // Exactly one request must be queued; a second one would mean the download was started
            // twice.
            assertEquals(1, shadowOf(dm).getRequestCount());
            DownloadManager.Request download = shadowOf(dm).getRequest(0);
            // The download URL is the cloud_host string followed by "/files/app/" and the file
            // name given to setAppVersion.
            assertEquals(Utils.getString(R.string.cloud_host) + "/files/app/app-2.0.19.apk",
                    shadowOf(download).getUri().toString());
            // the download manager's part: fetch the file, then tell the app it is there
            HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(download).getUri().toString()).openConnection();
            // The test does the download manager's work itself and checks that the server really
            // serves the file.
            assertEquals(200, fetch.getResponseCode());
            // The request is marked successful and the completion broadcast carries its id, so the
            // app can match the broadcast to its own download.
            shadowOf(download).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(download).getId()));
            idle();
            // The install is an ACTION_VIEW intent typed as an Android package archive.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());

            ShadowAlertDialog.reset();
            type(login, R.id.user_name, "demo@example.com");
            type(login, R.id.password, "demo123");
            click(login, R.id.login_in);
            HomePageActivityNew home = open(started(), HomePageActivityNew.class);
            click(home, R.id.id_tab_bottom_me);
            clickText(home, "Check for updates");
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

            StandIns.cloud.setAppVersion(89, "2.0.18", "app-2.0.18.apk");
            ShadowAlertDialog.reset();
            // With version 89 announced, neither this check nor the check of a new log-in screen
            // may show an offer; the sleep and idle give both answers time to arrive.
            clickText(home, "Check for updates");
            open(LoginActivity.class, new Intent());
            Thread.sleep(500);
            idle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Restores version 89 even when an assertion fails, so other tests never see the newer
            // version.
            StandIns.cloud.setAppVersion(89, "2.0.18", "app-2.0.18.apk");
        }
    }
}
