package com.brivitra.app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.bean.HKBean;
import com.brivitra.app.bean.InvInfoBean;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.dianduidian.activity.InverterListActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.PmuDeviceListActivity;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Drives the app from LoginActivity "control" to an inverter's settings hub, and its setting screens. */
final class InvSettings {
    static final String ISN = "3005011";
    static final String ISN2 = "3005012";
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private InvSettings() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, for at most 10 s. */
    static void poll(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what + " (last message: " + toast() + ")");
    }

    /** Starts the activity the given screen asked for, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** After a test: the screens close (their timers stop); monitor V2 and the ride-through stages are as at the start. */
    static void leave() {
        for (ActivityController<?> controller : CONTROLLERS.values()) controller.pause().stop().destroy();
        CONTROLLERS.clear();
        StandIns.monitorV2.reset();
        BrivitraResposity.getInstance().hkBean = new HKBean();
    }

    /** A screen started for a result has finished: the result goes back to the parent, which resumes. */
    static void back(Activity child, Activity parent) {
        ActivityController<?> controller = CONTROLLERS.get(parent);
        controller.pause();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        controller.resume();
        idle();
    }

    static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Predicate<View> shows(String text) {
        return t -> t instanceof TextView && t.isShown() && text.contentEquals(((TextView) t).getText());
    }

    /** A shown view with that text on the screen. */
    static View text(Activity a, String text) {
        return find(a.getWindow().getDecorView(), shows(text));
    }

    /** A shown view with that text in the newest window that has one (a pop-up over its screen). */
    static View popup(String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        View v = null;
        for (int i = names.length - 1; i >= 0 && v == null; i--) v = find(windows.getRootView(names[i]), shows(text));
        return v;
    }

    /** Scrolls a list until a row shows that text, and returns that view. */
    static View scrollTo(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        for (int p = 0; p < list.getAdapter().getItemCount() && text(a, text) == null; p++) {
            list.scrollToPosition(p);
            idle();
        }
        return text(a, text);
    }

    /** Taps a view: the click goes to it or the nearest parent that listens for clicks. */
    static void tap(View v) {
        if (v == null) fail("nothing to tap");
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static EditText input(Activity a, int id) {
        return a.findViewById(id).findViewById(R.id.et_num);
    }

    static String[] shown(Activity a, int... ids) {
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) values[i] = input(a, ids[i]).getText().toString();
        return values;
    }

    /** The stand-in monitor V2's holding registers of inverter 1 from a one-based address. */
    static int[] registers(int address, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = StandIns.monitorV2.holding(1, address + i);
        return values;
    }

    /** The phone is on Wi-Fi with an address in the monitors' range. */
    static void wifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(prefix() + "200"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static String prefix() {
        return StandIns.MONITOR_V2.substring(0, StandIns.MONITOR_V2.lastIndexOf('.') + 1);
    }

    static NearInvSettingActivity hub(String isn) throws Exception {
        return hub(StandIns.MONITOR_V2, isn);
    }

    /** Login "control" → the monitor at that address → its inverters → the inverter isn → settings hub. */
    static NearInvSettingActivity hub(String monitor, String isn) throws Exception {
        StandIns.start();
        wifi();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        CONTROLLERS.put(login.get(), login);
        login.get().findViewById(R.id.control).performClick();
        PmuDeviceListActivity monitors = next(login.get(), PmuDeviceListActivity.class);
        View[] row = new View[1];
        poll("monitor " + monitor, () -> (row[0] = find(monitors.getWindow().getDecorView(),
                v -> v.getTag() instanceof PmuInfoBean
                        && ((PmuInfoBean) v.getTag()).getIpAddr().contains("//" + monitor + ":"))) != null);
        row[0].performClick();
        NearMonitorActivity overview = next(monitors, NearMonitorActivity.class);
        tap(text(overview, "Inverters"));
        InverterListActivity inverters = next(overview, InverterListActivity.class);
        poll("inverter " + isn, () -> (row[0] = find(inverters.getWindow().getDecorView(),
                v -> v.getTag() instanceof InvInfoBean.InvBean
                        && isn.equals(((InvInfoBean.InvBean) v.getTag()).getIsn()))) != null);
        row[0].performClick();
        NearInvSettingActivity hub = next(inverters, NearInvSettingActivity.class);
        poll("safety code read", () -> hub.safeyVaule.get() != null);
        return hub;
    }

    /** Clicks a hub row and starts the screen it opens. */
    static <T extends Activity> T open(Activity hub, int rowId, Class<T> type) {
        View row = hub.findViewById(rowId);
        if (!row.isShown()) fail("the hub does not show row " + row.getResources().getResourceEntryName(rowId));
        row.performClick();
        return next(hub, type);
    }

    private static Activity hub;
    private static int shownRow;

    /** Opens a setting screen of inverter 1 from the hub and waits until its fields show now. */
    static <T extends Activity> T screen(int row, Class<T> type, int[] fields, String... now) throws Exception {
        hub = hub(ISN);
        shownRow = row;
        T screen = open(hub, row, type);
        poll("values read", () -> Arrays.equals(now, shown(screen, fields)));
        return screen;
    }

    /** The save button: by id, or the one showing the confirm text when id is 0. */
    static View button(Activity a, int id) {
        return id != 0 ? a.findViewById(id) : text(a, string(R.string.confirm));
    }

    /** bad in the field is refused with its message, and the registers from register stay as they were. */
    static void refused(Activity screen, int save, int field, String bad, int register, int count) {
        int[] before = registers(register, count);
        input(screen, field).setText(bad);
        tap(button(screen, save));
        assertEquals(string(R.string.input_out_of_range), toast());
        assertArrayEquals(before, registers(register, count));
    }

    /**
     * The typed values are saved: the registers from register then hold raws, and the screen
     * opened again from the hub shows the typed values, which it returns.
     */
    static <T extends Activity> T saved(T screen, int save, int[] fields, String[] typed, int register, int... raws)
            throws Exception {
        for (int i = 0; i < fields.length; i++) input(screen, fields[i]).setText(typed[i]);
        tap(button(screen, save));
        poll("saved", () -> string(R.string.setting_success).equals(toast()));
        assertArrayEquals(raws, registers(register, raws.length));
        @SuppressWarnings("unchecked")
        T again = open(hub, shownRow, (Class<T>) screen.getClass());
        poll("values read back", () -> Arrays.equals(typed, shown(again, fields)));
        return again;
    }
}
