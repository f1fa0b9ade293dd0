/*
 * Robolectric test that starts the local servers from StandIns and resolves the launcher intent
 * from the manifest. It then checks that the login screen shows its account and password fields,
 * draws the window into a 720 by 1280 bitmap and writes it out as a PNG. NATIVE graphics mode is
 * what makes the drawing produce real pixels.
 */
package com.brivitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the host does it: the stand-ins run, the manifest's launcher intent starts its
 * activity under MyApplication, and a picture of the first screen is left in target/start.png.
 * README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensTheLoginScreenWithAccountAndPassword() throws Exception {
        // Started before the activity, so the servers are already listening when the app runs.
        StandIns.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brivitra.app");
        // The manifest's launcher entry must point at LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Runs the tasks posted to the main thread during setup before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        EditText account = screen.findViewById(R.id.user_name);
        EditText password = screen.findViewById(R.id.password);
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(account.isShown() && password.isShown());

        View decor = screen.getWindow().getDecorView();
        // The window is measured and laid out at a fixed size, so draw has real dimensions to
        // render into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist, because FileOutputStream does not create it.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen is in " + png.getAbsolutePath());
    }
}
