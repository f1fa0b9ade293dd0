package com.brivitra.app.plants;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.brivitra.app.fragment.PlantListFragmentNew;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

/** Steps the plant tests share: the start (log in as the seeded user), waiting, reading lists, asking the stand-in. */
final class Flow {
    private Flow() {
    }

    /** From the launcher: log in as demo@example.com and open the home screen it starts */
    static HomePageActivityNew login() throws Exception {
        StandIns.start();
        // a phone creates Picasso's provider (declared in its library's manifest) as the app starts; Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("demo123");
        login.findViewById(R.id.login_in).performClick();
        return next(login, HomePageActivityNew.class);
    }

    /** Taps the plant's row in the home list once it shows, and opens the plant's screen it starts */
    static StationDetailsActivityNew open(HomePageActivityNew home, String name) throws Exception {
        RecyclerView list = tab(home, PlantListFragmentNew.class).findViewById(R.id.recSearchResult);
        await(() -> column(list, R.id.tvStationName).contains(name));
        tap(list, name);
        return next(home, StationDetailsActivityNew.class);
    }

    /** Waits for the screen to start an activity of the class, and opens it as the system would (the queue of started
     *  intents is the whole app's: what earlier screens started and no test opened is passed over) */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Runs the main looper (its clock 50 ms on each round, for the animations) until the condition holds, at most 10 s */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The text of the view with the id in each row the list has bound */
    static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The first TextView under root whose text is the one given, or null */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that takes clicks gets the click */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The root view of the screen's tab fragment of that class */
    static View tab(FragmentActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Asks the stand-in about one plant, as the logged-in user (usable inside await conditions) */
    static JSONObject ask(String method, String stationId, String... more) {
        String[] params = new String[more.length + 4];
        params[0] = "userId";
        params[1] = SPUtil.getInstance().getString("-1");
        params[2] = "stationId";
        params[3] = stationId;
        System.arraycopy(more, 0, params, 4, more.length);
        try {
            return cloud(method, params);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the stand-in cloud directly, as the logged-in user, for what a screen should show */
    static JSONObject cloud(String method, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(Utils.getString(R.string.cloud_host) + "/api/" + method)
                .header("token", SPUtil.getInstance().getString("k_token")).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            assertNotNull(answer.get("data"));
            return answer;
        }
    }
}
