package com.brivitra.app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.CloudInverterDetailActivity;
import com.brivitra.app.activity.CloudInverterSettingActivity;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.bean.PlantProfileBean;
import com.brivitra.app.activity.MonitorCloudSettingActivity;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.fragment.DeviceFragmentNew;
import com.brivitra.app.utils.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the device tests do as a user: from the start to a plant's Device tab, taps, typing, dialogs. */
final class Steps {
    private Steps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles until check gives something (not null, not false), at most 10 s. */
    static <T> T until(String what, Supplier<T> check) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = check.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the activity started, set up as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = until(type.getSimpleName() + " started", () -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void back(Activity to, Activity child) {
        shadowOf(to).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A screen that another covered is back on top (and reloads what it reloads then). */
    static void resume(ActivityController<?> screen) {
        screen.pause().resume();
        idle();
    }

    /** Logs in as the demo user: the home screen. */
    static HomePageActivityNew home() throws Exception {
        StandIns.start();
        // the system creates the manifest's providers at start; Robolectric only when asked
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("demo123");
        login.findViewById(R.id.login_in).performClick();
        return next(login, HomePageActivityNew.class).get();
    }

    /** Home: the plant's row (pulling up for the next page while it is not listed, as a user does), then its Device tab, loaded. */
    static ActivityController<StationDetailsActivityNew> plant(HomePageActivityNew home, String name) {
        RecyclerView plants = home.findViewById(R.id.recSearchResult);
        SmartRefreshLayout pull = home.findViewById(R.id.smartLayout);
        tap(until(name + " listed", () -> {
            TextView row = row(decor(home), plants, name);
            if (row == null && pull.getState() == RefreshState.None && plants.getAdapter().getItemCount() > 0) {
                pull.autoLoadMore();
            }
            return row;
        }));
        ActivityController<StationDetailsActivityNew> station = next(home, StationDetailsActivityNew.class);
        station.get().findViewById(R.id.rl_device).performClick();
        until("devices counted", () -> text(tab(station.get()), "^.+\\d+$"));
        until("plant profile loaded", () -> profileLoaded(station.get()) ? true : null);
        return station;
    }

    static ActivityController<StationDetailsActivityNew> deviceTab(String plantName) throws Exception {
        return plant(home(), plantName);
    }

    /** The Device tab's taps read the plant's profile, which arrives apart from the device list. */
    static boolean profileLoaded(StationDetailsActivityNew station) {
        for (Fragment f : station.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragmentNew) {
                return profile(f, DeviceFragmentNew.class);
            }
        }
        return false;
    }

    static boolean profile(Object screen, Class<?> type) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField("mProfileBean");
            field.setAccessible(true);
            PlantProfileBean bean = (PlantProfileBean) field.get(screen);
            return bean != null && bean.getData() != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View tab(StationDetailsActivityNew station) {
        layout(decor(station));
        for (Fragment f : station.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragmentNew) {
                return f.getView();
            }
        }
        throw new AssertionError("no Device tab");
    }

    /** Device tab: an inverter's row opens its detail screen. */
    static CloudInverterDetailActivity inverter(StationDetailsActivityNew station, String name) {
        tap(until(name + " listed", () -> row(tab(station), station.findViewById(R.id.rv_inverter), name)));
        CloudInverterDetailActivity detail = next(station, CloudInverterDetailActivity.class).get();
        until("inverter's plant profile loaded", () -> profile(detail, CloudInverterDetailActivity.class) ? true : null);
        return detail;
    }

    static CloudInverterSettingActivity settings(CloudInverterDetailActivity detail) {
        tap(decor(detail), "Settings");
        return next(detail, CloudInverterSettingActivity.class).get();
    }

    /** Device tab: a monitor's row (card and ⚙). */
    static View monitorRow(StationDetailsActivityNew station, String name) {
        TextView t = row(tab(station), station.findViewById(R.id.rv_monitor), name);
        return t == null ? null : (View) t.getParent();
    }

    static MonitorCloudSettingActivity monitorSettings(StationDetailsActivityNew station, String name) {
        tap(until(name + " listed", () -> monitorRow(station, name)).findViewById(R.id.ll_setting));
        return next(station, MonitorCloudSettingActivity.class).get();
    }

    /** The remote command the cloud kept after the first before ones. */
    static JSONObject command(int before) {
        return until("a command kept", () -> StandIns.cloud.commands().size() > before
                ? StandIns.cloud.commands().get(before) : null);
    }

    static void toast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void toast(int text) {
        toast(Utils.getString(text));
    }

    /** The text in a list's rows: those shown, else scrolling the list to each row in turn. */
    static TextView row(View root, RecyclerView list, String text) {
        layout(list.getRootView());
        TextView t = text(root, text);
        for (int i = 0; t == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list.getRootView());
            t = text(root, text);
        }
        return t;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The dialog shown last, if it still shows. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? layout(d.getWindow().getDecorView()) : null;
    }

    static String dialogText(int id) {
        return ((TextView) until("a dialog", Steps::dialog).findViewById(id)).getText().toString();
    }

    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** The first shown TextView with the text (or matching it, when it starts with ^). */
    static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown()) {
            String s = ((TextView) v).getText().toString();
            if (s.equals(text) || text.startsWith("^") && s.matches(text)) {
                return (TextView) v;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest one around it that listens for taps. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static void tap(View root, String text) {
        TextView t = text(layout(root), text);
        if (t == null) {
            fail("nothing shows " + text);
        }
        tap(t);
    }

    /** Types into the shown dialog's text field and taps its button. */
    static void typeInDialog(String value, int button) {
        View d = until("a dialog", Steps::dialog);
        firstEdit(d).setText(value);
        d.findViewById(button).performClick();
        idle();
    }

    /** Answers the verification dialog that every remote command shows first with the code the cloud sent. */
    static String verify() {
        View d = until("the verification dialog", Steps::dialog);
        String code = sendCode(d);
        ((EditText) d.findViewById(R.id.edtVerifyCode)).setText(code);
        tap(d.findViewById(R.id.confirm));
        return code;
    }

    /**
     * Taps the verification dialog's send button: the code the cloud then sent to the demo user's
     * phone, not one an earlier test left unused, once the app has shown the cloud's answer.
     */
    static String sendCode(View verifyDialog) {
        String earlier = StandIns.cloud.codeFor("13800000000");
        int toasts = ShadowToast.shownToastCount();
        tap(verifyDialog.findViewById(R.id.tvSendVerify));
        return until("a new code sent and its answer shown", () -> {
            String code = StandIns.cloud.codeFor("13800000000");
            return code != null && !code.equals(earlier) && ShadowToast.shownToastCount() > toasts ? code : null;
        });
    }

    static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }
}
