package com.brivitra.app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.brivitra.app.R;
import com.brivitra.app.StandIns;
import com.brivitra.app.activity.AboutUsActivity;
import com.brivitra.app.activity.AppFeedbackActivity;
import com.brivitra.app.activity.ContactUsActivity;
import com.suke.widget.SwitchButton;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A14 push switch, A15 contact us, A16 about us, A17 feedback: from the Me tab of the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Test
    public void pushSwitchTurnsThePushChannelOffAndOnAndIsShownSoAtTheNextStart() throws Exception {
        // Flow.login starts the environment and waits for the plant list; Flow.me then opens the
        // Me tab and returns its root view.
        SwitchButton push = Flow.me(Flow.login("demo@example.com", "demo123")).findViewById(R.id.is_accept);
        CloudPushService channel = PushServiceFactory.getCloudPushService();
        assertTrue(push.isChecked());
        // The switch is toggled with a real touch sequence from tap(), and the channel turns off
        // asynchronously, so the test waits for it.
        tap(push);
        Flow.waitFor(() -> !channel.isPushChannelOn());
        assertFalse(push.isChecked());
        // the next start shows the switch as it was left
        push = Flow.me(Flow.login("demo@example.com", "demo123")).findViewById(R.id.is_accept);
        assertFalse(push.isChecked());
        tap(push);
        // The second tap must turn the channel back on, which leaves the switch checked for the
        // next test.
        Flow.waitFor(channel::isPushChannelOn);
    }

    @Test
    public void contactUsShowsTheContacts() throws Exception {
        Flow.me(Flow.login("demo@example.com", "demo123"), "Contact us");
        ContactUsActivity contact = Flow.next(ContactUsActivity.class);
        assertEquals(contact.numberCN.get(), Flow.text(contact, R.id.phone1));
        // The e-mail must appear in exactly one view of the screen, compared by exact text.
        assertEquals(1, Flow.shown(contact.getWindow().getDecorView(), contact.emailCN.get()).size());
    }

    @Test
    public void aboutUsShowsTheAppNameAndVersion() throws Exception {
        Flow.me(Flow.login("demo@example.com", "demo123"), "About us");
        AboutUsActivity about = Flow.next(AboutUsActivity.class);
        // The expected version is read from PackageManager, so it follows whatever version the
        // build declares.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.app_name), Flow.text(about, R.id.tvAppName));
        assertTrue(Flow.text(about, R.id.tvAppVersion).endsWith(version));
    }

    @Test
    public void feedbackWithAPictureReachesTheCloudAndAnEmptyOneIsRefused() throws Exception {
        Flow.me(Flow.login("demo@example.com", "demo123"), "Feedback");
        AppFeedbackActivity feedback = Flow.next(AppFeedbackActivity.class);
        // The test keeps the list reference and expects the same list to grow by one after the
        // submit.
        List<JSONObject> kept = StandIns.cloud.feedback();
        int before = kept.size();
        // Submitting with no text is refused with the feedback_empty toast, and the screen stays
        // open.
        Flow.click(feedback, R.id.btnSubmit);
        assertEquals(feedback.getString(R.string.feedback_empty), Flow.toast());

        GridView pictures = feedback.findViewById(R.id.gvFeedbackPictures);
        // The picture grid starts with one cell; tapping it must request ACTION_GET_CONTENT.
        Flow.waitFor(() -> pictures.getChildCount() == 1);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        Intent gallery = Flow.nextIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // An 8 x 8 PNG is encoded and registered under the content URI, so the screen can read
        // real image bytes when the gallery result comes back.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(feedback.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        // The grid grows to two cells once the picture is added.
        Flow.waitFor(() -> pictures.getChildCount() == 2);

        Flow.type(feedback, R.id.edtFeedbackContent, "Please add a yearly report");
        Flow.click(feedback, R.id.btnSubmit);
        Flow.waitFor(feedback::isFinishing);
        assertEquals(before + 1, kept.size());
        JSONObject got = kept.get(before);
        // The three fields are joined with "|" so one comparison checks the user id 1001, the
        // text, and exactly one image.
        assertEquals("1001|Please add a yearly report|1", got.getString("userId") + "|" + got.getString("content")
                + "|" + got.getJSONArray("images").size());
    }

    /**
     * Sends a down and then an up at the view's centre, 50 ms apart, so the switch handles the
     * gesture as a finger tap rather than a performClick call.
     */
    private static void tap(SwitchButton view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
