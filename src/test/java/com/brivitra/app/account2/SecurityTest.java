/*
 * Reads the bound mobile number and e-mail on the security screen, then rebinds each through its
 * send-code and revise screens. The codes typed come from StandIns.cloud.codeFor, so the test
 * types exactly what the cloud issued, and once a wrong one. After each revise screen, back
 * delivers the intent it started to the security screen, which the test still holds, and drives
 * that screen's lifecycle by hand. The assertions that follow then read the refreshed labels.
 * @After resets the cloud so the new bindings don't reach other tests.
 */
package com.brivitra.app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.EmailReviseActivity;
import com.brivitra.app.activity.MobileReviseActivity;
import com.brivitra.app.activity.SendEmailVerifyActivity;
import com.brivitra.app.activity.SendMobileVerifyActivity;
import com.brivitra.app.dianduidian.activity.SaftySettingActivity;
import com.brivitra.app.https.HttpCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A11–A13: account security shows the bound mobile and e-mail; binding them with the stand-in's codes. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @After
    public void leaveTheCloudAsFound() {
        StandIns.cloud.reset();
    }

    @Test
    public void bindMobileAndEmailWithTheIssuedCodes() throws Exception {
        Flow.me(Flow.login("demo@example.com", "demo123"), "Security settings");
        ActivityController<SaftySettingActivity> safety = Flow.open(SaftySettingActivity.class);
        SaftySettingActivity s = safety.get();
        // The mobile number shows masked, keeping the first three and last four digits:
        // 13800000000 becomes 138****0000.
        assertEquals(s.getString(R.string.bind_mobil) + " 138****0000", Flow.text(s, R.id.tvCurrentPhone));
        assertEquals(s.getString(R.string.bind_email) + " demo@example.com", Flow.text(s, R.id.tvCurrentEmail));

        Flow.click(s, R.id.tvEditPhone);
        SendMobileVerifyActivity send = Flow.next(SendMobileVerifyActivity.class);
        Flow.click(send, R.id.tvChooseCountry);
        Flow.pick(send, "Germany");
        // Picking Germany from the country list must set the dialling code to +49.
        assertEquals("+49", Flow.text(send, R.id.tvCode));
        Flow.type(send, R.id.edtPhoneNO, "15100000002");
        Flow.click(send, R.id.btnNext);
        // Confirms the dialog shown after Next; only then does the revise screen open.
        Flow.confirm();
        MobileReviseActivity revise = Flow.next(MobileReviseActivity.class);
        String code = StandIns.cloud.codeFor("15100000002");
        // A code with an extra digit must be refused with HttpCode's message for 10005, leaving
        // the screen open for a second try.
        Flow.type(revise, R.id.edtVerfty, code + "9");
        Flow.click(revise, R.id.btnConfirm);
        Flow.waitFor(() -> HttpCode.getInstance().getErrorMsg("10005").equals(Flow.toast()));
        // The issued code still binds after the wrong attempt, as the masked number checked below
        // shows.
        Flow.type(revise, R.id.edtVerfty, code);
        Flow.click(revise, R.id.btnConfirm);
        back(safety);
        // 15100000002 is masked the same way, to 151****0002.
        assertEquals(s.getString(R.string.bind_mobil) + " 151****0002", Flow.text(s, R.id.tvCurrentPhone));

        String email = "demo.new@example.com";
        Flow.click(s, R.id.tvEditEmail);
        SendEmailVerifyActivity sendMail = Flow.next(SendEmailVerifyActivity.class);
        Flow.type(sendMail, R.id.edtEmail, email);
        Flow.click(sendMail, R.id.btnNext);
        Flow.confirm();
        EmailReviseActivity reviseMail = Flow.next(EmailReviseActivity.class);
        // The e-mail code is looked up by the address it was sent to.
        Flow.type(reviseMail, R.id.edtCode, StandIns.cloud.codeFor(email));
        Flow.click(reviseMail, R.id.btnNext);
        back(safety);
        assertEquals(s.getString(R.string.bind_email) + " " + email, Flow.text(s, R.id.tvCurrentEmail));
    }

    /** The revise screen returns (CLEAR_TOP) to the security screen, which was covered and now comes back. */
    private static void back(ActivityController<SaftySettingActivity> safety) throws Exception {
        Intent up = Flow.nextIntent();
        assertEquals(SaftySettingActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Pause, stop, new intent, restart and resume is the order the system runs for a stopped
        // activity brought back by CLEAR_TOP.
        safety.pause().stop().newIntent(up).restart().resume();
    }
}
