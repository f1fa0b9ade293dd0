/*
 * Checks, under Robolectric, that the home plant list matches the server's planlistFormultigroup
 * answer for the same query through paging, a sort change and a group filter. The helper shows
 * fetches the expected page through Flow.cloud and compares names, formatted energy for today and
 * status dot colours row by row from a given offset, so it can sit inside Flow.await conditions
 * after each action. The test runs the actions in a fixed order: first page by status, load more,
 * refresh, sort by today's energy through FilterListActivity, then the Business group through
 * ChooseDialog. Each later expectation depends on the sort or page the earlier step left.
 */
package com.brivitra.app.plants;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.activity.FilterListActivity;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.fragment.PlantListFragmentNew;
import com.brivitra.app.utils.ElectricPowerFormat;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.widgets.dialog.ChooseDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** B18: the home list, paged, sorted and filtered by group, as the stand-in answers */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    /**
     * Indexed directly by the row's status, so statuses are expected in 1 to 4; slot 0 only pads
     * the array.
     */
    private static final int[] DOTS = {0, R.color.status_1, R.color.status_2, R.color.status_3, R.color.status_4};

    /** The list shows the stand-in's page for the same query (asked again at each poll): names, today's energy, status dot */
    private static boolean shows(RecyclerView list, int from, String groups, String page, String nogroup, String sort) {
        try {
            // Asked again on every evaluation, so the expected page is whatever the server gives
            // now for these parameters; size 20 matches the page length the test counts.
            JSONArray rows = Flow.cloud("planlistFormultigroup", "userId", SPUtil.getInstance().getString("-1"), "groupIds", groups,
                    "page", page, "size", "20", "nogroup", nogroup, "searchType", sort).getJSONObject("data").getJSONArray("list");
            List<String> names = Flow.column(list, R.id.tvStationName);
            List<String> today = Flow.column(list, R.id.textView11);
            // The list must hold exactly the earlier rows plus this page: with from 20 and a
            // 20-row second page that is 40 names, so a partly loaded page keeps the condition
            // false.
            if (names.size() != from + rows.size()) {
                return false;
            }
            // the rows share one drawable state, so the colour each dot paints is read from its own paint
            Field fill = GradientDrawable.class.getDeclaredField("mFillPaint");
            // mFillPaint is private, so access is forced; a missing field is turned into an
            // AssertionError below.
            fill.setAccessible(true);
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Rows are read by child position, so every row from offset from must be attached
                // as a child of the RecyclerView.
                View dot = list.getChildAt(from + i).findViewById(R.id.tv_status_round);
                int status = row.getIntValue("status");
                // Energy is compared through toFormatKWH, so the check follows that formatter's
                // units and rounding rather than spelling them out.
                if (!row.getString("name").equals(names.get(from + i))
                        || !ElectricPowerFormat.toFormatKWH(row.getDoubleValue("etoday")).equals(today.get(from + i))
                        || ((Paint) fill.get(dot.getBackground())).getColor() != list.getContext().getColor(DOTS[status])) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // A reflection or JSON failure ends the test at once instead of leaving the wait
            // condition false.
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeListPagesSortsAndFilters() throws Exception {
        HomePageActivityNew home = Flow.login();
        View tab = Flow.tab(home, PlantListFragmentNew.class);
        RecyclerView list = tab.findViewById(R.id.recSearchResult);
        SmartRefreshLayout pull = tab.findViewById(R.id.smartLayout);
        // First load: a full page of 20 rows for all groups ("-1"), nogroup true, sorted by
        // status.
        Flow.await(() -> list.getAdapter().getItemCount() == 20 && shows(list, 0, "-1", "1", "true", "order by status"));
        // Kept to show later that the energy sort changes the order.
        List<String> byStatus = Flow.column(list, R.id.tvStationName);

        // pull up: the second page joins the first; pull down: back to the first
        Flow.await(() -> pull.getState() == RefreshState.None);
        pull.autoLoadMore();
        // Rows from 20 on must match page 2 while the first 20 stay in place.
        Flow.await(() -> list.getAdapter().getItemCount() > 20 && shows(list, 20, "-1", "2", "true", "order by status"));
        Flow.await(() -> pull.getState() == RefreshState.None);
        pull.autoRefresh();
        // The refresh drops the second page, leaving exactly 20 rows.
        Flow.await(() -> list.getAdapter().getItemCount() == 20);
        Flow.await(() -> pull.getState() == RefreshState.None);

        // The sort icon opens FilterListActivity, where the option labelled e_totay2 is picked and
        // confirmed with the title bar's next button.
        tab.findViewById(R.id.ivOrderby).performClick();
        FilterListActivity filter = Flow.next(home, FilterListActivity.class);
        Flow.tap(filter.findViewById(R.id.recFilterList), home.getString(R.string.e_totay2));
        filter.findViewById(R.id.tv_titlebar_next).performClick();
        assertTrue(filter.isFinishing());
        // Robolectric does not pass results back on its own, so the filter's result code and
        // intent are handed to the home activity here.
        shadowOf(home).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Flow.await(() -> list.getAdapter().getItemCount() == 20 && shows(list, 0, "-1", "1", "true", "order by etoday desc"));
        assertNotEquals(byStatus, Flow.column(list, R.id.tvStationName));
        Flow.await(() -> pull.getState() == RefreshState.None);

        // Remembered so the wait accepts only a newly shown ChooseDialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findViewById(R.id.ll_group).performClick();
        Flow.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ChooseDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Flow.tap(dialog, "Business");
        dialog.findViewById(R.id.bt_confirm).performClick();
        // One group gives fewer than 20 rows; the query switches to groupIds 2 and nogroup false
        // and keeps the energy sort chosen earlier.
        Flow.await(() -> list.getAdapter().getItemCount() < 20 && shows(list, 0, "2", "1", "false", "order by etoday desc"));
    }
}
