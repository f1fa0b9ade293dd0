package com.brivitra.app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.dianduidian.activity.InverterListActivity;
import com.brivitra.app.dianduidian.activity.LogToolActivity;
import com.brivitra.app.dianduidian.activity.LogViewActivity;
import com.brivitra.app.dianduidian.activity.MqttToolActivity;
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;
import com.brivitra.app.dianduidian.activity.TimeToolActivity;
import com.brivitra.app.dianduidian.activity.WifiToolActivity;
import com.brivitra.app.dianduidian.activity.WlanToolActivity;
import com.brivitra.app.service.SuspensionWindowService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** D59–D62: the monitor tools. Time, Wi-Fi and MQTT checks are offered for V1 monitors only (hidden on V2). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @After
    public void restore() {
        // Clears the values the tests change with set, such as $.netstate.res, $.cloud.cld and
        // $.monitor.pds.
        StandIns.monitorV1.reset();
        StandIns.monitorV2.reset();
    }

    /**
     * Opens the overview of the given monitor and, from it, the Tools screen.
     */
    static WlanToolActivity tools(String monitor) throws Exception {
        NearMonitorActivity overview = Phone.monitor(monitor);
        Phone.click(overview, "Tools");
        return Phone.next(overview, WlanToolActivity.class);
    }

    /**
     * Opens the Tools screen, then the tool with the given label, and returns that tool's screen.
     */
    static <T extends Activity> T tool(String monitor, String label, Class<T> type) throws Exception {
        WlanToolActivity tools = tools(monitor);
        Phone.click(tools, label);
        // Clearing the toasts here means toast() below can only match a toast raised after this
        // tool was opened.
        ShadowToast.reset();
        return Phone.next(tools, type);
    }

    /**
     * Returns the drawable resource id that the ImageView's image was created from, so icons can
     * be compared with R.drawable ids.
     */
    static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the latest toast's text equals the given string resource.
     */
    static void toast(Activity screen, int text) throws InterruptedException {
        Phone.await(() -> screen.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void d59_timeSyncSyncedOrCheckedWithTheCloud() throws Exception {
        WlanToolActivity v2 = tools(StandIns.MONITOR_V2);
        // On V2 these three tools stay in the layout, but their label's parent view is INVISIBLE.
        for (String hidden : new String[]{"Time sync", "Wi-Fi tool", "MQTT check"}) {
            assertEquals(View.INVISIBLE, ((View) Phone.text(v2.getWindow().getDecorView(), hidden).getParent()).getVisibility());
        }
        TimeToolActivity synced = tool(StandIns.MONITOR_V1, "Time sync", TimeToolActivity.class);
        toast(synced, R.string.device_syn_time_success);
        assertEquals(R.drawable.syn_time_success, icon(synced, R.id.tv_line1));
        assertEquals(View.GONE, synced.findViewById(R.id.ll_line2).getVisibility());

        StandIns.monitorV1.set("$.netstate.res", "0");
        TimeToolActivity cloud = tool(StandIns.MONITOR_V1, "Time sync", TimeToolActivity.class);
        toast(cloud, R.string.cloud_syn_time_success);
        assertEquals(R.drawable.syn_time_fail, icon(cloud, R.id.tv_line1));
        assertEquals(R.drawable.syn_time_success, icon(cloud, R.id.tv_line2));
    }

    @Test
    public void d60_wifiSignalOfMonitorAndPhone() throws Exception {
        WifiToolActivity wifi = tool(StandIns.MONITOR_V1, "Wi-Fi tool", WifiToolActivity.class);
        // The monitor's values arrive asynchronously, so the test waits for its SSID before
        // reading the signal fields.
        Phone.await(() -> "HomeRouter".equals(shown(wifi, R.id.inv_wifi)));
        assertEquals("-56", shown(wifi, R.id.inv_srh));
        assertEquals("HomeRouter", shown(wifi, R.id.mobile_wifi));
        // The mobile fields are the phone's own Wi-Fi network and signal level, shown next to the
        // monitor's values.
        assertEquals("-50", shown(wifi, R.id.mobile_srh));
    }

    @Test
    public void d61_mqttLinkCheckedAgainstCloudAndLinkKit() throws Exception {
        MqttToolActivity online = tool(StandIns.MONITOR_V1, "MQTT check", MqttToolActivity.class);
        toast(online, R.string.mqtt_connect_ok);
        assertEquals(R.drawable.syn_time_success, icon(online, R.id.iv_status));

        // Changing $.cloud.cld to "1" is still expected to give a successful MQTT check.
        StandIns.monitorV1.set("$.cloud.cld", "1");
        MqttToolActivity connects = tool(StandIns.MONITOR_V1, "MQTT check", MqttToolActivity.class);
        toast(connects, R.string.mqtt_connect_ok);
        assertEquals(R.drawable.syn_time_success, icon(connects, R.id.iv_status));

        // Together with the earlier cld change, a different $.monitor.pds makes the check report a
        // device parameter error and show the fail icon.
        StandIns.monitorV1.set("$.monitor.pds", "another-secret");
        MqttToolActivity wrongKeys = tool(StandIns.MONITOR_V1, "MQTT check", MqttToolActivity.class);
        toast(wrongKeys, R.string.mqtt_device_param_error);
        assertEquals(R.drawable.syn_time_fail, icon(wrongKeys, R.id.iv_status));
    }

    @Test
    public void d62_modbusLogWrittenShownAndCleared() throws Exception {
        // Storage permissions and the overlay permission are granted first, because checking the
        // box starts the floating log window service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        LogToolActivity log = tool(StandIns.MONITOR_V2, "Device log", LogToolActivity.class);
        ((CheckBox) log.findViewById(R.id.checkDianBiao)).setChecked(true);
        // Robolectric only records services that are started, so the test checks the recorded
        // intent and then builds the service itself.
        assertEquals(SuspensionWindowService.class.getName(),
                shadowOf(log).getNextStartedService().getComponent().getClassName());
        SuspensionWindowService window = Robolectric.buildService(SuspensionWindowService.class).create().get();

        // Opening an inverter's settings on V2 sends Modbus traffic, which the floating window is
        // expected to log with "logSend".
        NearMonitorActivity overview = Phone.monitor(StandIns.MONITOR_V2);
        Phone.click(overview, "Inverters");
        InverterListActivity list = Phone.next(overview, InverterListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_inverter);
        Phone.await(() -> rows.getAdapter().getItemCount() == 2);
        Phone.click(Phone.layout(rows), "3005011(ModBus:01)");
        Phone.next(list, NearInvSettingActivity.class);
        // Picks, from the views the service added through the window manager, the one that holds
        // ll_show.
        View rocket = ((ShadowWindowManagerImpl) Shadow.extract(window.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().stream().filter(v -> v.findViewById(R.id.ll_show) != null).findFirst().get();
        TextView floating = rocket.findViewById(R.id.tv_log);
        Phone.await(() -> floating.getText().toString().contains("logSend"));
        // Two taps on ll_show lead to the log viewer, which must show the same logged traffic.
        rocket.findViewById(R.id.ll_show).performClick();
        rocket.findViewById(R.id.ll_show).performClick();
        LogViewActivity view = Phone.next(log, LogViewActivity.class);
        assertTrue(shown(view, R.id.tv_log).contains("logSend"));

        // Clearing the log asks for confirmation. Afterwards the floating text must be empty and
        // the file size must start with 0.
        log.findViewById(R.id.ll_clear_log).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Phone.await(() -> floating.getText().length() == 0);
        assertTrue(shown(log, R.id.tv_file_size).startsWith("0"));
        ((CheckBox) log.findViewById(R.id.checkDianBiao)).setChecked(false);
    }
}
