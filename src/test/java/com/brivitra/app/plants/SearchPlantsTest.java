/*
 * Checks that searching from the plant list's text box opens SearchResultActivityNew listing the
 * plants whose names match, and an empty list when none do. search types the text, fires the IME
 * search action and waits for the result screen's footer before returning. The upper-case query
 * ROOF must find the lower-case name, and tapping it must open the plant with station id 2780.
 */
package com.brivitra.app.plants;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.SearchResultActivityNew;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.fragment.PlantListFragmentNew;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B19: the home tab's search box finds plants by name; a name that matches nothing lists nothing */
@RunWith(RobolectricTestRunner.class)
public class SearchPlantsTest {

    private static SearchResultActivityNew search(HomePageActivityNew home, String text) throws Exception {
        EditText box = Flow.tab(home, PlantListFragmentNew.class).findViewById(R.id.edtSearch);
        box.setText(text);
        // The search starts from the editor action, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivityNew found = Flow.next(home, SearchResultActivityNew.class);
        // the answer has come when the list's footer says there is no more to load
        Flow.await(() -> Flow.find(found.findViewById(R.id.smartLayout), "No more data") != null);
        return found;
    }

    @Test
    public void searchFindsPlantsByName() throws Exception {
        HomePageActivityNew home = Flow.login();
        SearchResultActivityNew found = search(home, "ROOF");
        RecyclerView list = found.findViewById(R.id.recSearchResult);
        assertEquals(Arrays.asList("Shenzhen factory roof"), Flow.column(list, R.id.tvStationName));
        Flow.tap(list, "Shenzhen factory roof");
        assertEquals("2780", Flow.next(found, StationDetailsActivityNew.class).getIntent().getStringExtra("stationID"));
        // The first result screen is finished before the second search starts.
        found.finish();

        SearchResultActivityNew none = search(home, "no such plant");
        // The same footer wait applies, so an empty list is checked only after the answer came.
        assertEquals(Collections.emptyList(), Flow.column(none.findViewById(R.id.recSearchResult), R.id.tvStationName));
    }
}
