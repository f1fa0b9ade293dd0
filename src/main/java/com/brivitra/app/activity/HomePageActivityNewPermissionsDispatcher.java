/*
 * Gates HomePageActivityNew.jumpToCreateStation behind the fine and coarse location permissions.
 * jumpToCreateStationWithCheck runs the jump at once if both are held, and otherwise requests
 * them. The activity then passes the answer to onRequestPermissionsResult, which either jumps or
 * calls showDialog.
 */
package com.brivitra.app.activity;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HomePageActivityNewPermissionsDispatcher {
    /**
     * Request code for the location prompt; onRequestPermissionsResult acts only when the result
     * carries this code.
     */
    private static final int REQUEST_JUMPTOCREATESTATION = 1;

    /**
     * hasSelfPermissions needs both of these permissions to be granted, not just one of them.
     */
    private static final String[] PERMISSION_JUMPTOCREATESTATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};


    private HomePageActivityNewPermissionsDispatcher() {
    }

    static void jumpToCreateStationWithCheck(HomePageActivityNew target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOCREATESTATION)) {
            target.jumpToCreateStation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_JUMPTOCREATESTATION, REQUEST_JUMPTOCREATESTATION);
        }
    }

    static void onRequestPermissionsResult(HomePageActivityNew target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_JUMPTOCREATESTATION:
                // Before runtime permissions, the grant results are not reliable; check the actual permission state
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JUMPTOCREATESTATION)) {
                    target.showDialog();
                    return;
                }

                // Jumps only when the grant results say every requested permission was granted;
                // any denial goes to showDialog.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.jumpToCreateStation();
                } else {
                    target.showDialog();
                }

                break;
        }
    }
}
