/*
 * Covers sharing and deleting plants under Robolectric with two accounts logged in one after the
 * other: the owner shares a plant and the guest then finds it listed; the guest removes a share
 * while the owner deletes an own plant, which needs an SMS code. Each test calls the cloud API
 * directly so the shares are as the other test expects.
 */
package com.brivitra.app.plants2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brivitra.app.R;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.StationManageActivityNew;
import com.brivitra.app.activity.StationShareActivity;
import com.brivitra.app.fragment.PlantListFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** B29 share a plant with another account, B30 cancel a share and delete an own plant */
@RunWith(RobolectricTestRunner.class)
public class ShareDeleteTest {

    /**
     * Finds the plant's text in the home list as laid out now, or null; unlike Steps.listed it
     * does not load further pages.
     */
    private static View listed(HomePageActivityNew home, String plant) {
        return Steps.find(Steps.laidOut(Steps.tab(home, PlantListFragmentNew.class)), plant);
    }

    @Test
    public void sharedPlantIsListedForTheOtherAccount() throws Exception {
        HomePageActivityNew owner = Steps.login(Steps.DEMO, "demo123").get();
        StationManageActivityNew manage = Steps.manage(owner, "Muenchen house").get();
        Steps.tap(manage, manage.getString(R.string.share));
        StationShareActivity share = Steps.next(manage, StationShareActivity.class);
        Steps.type(share, R.id.tv_phone, "nobody@example.com");
        share.findViewById(R.id.confirm).performClick();
        // An unknown address is refused with this error code's message before the real share is
        // tried.
        Steps.awaitToast(ErrorCode.getInstance().errorMsg("20006"));
        Steps.type(share, R.id.tv_phone, Steps.GUEST);
        share.findViewById(R.id.confirm).performClick();
        Steps.await(() -> Steps.dialogShows(share.getString(R.string.share_success)));

        HomePageActivityNew guest = Steps.login(Steps.GUEST, "guest123").get();
        Steps.await(() -> listed(guest, "Muenchen house") != null);
        assertNotNull(listed(guest, "Shenzhen factory roof"));
        Steps.cloud("cancelshare", "stationId", "2781");
    }

    @Test
    public void cancelledShareAndDeletedPlantLeaveTheHomeList() throws Exception {
        HomePageActivityNew guest = Steps.login(Steps.GUEST, "guest123").get();
        StationManageActivityNew shared = Steps.manage(guest, "Shenzhen factory roof").get();
        Steps.tap(shared, shared.getString(R.string.delete));
        // A shared plant is removed after the confirm dialog alone; no verification code is asked
        // for.
        Steps.tap(Steps.dialog(), shared.getString(R.string.delete_station));
        Steps.awaitToast(shared.getString(R.string.delete_success));
        // Deleting starts a new home screen, whose list must finish refreshing before the plant's
        // absence means anything.
        HomePageActivityNew fresh = Steps.next(shared, HomePageActivityNew.class);
        Steps.refreshed(fresh);
        assertNull(listed(fresh, "Shenzhen factory roof"));

        ActivityController<HomePageActivityNew> owner = Steps.login(Steps.DEMO, "demo123");
        // Sets the share back through the cloud API so the next run's guest list is as before.
        Steps.cloud("plantshare", "stationId", "2780", "account", Steps.GUEST);
        Steps.newPlant("Old shed");
        Steps.resume(owner);
        StationManageActivityNew manage = Steps.manage(owner.get(), "Old shed").get();
        Steps.tap(manage, manage.getString(R.string.delete));
        Steps.tap(Steps.dialog(), manage.getString(R.string.delete_station));
        // An own plant needs a verification code: the second dialog asks for it, and its send
        // button must toast success first.
        View verify = Steps.dialog();
        verify.findViewById(R.id.tvSendVerify).performClick();
        Steps.awaitToast("success");
        ((EditText) verify.findViewById(R.id.edtVerifyCode)).setText("000000");
        verify.findViewById(R.id.confirm).performClick();
        // A wrong code keeps the plant and shows the no_permission dialog.
        Steps.await(() -> Steps.dialogShows(manage.getString(R.string.no_permission)));

        Steps.tap(manage, manage.getString(R.string.delete));
        Steps.tap(Steps.dialog(), manage.getString(R.string.delete_station));
        View again = Steps.dialog();
        ((EditText) again.findViewById(R.id.edtVerifyCode)).setText(StandIns.cloud.codeFor("13800000000"));
        again.findViewById(R.id.confirm).performClick();
        Steps.awaitToast(manage.getString(R.string.delete_success));
        // Success closes the profile screen by itself.
        assertTrue(manage.isFinishing());
        Steps.resume(owner);
        // Waits, paging if needed, until a known plant shows, so the list is loaded before Old
        // shed is checked absent.
        Steps.listed(owner.get(), "Muenchen house");
        assertNull(listed(owner.get(), "Old shed"));
    }
}
