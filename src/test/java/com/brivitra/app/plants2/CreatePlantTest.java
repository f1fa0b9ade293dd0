/*
 * Creates a plant through CreateStationActivity and checks that the home list then shows it with
 * the uploaded picture. Permissions and a GPS fix at 30.27, 120.16 are set before login, so the
 * form can fill country, timezone, currency and city from the location. Confirm is pressed at each
 * stage to check the messages in order: tp1 on an empty form, tp3 after a scanned serial, a device
 * error with name and capacity filled, and create_success only after a registration code and a
 * cropped album picture are added. The plant is removed at the end by its id.
 */
package com.brivitra.app.plants2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.activity.CreateStationActivity;
import com.brivitra.app.activity.HomePageActivityNew;
import com.brivitra.app.adapter.SearchResultAdapterNew;
import com.brivitra.app.bean.StationInfoBean;
import com.brivitra.app.fragment.PlantListFragmentNew;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** B26: create a plant from the home screen's edit icon, with the phone near Hangzhou */
@RunWith(RobolectricTestRunner.class)
public class CreatePlantTest {

    /**
     * Types the code into the capture screen's edit field, presses button1 and returns to the
     * create screen.
     */
    private static void scan(CreateStationActivity create, String code) throws Exception {
        create.findViewById(R.id.iv_qr_device_sn).performClick();
        CaptureActivity scanner = Steps.next(create, CaptureActivity.class);
        Steps.type(scanner, android.R.id.edit, code);
        scanner.findViewById(android.R.id.button1).performClick();
        Steps.back(create, scanner);
    }

    @Test
    public void createsAPlantThatTheHomeListShows() throws Exception {
        // Granted before the screen opens, so location, camera and storage are all allowed before
        // their steps run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(120.16);
        here.setLatitude(30.27);
        here.setTime(System.currentTimeMillis());
        // Provider enabled and a current fix set, so a last known location exists when the create
        // screen asks for one.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<HomePageActivityNew> home = Steps.login(Steps.DEMO, "demo123");
        home.get().findViewById(R.id.iv_edit).performClick();
        CreateStationActivity create = Steps.next(home.get(), CreateStationActivity.class);
        // country, timezone and currency as getPlantInfoByLocation gives them for the fix
        Steps.await(() -> !Steps.text(create, R.id.tv_time_zone).isEmpty());
        assertEquals("(UTC+08:00) Beijing, Hong Kong", Steps.text(create, R.id.tv_time_zone));
        assertEquals("China,Zhejiang", Steps.text(create, R.id.tv_country_city));
        assertEquals("CNY (¥)", Steps.text(create, R.id.tv_univalent));
        assertEquals("0.42", Steps.text(create, R.id.edt_univalent));
        assertEquals("Hangzhou", Steps.text(create, R.id.edtCity));

        // Confirming an empty form must show tp1.
        create.findViewById(R.id.btn_confirm).performClick();
        Steps.awaitToast(create.getString(R.string.tp1));
        // The QR text is JSON; only SNO is checked to land in the serial field.
        scan(create, "{\"SNO\":\"BWF2300202\",\"MARK\":\"M9N8B7V7\"}");
        assertEquals("BWF2300202", Steps.text(create, R.id.edt_device_sn));
        create.findViewById(R.id.btn_confirm).performClick();
        Steps.awaitToast(create.getString(R.string.tp3));
        Steps.type(create, R.id.edt_station_name, "Hangzhou carport");
        Steps.type(create, R.id.edt_capacity, "6");
        create.findViewById(R.id.btn_confirm).performClick();
        // The server rejects the device here, so nothing is created yet.
        Steps.awaitToast("Device not found or already bound");

        // a picture from the album, cropped, then uploaded
        Steps.type(create, R.id.edt_reg_code, "M9N8B7V6");
        ImageView picture = create.findViewById(R.id.iv_updata_img);
        // Kept so a new drawable can be detected after the crop.
        Drawable before = picture.getDrawable();
        picture.performClick();
        Steps.tap(Steps.dialog(), create.getString(R.string.Album));
        // Choosing Album starts ACTION_PICK for a result, which the test answers itself.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(create.getCacheDir(), "roof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 32x18 PNG in the cache is the picked file.
            Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the pick a crop is started; its EXTRA_OUTPUT names the file to write, so the photo
        // is copied there before RESULT_OK is returned with no data.
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(photo.toPath(), cropped.toPath());
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, null);
        Steps.await(() -> picture.getDrawable() != before);

        create.findViewById(R.id.btn_confirm).performClick();
        Steps.awaitToast(create.getString(R.string.create_success));
        // Success closes the create screen.
        assertTrue(create.isFinishing());

        // Resuming the home activity brings back the list, where the new plant is found by name.
        Steps.resume(home);
        RecyclerView list = Steps.tab(home.get(), PlantListFragmentNew.class).findViewById(R.id.recSearchResult);
        int at = list.getChildAdapterPosition(Steps.row(list, "Hangzhou carport"));
        StationInfoBean.DataBean.ListBean plant = ((SearchResultAdapterNew) list.getAdapter()).getData().get(at);
        // The icon URL must end with "-" plus the cropped file's name, tying it to the uploaded
        // crop.
        assertTrue(plant.getIconURL(), plant.getIconURL().endsWith("-" + cropped.getName()));
        // Deleted by id so the new plant does not stay in the account's list.
        Steps.dropPlant(plant.getId());
    }
}
