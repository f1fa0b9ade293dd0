package com.brivitra.app.plants2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.activity.StationManageActivityNew;
import com.brivitra.app.fragment.PlantListFragmentNew;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the plant-management tests share: log in, wait, tap, open what a tap started, ask the stand-in. */
final class Steps {
    static final String DEMO = "demo@example.com";
    static final String GUEST = "guest@example.com";

    private Steps() {
    }

    /** From the launcher: logs in and returns the home screen, once its list has loaded */
    static ActivityController<HomePageActivityNew> login(String account, String password) throws Exception {
        StandIns.start();
        // a phone creates Picasso's provider (from its library's manifest) as the app starts; Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, account);
        type(login, R.id.password, password);
        login.findViewById(R.id.login_in).performClick();
        ActivityController<HomePageActivityNew> home = open(login, HomePageActivityNew.class);
        refreshed(home.get());
        return home;
    }

    /** Back on the home screen from another: its list reloads */
    static void resume(ActivityController<HomePageActivityNew> home) throws InterruptedException {
        home.pause().resume();
        refreshed(home.get());
    }

    /** Waits for the home list to go through a refresh, as on every return to it */
    static void refreshed(HomePageActivityNew home) throws InterruptedException {
        SmartRefreshLayout pull = tab(home, PlantListFragmentNew.class).findViewById(R.id.smartLayout);
        boolean[] busy = new boolean[1];
        await(() -> (busy[0] |= pull.getState() != RefreshState.None) && pull.getState() == RefreshState.None);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (its clock 50 ms on each round) until the condition holds, at most 10 s */
    static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", await(done, 10000));
    }

    static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens, as the system would, the screen the given one started last, which must be of that class */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return open(from, type).get();
    }

    /** Hands a finished screen's result back to the screen that started it */
    static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text once it shows, as a user does: the nearest view around it that takes clicks gets the click */
    static void tap(View root, String text) throws InterruptedException {
        View[] v = new View[1];
        await(() -> (v[0] = find(laidOut(root), text)) != null);
        while (!v[0].hasOnClickListeners()) {
            v[0] = (View) v[0].getParent();
        }
        v[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, String text) throws InterruptedException {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** The row of a list that shows the text, once it shows */
    static View row(View list, String text) throws InterruptedException {
        View[] v = new View[1];
        await(() -> (v[0] = find(laidOut(list), text)) != null);
        while (v[0].getParent() != list) {
            v[0] = (View) v[0].getParent();
        }
        return v[0];
    }

    /** The dialog shown last, once it shows */
    static View dialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(laidOut(d.getWindow().getDecorView()), text) != null;
    }

    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return root;
    }

    /** The first shown TextView under root whose text is the one given, or null */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The root view of the screen's fragment of that class */
    static View tab(FragmentActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The home list once it shows the plant: while it does not, pulls up for the next page, as a user does */
    static View listed(HomePageActivityNew home, String plant) throws InterruptedException {
        View tab = tab(home, PlantListFragmentNew.class);
        SmartRefreshLayout pull = tab.findViewById(R.id.smartLayout);
        RecyclerView list = tab.findViewById(R.id.recSearchResult);
        await(() -> {
            if (find(laidOut(tab), plant) != null) {
                return true;
            }
            if (pull.getState() == RefreshState.None && list.getAdapter().getItemCount() > 0) {
                pull.autoLoadMore();
            }
            return false;
        });
        return tab;
    }

    /** Home list row, the plant's overview, then its "more": the plant's profile once it shows */
    static ActivityController<StationManageActivityNew> manage(HomePageActivityNew home, String plant) throws Exception {
        tap(listed(home, plant), plant);
        StationDetailsActivityNew details = next(home, StationDetailsActivityNew.class);
        await(() -> !text(details, R.id.tv_status).isEmpty());
        details.findViewById(R.id.ll_more).performClick();
        ActivityController<StationManageActivityNew> manage = open(details, StationManageActivityNew.class);
        await(() -> !text(manage.get(), R.id.address).isEmpty());
        return manage;
    }

    /** Asks the stand-in cloud directly as the logged-in user: to set up or put back what a test changes */
    static JSONObject cloud(String method, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("userId", SPUtil.getInstance().getString("-1"));
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(Utils.getString(R.string.cloud_host) + "/api/" + method)
                .header("token", SPUtil.getInstance().getString("k_token")).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            assertEquals(answer.toJSONString(), "200", answer.getString("status_code"));
            return answer;
        }
    }

    /** An own plant near Amsterdam on the free monitor BWF2300202 (CreatePlantTest's too); returns its id */
    static String newPlant(String name) throws Exception {
        return cloud("createplant", "name", name, "psno", "BWF2300202", "registno", "M9N8B7V6", "totalpower", "4",
                "gainxs", "0.29", "jd", "4.9", "wd", "52.37", "country", "31", "province", "27", "city", "Amsterdam",
                "money", "EUR", "timezone", "1", "wkey", "Europe/Berlin", "customerflag", "1", "area", "1")
                .getJSONObject("data").getString("id");
    }

    /** Deletes one of the logged-in owner's plants with the SMS code the stand-in issues */
    static void dropPlant(String stationId) throws Exception {
        String mobile = SPUtil.getInstance().getString("k_u_mobile");
        cloud("sendcode", "countryCode", "86", "mobile", mobile);
        cloud("deleteplant", "stationId", stationId, "code", StandIns.cloud.codeFor(mobile));
    }
}
