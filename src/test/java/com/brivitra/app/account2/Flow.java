package com.brivitra.app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.activity.RegionsListActivity;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user does: the start, typing, taps, and waiting for the stand-ins' answers. */
final class Flow {
    /** The intent of the screen last brought up by open/next. */
    static Intent started;

    private Flow() {
    }

    /** Runs what is due on the main thread (frames included) until cond holds, at most ~10 s. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("the screen did not get there in time");
    }

    /** Waits for the next started screen, checks it is cls and brings it up as the system would. */
    static <T extends Activity> ActivityController<T> open(Class<T> cls) throws InterruptedException {
        nextIntent();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup();
    }

    /** Waits for the next screen that is started. */
    static Intent nextIntent() throws InterruptedException {
        waitFor(() -> (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started;
    }

    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        return open(cls).get();
    }

    /** The start: the launcher screen, where the account logs in. */
    static HomePageActivityNew login(String account, String password) throws Exception {
        StandIns.start();
        // a phone creates the providers of the libraries' manifests at the start; Robolectric only when asked
        Robolectric.setupContentProvider(PicassoProvider.class);
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, password);
    }

    static HomePageActivityNew signIn(LoginActivity login, String account, String password) throws Exception {
        HomePageActivityNew home = enter(login, account, password);
        // the user sees the plant list before going on
        RecyclerView plants = home.findViewById(R.id.recSearchResult);
        waitFor(() -> plants.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Types the account and password and taps log in: the home screen, its plants maybe still loading. */
    static HomePageActivityNew enter(LoginActivity login, String account, String password) throws Exception {
        type(login, R.id.user_name, account);
        type(login, R.id.password, password);
        click(login, R.id.login_in);
        return next(HomePageActivityNew.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown views that carry exactly this text. */
    static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
        return found;
    }

    /** Taps the shown row that carries exactly this text. */
    static void click(View root, String text) {
        ArrayList<View> found = shown(root, text);
        assertEquals(text, 1, found.size());
        View v = found.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a row with this text shows, scrolling the lists down as a user does, then taps it. */
    static void tap(Activity a, String text) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        waitFor(() -> !shown(root, text).isEmpty() || scroll(root));
        click(root, text);
    }

    private static boolean scroll(View v) {
        if (v instanceof RecyclerView) {
            v.scrollBy(v.getWidth() / 2, v.getHeight() / 2);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    /** Opens the Me tab of the home screen. */
    static View me(HomePageActivityNew home) {
        home.findViewById(R.id.id_tab_bottom_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getWindow().getDecorView();
    }

    /** Opens the Me tab and taps one of its rows. */
    static void me(HomePageActivityNew home, String row) {
        click(me(home), row);
    }

    /** In the RegionsListActivity the caller started, picks a row; its result goes back to the caller. */
    static void pick(Activity caller, String region) throws InterruptedException {
        RegionsListActivity regions = next(RegionsListActivity.class);
        Intent request = started;
        tap(regions, region);
        shadowOf(caller).receiveResult(request, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
    }

    /** Taps the confirm button of the dialog last shown. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
