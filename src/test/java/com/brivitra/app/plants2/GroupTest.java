/*
 * Exercises plant groups under Robolectric as the demo account: one test checks that an empty or
 * already listed name is refused, then adds and deletes a group; the other moves a plant to
 * another group and checks both the group's plant list and the home list filtered by group. Both
 * reach the group list through groups() and read rows through names().
 */
package com.brivitra.app.plants2;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.activity.GroupListActivityNew;
import com.brivitra.app.activity.GroupPlantListActivityNew;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.RemovePlantGroupActivityNew;
import com.brivitra.app.fragment.MeFragmentNew;
import com.brivitra.app.fragment.PlantListFragmentNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B31 add and delete a group, B32 move plants into another group */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /** Me tab, then "Groups" */
    private static GroupListActivityNew groups(HomePageActivityNew home) throws Exception {
        // The Me tab must be shown first, since Steps.tab looks MeFragmentNew up among the
        // attached fragments and fails if it is absent.
        home.findViewById(R.id.id_tab_bottom_me).performClick();
        Steps.tap(Steps.tab(home, MeFragmentNew.class), "Groups");
        // Waits for the intent the home screen started and builds the group list from it.
        return Steps.next(home, GroupListActivityNew.class);
    }

    /**
     * Lays the list out at 720 by 6000 pixels so its rows are bound, then collects the text of the
     * view with that id in each child row, in display order.
     */
    private static List<String> names(RecyclerView list, int id) {
        Steps.laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void addedGroupIsListedAndDeletedGroupIsGone() throws Exception {
        GroupListActivityNew groups = groups(Steps.login(Steps.DEMO, "demo123").get());
        RecyclerView list = groups.findViewById(R.id.my_group);
        Steps.row(list, "Business");
        // Each pair is a name to type and the error code whose message must toast: an empty name,
        // then "Business", which the line above showed is already a group.
        for (String[] refused : new String[][]{{"", "10002"}, {"Business", "20003"}}) {
            groups.findViewById(R.id.iv_titlebar_right).performClick();
            View add = Steps.dialog();
            ((EditText) add.findViewById(R.id.change_name)).setText(refused[0]);
            add.findViewById(R.id.confirm).performClick();
            // The expected text comes from ErrorCode, so the check follows the app's own wording.
            Steps.awaitToast(ErrorCode.getInstance().errorMsg(refused[1]));
        }
        groups.findViewById(R.id.iv_titlebar_right).performClick();
        View add = Steps.dialog();
        ((EditText) add.findViewById(R.id.change_name)).setText("Carports");
        add.findViewById(R.id.confirm).performClick();
        Steps.awaitToast(groups.getString(R.string.add_success));
        // The list reloads after the toast arrives, so the new row is polled for rather than read
        // at once.
        Steps.await(() -> names(list, R.id.tvGroupName).contains("Carports"));

        // Clicking line1 of the row opens the confirm dialog that deletes the group.
        Steps.row(list, "Carports").findViewById(R.id.line1).performClick();
        Steps.dialog().findViewById(R.id.confirm).performClick();
        Steps.awaitToast(groups.getString(R.string.delete_success));
        Steps.await(() -> !names(list, R.id.tvGroupName).contains("Carports"));
        assertTrue(names(list, R.id.tvGroupName).contains("Business"));
    }

    @Test
    public void movedPlantShowsUnderItsNewGroup() throws Exception {
        HomePageActivityNew home = Steps.login(Steps.DEMO, "demo123").get();
        GroupListActivityNew groups = groups(home);
        Steps.row(groups.findViewById(R.id.my_group), "Homes").findViewById(R.id.iv_to_plants).performClick();
        GroupPlantListActivityNew homes = Steps.next(groups, GroupPlantListActivityNew.class);
        RecyclerView plants = homes.findViewById(R.id.group_plant);
        Steps.tap(plants, "Muenchen house");
        homes.findViewById(R.id.tv_titlebar_next).performClick();
        RemovePlantGroupActivityNew move = Steps.next(homes, RemovePlantGroupActivityNew.class);
        Steps.tap(move, "Business");
        Steps.awaitToast(move.getString(R.string.add_success));
        Steps.back(homes, move);
        Steps.await(() -> !names(plants, R.id.tvPlantName).contains("Muenchen house"));
        assertTrue(names(plants, R.id.tvPlantName).contains("Demo plant"));

        homes.finish();
        groups.finish();
        home.findViewById(R.id.id_tab_bottom_home).performClick();
        View tab = Steps.tab(home, PlantListFragmentNew.class);
        tab.findViewById(R.id.ll_group).performClick();
        View filter = Steps.dialog();
        Steps.tap(filter, "Business");
        filter.findViewById(R.id.bt_confirm).performClick();
        RecyclerView list = tab.findViewById(R.id.recSearchResult);
        // Only the Business filter applies: Demo plant, still in Homes, must drop out while the
        // moved plant appears.
        Steps.await(() -> !names(list, R.id.tvStationName).contains("Demo plant")
                && names(list, R.id.tvStationName).contains("Muenchen house"));
        assertTrue(names(list, R.id.tvStationName).contains("Shenzhen factory roof"));
        // Sets the grouping back through the cloud API so later runs start from the same lists.
        Steps.cloud("moveplantgroup", "plantIds", "2781", "groupId", "1");
    }
}
