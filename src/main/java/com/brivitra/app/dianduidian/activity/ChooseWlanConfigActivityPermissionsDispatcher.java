/*
 * Gates the two scan flows of ChooseWlanConfigActivity behind the camera permission. Each
 * WithCheck method runs its action at once when the permission is held; otherwise it requests the
 * permission under its own request code. onRequestPermissionsResult, called from the activity,
 * maps that code back to the action or to onCameraDenied.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChooseWlanConfigActivityPermissionsDispatcher {
    private static final String[] PERMISSION_EASYLINK = {"android.permission.CAMERA"};
    /**
     * Codes 3 and 4 keep the two flows apart in the result callback, although both ask for the
     * same permission.
     */
    private static final int REQUEST_EASYLINK = 3;

    private static final String[] PERMISSION_APMODE = {"android.permission.CAMERA"};
    private static final int REQUEST_APMODE = 4;

    private ChooseWlanConfigActivityPermissionsDispatcher() {
    }

    static void easylinkWithCheck(ChooseWlanConfigActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_EASYLINK)) {
            target.easylink();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_EASYLINK, REQUEST_EASYLINK);
        }
    }

    static void apModeWithCheck(ChooseWlanConfigActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_APMODE)) {
            target.apMode();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_APMODE, REQUEST_APMODE);
        }
    }

    static void onRequestPermissionsResult(ChooseWlanConfigActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EASYLINK:
                // For apps targeting below Android 6 the result array is not relied on; the
                // permission is checked directly, and if it is missing the request counts as
                // denied.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_EASYLINK)) {
                    target.onCameraDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.easylink();
                } else {
                    target.onCameraDenied();
                }
                break;
            case REQUEST_APMODE:
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_APMODE)) {
                    target.onCameraDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.apMode();
                } else {
                    target.onCameraDenied();
                }
                break;
            // Other request codes are ignored here.
            default:
                break;
        }
    }
}
