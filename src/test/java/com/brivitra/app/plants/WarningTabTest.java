/*
 * Checks the warning tab on the home screen: its list must equal, in order, the names from
 * planlistForstatus with status 3, and tapping the first one opens that plant's error list. The
 * expected names are fetched again on each evaluation of the wait condition and stored in fault
 * and names, so the checks after the wait use the answer that matched.
 */
package com.brivitra.app.plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.brivitra.app.R;
import com.brivitra.app.activity.ErrorListActivityNew;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.fragment.ErrorFragmentNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B21: the warning tab lists the plants at fault and opens one's error list */
@RunWith(RobolectricTestRunner.class)
public class WarningTabTest {

    @Test
    public void warningTabListsFaultPlants() throws Exception {
        HomePageActivityNew home = Flow.login();
        home.findViewById(R.id.id_tab_bottom_warning).performClick();
        View tab = Flow.tab(home, ErrorFragmentNew.class);
        Flow.await(tab::isShown);
        RecyclerView list = tab.findViewById(R.id.recSearchResult);
        // One-slot array so the lambda can keep the last answer for use after the wait.
        JSONArray[] fault = new JSONArray[1];
        List<String> names = new ArrayList<>();
        Flow.await(() -> {
            fault[0] = Flow.ask("planlistForstatus", "", "status", "3", "page", "1", "size", "20", "searchType", "")
                    .getJSONObject("data").getJSONArray("list");
            names.clear();
            for (int i = 0; i < fault[0].size(); i++) {
                names.add(fault[0].getJSONObject(i).getString("name"));
            }
            // An empty answer never satisfies the wait, so get(0) below has a row.
            return !names.isEmpty() && names.equals(Flow.column(list, R.id.tvStationName));
        });
        List<String> shown = Flow.column(list, R.id.tvStationName);
        for (int i = 0; i < fault[0].size(); i++) {
            assertEquals("3", fault[0].getJSONObject(i).getString("status"));
        }
        // These two plants must not appear among those at fault.
        assertFalse(shown.contains("Muenchen house") || shown.contains("Demo plant"));

        String name = shown.get(0);
        Flow.tap(list, name);
        ErrorListActivityNew errors = Flow.next(home, ErrorListActivityNew.class);
        assertEquals(name, ((TextView) errors.findViewById(R.id.tv_title)).getText().toString());
        // Asked with the first faulted plant's id, which is the plant tapped, since the list order
        // matched the answer.
        int count = Flow.ask("errorlist", fault[0].getJSONObject(0).getString("id")).getJSONArray("data").size();
        RecyclerView rows = errors.findViewById(R.id.my_recview);
        // The error list must reach the same row count and be shown.
        Flow.await(() -> rows.getAdapter().getItemCount() == count && rows.isShown());
        assertTrue(count > 0);
    }
}
