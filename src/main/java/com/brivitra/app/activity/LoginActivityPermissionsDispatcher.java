/*
 * Gates the WLAN setup screen behind four Wi-Fi and location permissions. wlanConfigWithCheck
 * either calls LoginActivity.wlanConfig at once or asks for the permissions, and
 * onRequestPermissionsResult finishes the flow when the answer arrives.
 */
package com.brivitra.app.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    private static final int REQUEST_WLANCONFIG = 2;

    /**
     * Every one of these must be held before wlanConfig runs; the same array is both checked and
     * requested.
     */
    private static final String[] PERMISSION_WLANCONFIG = new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CHANGE_WIFI_STATE"};

    private LoginActivityPermissionsDispatcher() {
    }

    static void wlanConfigWithCheck(@NonNull LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_WLANCONFIG)) {
            target.wlanConfig();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_WLANCONFIG, REQUEST_WLANCONFIG);
        }
    }

    static void onRequestPermissionsResult(@NonNull LoginActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WLANCONFIG:
                // For apps targeting below API 23, the result is ignored while the permissions are
                // still missing. Otherwise wlanConfig runs only when verifyPermissions accepts
                // grantResults.
                if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_WLANCONFIG)) {
                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.wlanConfig();
                }
                break;
            default:
                break;
        }
    }
}
