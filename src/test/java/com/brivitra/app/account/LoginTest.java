/*
 * Drives the log-in screen through one run: an empty password, a wrong password and an unknown
 * account are refused, then a valid log-in with "remember password" checked stores the profile.
 * The remembered fields are filled on the next open, and unchecking the box before logging in
 * clears them.
 */
package com.brivitra.app.account;

import static com.brivitra.app.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;

import com.brivitra.app.R;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A1: log in from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logInStoresTheProfileRefusesBadInputAndRemembersTheFields() throws Exception {
        start();
        SPUtil sp = SPUtil.getInstance();
        sp.removeData("k_login_ACCOUNT");
        LoginActivity login = logIn("demo@example.com", "");
        // The empty password is refused on the device with a toast, before any request is sent.
        assertEquals(Utils.getString(R.string.user_pwd_no_empty), ShadowToast.getTextOfLatestToast());
        // Sleeping and then idling gives a late answer time to start a screen; nothingStarted()
        // returning null shows that none did.
        Thread.sleep(300);
        idle();
        assertNull(nothingStarted());

        // A wrong password and an unknown account both get the same error code, 10003.
        isRefused("demo@example.com", "wrong", "10003");
        isRefused("nobody@example.com", "demo123", "10003");

        login = open(LoginActivity.class, new Intent());
        assertFalse(((CheckBox) login.findViewById(R.id.remember_password)).isChecked());
        ((CheckBox) login.findViewById(R.id.remember_password)).setChecked(true);
        type(login, R.id.user_name, "demo@example.com");
        type(login, R.id.password, "demo123");
        click(login, R.id.login_in);
        assertEquals(HOME, started().getComponent().getClassName());
        assertEquals("1001", sp.getString("-1"));
        // The stored token must be 32 characters long, and the profile fields come from the
        // cloud's answer for this account.
        assertEquals(32, sp.getString("k_token").length());
        assertEquals("Demo", sp.getString("k_u_name"));
        assertEquals("13800000000", sp.getString("k_u_mobile"));
        assertEquals("100000", sp.getString("k_u_zip"));

        login = open(LoginActivity.class, new Intent());
        assertEquals("demo@example.com", text(login, R.id.user_name));
        assertEquals("demo123", text(login, R.id.password));
        ((CheckBox) login.findViewById(R.id.remember_password)).setChecked(false);
        click(login, R.id.login_in);
        assertEquals(HOME, started().getComponent().getClassName());

        login = open(LoginActivity.class, new Intent());
        assertEquals("", text(login, R.id.user_name) + text(login, R.id.password));
        assertFalse(((CheckBox) login.findViewById(R.id.remember_password)).isChecked());
    }
}
