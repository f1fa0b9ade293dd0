/*
 * Walks the register screen from the log-in screen's "fast register" link, first by phone with an
 * SMS code and then by e-mail. Each case is refused once, then succeeds, and is finally proved by
 * logging in with the new account. confirmSuccess is shared with ResetPasswordTest: it waits for
 * the CustomDialog, checks its message, taps yes and expects the screen to finish.
 */
package com.brivitra.app.account;

import static com.brivitra.app.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.activity.RegisterActivity;
import com.brivitra.app.customview.CustomDialog;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A3 and A4: register from the start screen by phone (SMS code) and by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Starts the app environment, taps the register link on a new log-in screen, and opens the
     * started intent as RegisterActivity.
     */
    private static RegisterActivity register() throws Exception {
        start();
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.fast_register);
        return open(started(), RegisterActivity.class);
    }

    /** Waits for the success dialog with the message and confirms it, which closes the screen. */
    static void confirmSuccess(Activity screen, int message) throws InterruptedException {
        // Waits until a CustomDialog is the dialog shown last, because the success answer arrives
        // asynchronously.
        Dialog done = dialog(CustomDialog.class);
        assertEquals(Utils.getString(message), ((TextView) done.findViewById(R.id.tv_dialog_message1)).getText().toString());
        done.findViewById(R.id.btn_dialog_yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerByPhoneWithTheSmsCode() throws Exception {
        RegisterActivity register = register();
        type(register, R.id.phone_number, "13800000000");
        click(register, R.id.send);
        // The first send happens before the checkbox is ticked, so it is refused with the
        // choose_this toast.
        waitToast(Utils.getString(R.string.choose_this));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.send);
        // With the box ticked, the number 13800000000 is refused with phone_format_error, and the
        // progress dialog must not stay open over the screen.
        waitToast(Utils.getString(R.string.phone_format_error));
        assertFalse("the progress dialog closes, so the number can be changed", ShadowDialog.getLatestDialog().isShowing());

        type(register, R.id.phone_number, "13900000003");
        click(register, R.id.send);
        waitToast(Utils.getString(R.string.fasongchengg_shouji));
        // codeFor reads the code that StandIns.cloud sent to this number, so the test can type
        // both a wrong code and the right one.
        String code = StandIns.cloud.codeFor("13900000003");
        // Typing "111111" when the real code is "000000", and "000000" otherwise, guarantees a
        // code that differs from the real one.
        type(register, R.id.sms_verification, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.password, "phone123");
        click(register, R.id.btn_confirm);
        waitToast(ErrorCode.getInstance().errorMsg("10005"));
        // The short pause lets the refusal finish before the same screen is confirmed again with
        // the real code.
        Thread.sleep(500);
        type(register, R.id.sms_verification, code);
        click(register, R.id.btn_confirm);
        confirmSuccess(register, R.string.register_success);

        logsIn("13900000003", "phone123");
    }

    @Test
    public void registerByEmail() throws Exception {
        RegisterActivity register = register();
        // Opens the mode chooser and picks the e-mail option in the dialog it shows.
        click(register, R.id.line_by);
        clickText(dialog(Dialog.class).getWindow().getDecorView(), Utils.getString(R.string.by_email));
        type(register, R.id.user_name, "demo@example.com");
        type(register, R.id.password, "mail1234");
        type(register, R.id.password2, "mail1234");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.confirm);
        waitToast(ErrorCode.getInstance().errorMsg("10004"));

        type(register, R.id.user_name, "new4@example.com");
        click(register, R.id.confirm);
        confirmSuccess(register, R.string.edit_email_hitt);

        logsIn("new4@example.com", "mail1234");
    }
}
