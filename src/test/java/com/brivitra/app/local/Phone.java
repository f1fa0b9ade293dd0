package com.brivitra.app.local;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.PmuDeviceListActivity;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.MonitorServer;

/** The phone on Wi-Fi beside the stand-in monitors (127.0.x.100), and the steps the local tests share. */
final class Phone {
    static final String[] BOTH = {StandIns.MONITOR_V2, StandIns.MONITOR_V1};

    /** Each stand-in monitor's serial (the data file's psn, psnV1 for the V1 one) */
    static String serial(String monitor) {
        return StandIns.MONITOR_V1.equals(monitor) ? "M220100002" : "M220100001";
    }

    private Phone() {
    }

    static MonitorServer server(String monitor) {
        return monitor.equals(StandIns.MONITOR_V2) ? StandIns.monitorV2 : StandIns.monitorV1;
    }

    /** Active network Wi-Fi with this SSID; address .100 and gateway .1 of the monitors' /24 */
    static void onWifi(String ssid) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(network);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        WifiManager wm = app.getSystemService(WifiManager.class);
        wm.setWifiEnabled(true);
        String prefix = StandIns.MONITOR_V2.substring(0, StandIns.MONITOR_V2.lastIndexOf('.') + 1);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(prefix + "100"));
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setRssi(-50);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        byte[] gateway = InetAddress.getByName(prefix + "1").getAddress();
        dhcp.gateway = (gateway[0] & 0xFF) | (gateway[1] & 0xFF) << 8 | (gateway[2] & 0xFF) << 16 | 1 << 24;
        shadowOf(wm).setDhcpInfo(dhcp);
    }

    /** Login "control": the sweep lists both stand-ins with serial and address; this one's row opens its overview */
    static NearMonitorActivity monitor(String monitor) throws Exception {
        onWifi("HomeRouter");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.control).performClick();
        PmuDeviceListActivity list = next(login, PmuDeviceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle);
        await(() -> rows.getAdapter().getItemCount() == 2);
        click(layout(rows), serial(monitor) + "   IP:" + monitor + ":8484");
        return next(list, NearMonitorActivity.class);
    }

    /**
     * Idles the main looper, its clock moving on, until the condition holds (at most 200 rounds);
     * a view the condition reads that is not there yet counts as not yet
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (done.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException notYet) {
                // the popup or row is not shown yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static List<View> views(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        if (wanted.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), wanted));
        }
        return found;
    }

    /** The first TextView showing the text, or null */
    static TextView text(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** The screen's i-th text field */
    static EditText field(Activity screen, int i) {
        return (EditText) views(screen.getWindow().getDecorView(), v -> v instanceof EditText).get(i);
    }

    /** Lets background work post its results, then moves the main looper's clock on */
    static void later(int seconds) throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The view that follows a label (a row's value, a form's field or box) */
    static View beside(Activity screen, String label) {
        TextView shown = text(screen.getWindow().getDecorView(), label);
        ViewGroup row = (ViewGroup) shown.getParent();
        return row.getChildAt(row.indexOfChild(shown) + 1);
    }

    static String after(Activity screen, String label) {
        return ((TextView) beside(screen, label)).getText().toString();
    }

    /** Clicks the text, or the nearest view holding it that takes clicks */
    static void click(View root, String text) {
        View shown = text(root, text);
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    /** Lays the view out 720 px wide, as a frame does, so lists make their rows */
    static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return view;
    }

    /** The popup list that shows now (not one an earlier screen showed), or null */
    static View popup() {
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return shown != null && shown.isShowing() ? layout(shown.getContentView()) : null;
    }

    /** The intent that started an activity of that class */
    static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
