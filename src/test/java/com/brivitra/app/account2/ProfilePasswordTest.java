/*
 * Drives the personal information and change password screens with Robolectric against the shared
 * StandIns.cloud, which the @After method resets after each test so accounts and passwords changed
 * here don't reach the next test. Each test logs in through the Flow helpers, opens a screen from
 * the account menu, then types and taps as a user would. It checks the result by logging in again
 * and reading the screen, or by trying both the old and new password. Checks wait through
 * Flow.waitFor because the screens load and save their data asynchronously.
 */
package com.brivitra.app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.BaseSetActivity;
import com.brivitra.app.activity.ChangePasswordActivity;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.activity.RegionsListActivity;
import com.brivitra.app.https.ErrorCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A9 edit the profile, A10 change the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePasswordTest {

    @After
    public void leaveTheCloudAsFound() {
        StandIns.cloud.reset();
    }

    /** Logs in as the new account, which has no plant to wait for, and opens its personal information */
    private static void openPersonalInformationWithoutPlants() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account must have been added with addAccount before this runs, or the login has
        // nothing to match.
        Flow.me(Flow.enter(login, "profile9@example.com", "profile9"), "Personal information");
    }

    @Test
    public void editedProfileIsStoredAndShowsOnTheNextLogin() throws Exception {
        // The demo account is read first to see that a stored country and province do show on this
        // screen.
        Flow.me(Flow.login("demo@example.com", "demo123"), "Personal information");
        BaseSetActivity demo = Flow.next(BaseSetActivity.class);
        Flow.waitFor(() -> Flow.text(demo, R.id.country).equals("China") && Flow.text(demo, R.id.province).equals("Beijing"));

        // an account registered by e-mail has chosen no country yet
        StandIns.cloud.addAccount("profile9@example.com", "", "profile9");
        openPersonalInformationWithoutPlants();
        BaseSetActivity set = Flow.next(BaseSetActivity.class);
        Flow.type(set, R.id.name, "Demo Neu");
        Flow.type(set, R.id.company, "Zon BV");
        Flow.type(set, R.id.city, "Amsterdam");
        Flow.type(set, R.id.street, "Dam 1");
        Flow.type(set, R.id.postcode, "1012");
        // Country is picked before province, the order a user follows; the next test covers
        // opening provinces with no country chosen.
        Flow.click(set, R.id.country);
        Flow.pick(set, "Netherlands");
        Flow.click(set, R.id.province);
        Flow.pick(set, "Noord-Holland");
        Flow.click(set, R.id.editor);
        // Waiting for the success toast means the save has finished before the second login reads
        // the profile back.
        Flow.waitFor(() -> set.getString(R.string.editor_success).equals(Flow.toast()));

        // A fresh login opens a new screen, so the values below come from the cloud and not from
        // the screen just edited.
        openPersonalInformationWithoutPlants();
        BaseSetActivity again = Flow.next(BaseSetActivity.class);
        Flow.waitFor(() -> Flow.text(again, R.id.country).equals("Netherlands") && Flow.text(again, R.id.province).equals("Noord-Holland"));
        // The five fields are joined with | so a single assertion reports every field that
        // differs.
        assertEquals("Demo Neu|Zon BV|Amsterdam|Dam 1|1012", Flow.text(again, R.id.name) + "|" + Flow.text(again, R.id.company) + "|"
                + Flow.text(again, R.id.city) + "|" + Flow.text(again, R.id.street) + "|" + Flow.text(again, R.id.postcode));
    }

    @Test
    public void provincesBeforeAnyCountryLeaveNoSpinnerUp() throws Exception {
        StandIns.start();
        StandIns.cloud.addAccount("profile9@example.com", "", "profile9");
        openPersonalInformationWithoutPlants();
        // The new account has no country yet, so this opens the regions list for provinces with no
        // country chosen.
        Flow.click(Flow.next(BaseSetActivity.class), R.id.province);
        Flow.next(RegionsListActivity.class);
        // The latest dialog must end up hidden once the province list opens this way.
        Flow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        Flow.me(Flow.login("demo@example.com", "demo123"), "Change password");
        ChangePasswordActivity change = Flow.next(ChangePasswordActivity.class);
        Flow.type(change, R.id.edtOldPwd, "demo123");
        Flow.type(change, R.id.edtNewPwd, "demo456");
        Flow.type(change, R.id.edtConfirmPwd, "demo456");
        // The new and confirm fields hold the same value, so only the old password is checked by
        // the cloud.
        Flow.click(change, R.id.btnConfirm);
        LoginActivity login = Flow.next(LoginActivity.class);
        // The change ends on the login screen, started with FLAG_ACTIVITY_CLEAR_TASK so the
        // logged-in screens are not left on the back stack.
        assertTrue((Flow.started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        Flow.type(login, R.id.user_name, "demo@example.com");
        Flow.type(login, R.id.password, "demo123");
        Flow.click(login, R.id.login_in);
        // The old password must now be refused with ErrorCode's message for 10003.
        Flow.waitFor(() -> ErrorCode.getInstance().errorMsg("10003").equals(Flow.toast()));
        // No screen was started after the refusal, so the user stays on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Finally signs in with the new password.
        Flow.signIn(login, "demo@example.com", "demo456");
    }
}
