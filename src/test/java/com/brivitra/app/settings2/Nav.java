package com.brivitra.app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.bean.InvInfoBean;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.dianduidian.activity.InverterListActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.PmuDeviceListActivity;

import java.net.InetAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** From LoginActivity "control" to an inverter's settings hub, and the few steps the E tests share. */
final class Nav {
    static final String ISN = "3005011";
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private Nav() {
    }

    /** "127.0.x." of the stand-in monitors */
    static String prefix() {
        return StandIns.MONITOR_V2.substring(0, StandIns.MONITOR_V2.lastIndexOf('.') + 1);
    }

    /** Runs the main looper, its clock 50 ms on, so delayed posts come due */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until done holds, at most 10 s */
    static void poll(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(c.get(), c);
        return c.get();
    }

    /** Clicks the shown text, or the nearest view holding it that takes clicks */
    static void click(Activity a, String shown) {
        View v = text(a, shown);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The screen the caller started for a result has finished: the caller gets its result and resumes */
    static void result(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        ActivityController<?> c = CONTROLLERS.get(caller).pause();
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        c.resume();
        idle();
    }

    /** The user leaves the screen with back: it finishes and is destroyed */
    static void back(Activity a) {
        a.onBackPressed();
        CONTROLLERS.remove(a).pause().stop().destroy();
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

    static View text(Activity a, String text) {
        return find(a.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether a shown text holds part */
    static boolean shows(Activity a, String part) {
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(part)) != null;
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The text of the last toast, then forgets the toasts */
    static String toast() {
        idle();
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    /** The input box of an InputCheckEditText */
    static EditText box(Activity a, int id) {
        return a.findViewById(id).findViewById(R.id.et_num);
    }

    static String shown(Activity a, int id) {
        return box(a, id).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        box(a, id).setText(value);
    }

    /** Clicks the button: the screen refuses with its range message, starts no request, and the register stays */
    static void refused(View button, int register, int kept) {
        ShadowToast.reset();
        button.performClick();
        assertEquals(str(R.string.input_out_of_range), toast());
        assertTrue(settled());
        assertEquals(kept, reg(register));
    }

    /** No request is running: the screen's progress dialog is down */
    static boolean settled() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing();
    }

    /** Clicks the button and waits for the screen's "setting success" */
    static void saved(View button) throws InterruptedException {
        ShadowToast.reset();
        button.performClick();
        poll("setting success", () -> str(R.string.setting_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the row of the popup shown last that reads text */
    static void pick(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(content, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
        idle();
    }

    static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Stand-in V2 register of inverter 1 (one-based address) */
    static int reg(int address) {
        return StandIns.monitorV2.holding(1, address);
    }

    /** The phone is on Wi-Fi with an address in the monitors' range */
    static void wifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(prefix() + "200"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static NearInvSettingActivity hub() throws Exception {
        return hub(StandIns.MONITOR_V2);
    }

    /** Login "control" → the monitor at ip found by the sweep → its inverters → inverter ISN → settings hub */
    static NearInvSettingActivity hub(String ip) throws Exception {
        StandIns.start();
        CONTROLLERS.clear();
        wifi();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.control).performClick();
        PmuDeviceListActivity monitors = next(login, PmuDeviceListActivity.class);
        View[] row = new View[1];
        poll("monitor " + ip, () -> (row[0] = find(monitors.getWindow().getDecorView(),
                v -> v.getTag() instanceof PmuInfoBean
                        && ((PmuInfoBean) v.getTag()).getIpAddr().contains("//" + ip + ":"))) != null);
        row[0].performClick();
        NearMonitorActivity monitor = next(monitors, NearMonitorActivity.class);
        text(monitor, "Inverters").performClick();
        InverterListActivity inverters = next(monitor, InverterListActivity.class);
        poll("inverter " + ISN, () -> (row[0] = find(inverters.getWindow().getDecorView(),
                v -> v.getTag() instanceof InvInfoBean.InvBean
                        && ISN.equals(((InvInfoBean.InvBean) v.getTag()).getIsn()))) != null);
        row[0].performClick();
        NearInvSettingActivity hub = next(inverters, NearInvSettingActivity.class);
        poll("safety code", () -> hub.safeyVaule.get() != null);
        return hub;
    }

    /** Clicks a shown hub row and starts the screen it opens */
    static <T extends Activity> T open(Activity hub, int rowId, Class<T> type) {
        View row = hub.findViewById(rowId);
        if (!row.isShown()) fail("row not shown");
        row.performClick();
        return next(hub, type);
    }
}
