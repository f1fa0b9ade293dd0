/*
 * Gates FileSearchActivity.doSearch behind the two storage permissions. doSearchWithCheck runs the
 * search at once when both are held. Otherwise it parks the call and its path in PENDING_DOSEARCH
 * and asks the system. onRequestPermissionsResult then grants or denies the parked call and clears
 * it. The parked request holds the activity weakly, so the static field does not keep a closed
 * screen alive.
 */
package com.brivitra.app.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FileSearchActivityPermissionsDispatcher {
  private static final int REQUEST_DOSEARCH = 0;

  private static final String[] PERMISSION_DOSEARCH = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one parked request exists at a time; each new check replaces the previous one.
   */
  private static GrantableRequest PENDING_DOSEARCH;

  private FileSearchActivityPermissionsDispatcher() {
  }

  static void doSearchWithCheck(FileSearchActivity target, String path) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOSEARCH)) {
      target.doSearch(path);
    } else {
      PENDING_DOSEARCH = new DoSearchPermissionRequest(target, path);
      ActivityCompat.requestPermissions(target, PERMISSION_DOSEARCH, REQUEST_DOSEARCH);
    }
  }

  static void onRequestPermissionsResult(FileSearchActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOSEARCH:
      // Before API 23, permissions are granted at install, so the real current state is checked
      // instead of trusting the result array.
      if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DOSEARCH)) {
            target.permissionDeny();
          return;
        }
      // verifyPermissions requires every entry in grantResults to be granted, so both storage
      // permissions are needed.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_DOSEARCH != null) {
          PENDING_DOSEARCH.grant();
        }
      } else {
        target.permissionDeny();
      }
      // Cleared on either outcome so a later result cannot rerun an old search.
      PENDING_DOSEARCH = null;
        break;
    default:
        break;
    }
  }

  private static final class DoSearchPermissionRequest implements GrantableRequest {
    private final WeakReference<FileSearchActivity> weakTarget;

    private final String path;

    private DoSearchPermissionRequest(FileSearchActivity target, String path) {
      this.weakTarget = new WeakReference<>(target);
      this.path = path;
    }

    @Override
    public void proceed() {
      // Each callback returns quietly if the activity has already been collected.
      FileSearchActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOSEARCH, REQUEST_DOSEARCH);
    }

    @Override
    public void cancel() {
      FileSearchActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDeny();
    }

    @Override
    public void grant() {
      FileSearchActivity target = weakTarget.get();
      if (target == null) return;
      target.doSearch(path);
    }
  }
}
