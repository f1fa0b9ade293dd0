/*
 * Resets a forgotten password from the log-in screen's link. By phone, an unknown number is
 * refused first, then an account added to StandIns.cloud gets a new password through its SMS code.
 * By e-mail, an unknown address is refused, then the password arrives in a mail. Each case checks
 * that the old password is refused afterwards and the new one logs in.
 */
package com.brivitra.app.account;

import static com.brivitra.app.account.Ui.*;

import android.app.Dialog;
import android.content.Intent;

import com.brivitra.app.R;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.ForgetPasswordActivity;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5 and A6: reset a forgotten password from the start screen, by phone and by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Callers must have called start() first, because this only opens a new log-in screen and
     * follows the forget-password link.
     */
    private static ForgetPasswordActivity forget() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.forget_password);
        return open(started(), ForgetPasswordActivity.class);
    }

    @Test
    public void resetByPhoneWithTheSmsCode() throws Exception {
        start();
        // Creates a phone-only account with an empty e-mail, so only the phone path can find it.
        StandIns.cloud.addAccount("", "13900000005", "old12345");
        ForgetPasswordActivity forget = forget();
        type(forget, R.id.phone_number, "13900000009");
        click(forget, R.id.send);
        // A number with no account is refused with the zhanghubucnuznai toast before any code is
        // sent.
        waitToast(Utils.getString(R.string.zhanghubucnuznai));

        type(forget, R.id.phone_number, "13900000005");
        click(forget, R.id.send);
        waitToast(Utils.getString(R.string.fasongchengg_shouji));
        // Types the code StandIns.cloud recorded for this number, which is the one the reset must
        // accept.
        type(forget, R.id.sms_verification, StandIns.cloud.codeFor("13900000005"));
        type(forget, R.id.password, "new12345");
        click(forget, R.id.btn_confirm);
        RegisterTest.confirmSuccess(forget, R.string.editor_success);

        isRefused("13900000005", "old12345", "10003");
        logsIn("13900000005", "new12345");
    }

    @Test
    public void resetByEmailWithTheMailedPassword() throws Exception {
        start();
        // Creates an e-mail-only account with an empty phone number.
        StandIns.cloud.addAccount("reset6@example.com", "", "old12345");
        ForgetPasswordActivity forget = forget();
        click(forget, R.id.line_by);
        clickText(dialog(Dialog.class).getWindow().getDecorView(), Utils.getString(R.string.by_email));
        type(forget, R.id.user_name, "nobody6@example.com");
        click(forget, R.id.confirm);
        // An address with no account gets error code 10003 through ErrorCode.
        waitToast(ErrorCode.getInstance().errorMsg("10003"));
        type(forget, R.id.user_name, "reset6@example.com");
        click(forget, R.id.confirm);
        RegisterTest.confirmSuccess(forget, R.string.edit_email_hitt);

        // The new password is taken as the last space-separated word of the mail; for a mail
        // ending "... is x9" it would be "x9".
        String mail = StandIns.cloud.lastMail("reset6@example.com");
        isRefused("reset6@example.com", "old12345", "10003");
        logsIn("reset6@example.com", mail.substring(mail.lastIndexOf(' ') + 1));
    }
}
