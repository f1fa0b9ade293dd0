package com.brivitra.app.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.https.ErrorCode;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account tests do as a user: start screens, type, click, and wait for what follows. */
final class Ui {
    static final String HOME = HomePageActivityNew.class.getName();

    private Ui() {
    }

    /** Starts the stand-ins and what a phone starts with the app: Picasso's provider (from its library's manifest). */
    static void start() throws IOException {
        StandIns.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (answers come on OkHttp threads), at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        assertTrue("gave up waiting", condition.getAsBoolean());
    }

    static void waitToast(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The next activity a screen started, waited for. */
    static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static Intent nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Intent started, Class<T> screen) {
        assertTrue(started.getComponent().getClassName(), screen.getName().equals(started.getComponent().getClassName()));
        return open(screen, started);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view that shows the text (a row without an id, such as Me's items). */
    static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The dialog of that kind shown last, waited for. */
    static <T extends Dialog> T dialog(Class<T> kind) throws InterruptedException {
        waitFor(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return kind.cast(ShadowDialog.getLatestDialog());
    }

    /** Types the account and password on a new start screen and taps log in. */
    static LoginActivity logIn(String account, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.user_name, account);
        type(login, R.id.password, password);
        click(login, R.id.login_in);
        return login;
    }

    /** Logs in and waits until HomePageActivityNew was started. */
    static void logsIn(String account, String password) throws InterruptedException {
        logIn(account, password);
        assertTrue(HOME.equals(started().getComponent().getClassName()));
    }

    /** Logs in and waits for the server's refusal, shown through ErrorCode. */
    static void isRefused(String account, String password, String code) throws InterruptedException {
        LoginActivity login = logIn(account, password);
        waitToast(ErrorCode.getInstance().errorMsg(code));
        assertTrue(nothingStarted() == null && !login.isFinishing());
    }
}
