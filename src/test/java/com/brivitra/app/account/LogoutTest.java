/*
 * Logs in, opens the Me tab and taps "Log out", then logs in again and makes StandIns.cloud expire
 * every token before the home screen opens. Both paths must end with LoginActivity started on a
 * cleared task and the leaving screen finishing.
 */
package com.brivitra.app.account;

import static com.brivitra.app.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A8: Me's log-out, and the forced return when the server no longer knows the token (HTTP 444). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Takes the next started intent, checks that it targets LoginActivity with both task flags set
     * and that the old screen is finishing, then opens the log-in screen from that intent.
     */
    private static void backAtLoginWithTheTaskCleared(Activity from) throws InterruptedException {
        Intent back = started();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags ignores any other flags the intent carries and only requires
        // that both of these are set.
        assertEquals(flags, back.getFlags() & flags);
        assertTrue(from.isFinishing());
        open(back, LoginActivity.class);
    }

    @Test
    public void logOutFromMeAndTheForcedReturnLandOnLogin() throws Exception {
        start();
        logIn("demo@example.com", "demo123");
        HomePageActivityNew home = open(started(), HomePageActivityNew.class);
        click(home, R.id.id_tab_bottom_me);
        clickText(home, "Log out");
        backAtLoginWithTheTaskCleared(home);

        logIn("demo@example.com", "demo123");
        Intent toHome = started();
        // The intent is taken before the tokens expire, so the home screen opened on the next line
        // makes its first request with a token the server no longer knows.
        StandIns.cloud.expireTokens();
        backAtLoginWithTheTaskCleared(open(toHome, HomePageActivityNew.class));
    }
}
