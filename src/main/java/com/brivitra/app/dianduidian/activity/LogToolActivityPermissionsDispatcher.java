/*
 * Runs LogToolActivity.initView only when both external storage permissions are held. Otherwise it
 * requests them under code 5, and when the answer arrives it either runs initView or finishes the
 * activity through exitCur.
 */
package com.brivitra.app.dianduidian.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LogToolActivityPermissionsDispatcher {
  private static final int REQUEST_INITVIEW = 5;

  private static final String[] PERMISSION_INITVIEW = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private LogToolActivityPermissionsDispatcher() {
  }

  static void initViewWithCheck(LogToolActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITVIEW)) {
      target.initView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITVIEW, REQUEST_INITVIEW);
    }
  }

  static void onRequestPermissionsResult(LogToolActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITVIEW:
      // For apps targeting below API 23 the grant array is not consulted; the permissions actually
      // held are checked, and any missing one ends the activity.
      if (target.getApplicationInfo().targetSdkVersion < 23 &&
          !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITVIEW)) {
        target.exitCur();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initView();
      } else {
        target.exitCur();
      }
      break;
      default:
      break;
    }
  }
}
