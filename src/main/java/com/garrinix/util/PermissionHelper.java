package com.garrinix.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import androidx.activity.result.ActivityResultLauncher;

import com.garrinix.spc.R;

public class PermissionHelper {

    /**
     * This is null below Android 13, so callers must handle null.
     */
    public static final String postNotificationsPermission =
            AndroidVersionChecks.isAndroid13OrLater() ? "android.permission.POST_NOTIFICATIONS" : null;
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissions(String[] permissions, int requestCode) {
        boolean result = true;
        int[] perm = new int[permissions.length];
        int curr = 0;
        for (; curr < permissions.length; curr++) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[curr]) ==
                    PackageManager.PERMISSION_GRANTED) {
            } else {
                result = false;
                break;
            }
        }
        if (curr == permissions.length) {
            for (int i = 0; i < curr; i++) {
                perm[i] = PackageManager.PERMISSION_GRANTED;
            }
        }
        return result;
    }


    public boolean isGranted(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Handles permission rationale logic.
     *
     * @param callback     Callback to invoke if needed
     * @param customRation Whether to show the rationale dialog when a rationale is needed
     */
    public boolean showRationaleIfNeeded(String permission, ActivityResultLauncher<String> callback,
                                         boolean customRation,
                                         PermissionDeclineListener listener,
                                         String stringId) {
        // Returns true whenever a rationale is needed, but the dialog appears only if customRation
        // is set. Otherwise callback.launch runs at once and the method returns false. stringId
        // is the message text itself, and it defaults when null.
        if (activity.shouldShowRequestPermissionRationale(permission)) {
            // Call rationale dialog
            if (customRation) {
                // call dialog class
                if (stringId == null) {
                    stringId = AppContext.getAppResources().getString(R.string.ReadStoragePermissionNeeded);
                }
                showRationaleDialog(permission, callback, listener, stringId);
            }
            return true;
        } else {
            callback.launch(permission);
            return false;
        }
    }


    /**
     * The dialog is not cancelable, so it closes only through Allow or Decline. Styling is applied
     * after show().
     */
    private void showRationaleDialog(String permission,
                                     ActivityResultLauncher<String> callback,
                                     PermissionDeclineListener listener, String rationaleString) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(R.string.PermissionNeeded);
        alertDialog.setMessage(rationaleString);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                AppContext.getAppResources().getString(R.string.Allow),
                (dialog, which) -> onAllowClicked(callback, permission, dialog, which));

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                AppContext.getAppResources().getString(R.string.Decline),
                (dialog, which) -> onDeclineClicked(listener, dialog, which));

        alertDialog.setCancelable(false);
        alertDialog.show();

        // Color the alert dialog text
        ThemeUtil.styleAlertDialog(alertDialog);
    }

    /**
     * Allow only hands the permission to callback.launch (the caller's permission launcher), and this class makes no
     * request itself.
     */
    private static void onAllowClicked(ActivityResultLauncher<String> callback,
                                       String permission,
                                       DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.launch(permission);
    }

    private static void onDeclineClicked(PermissionDeclineListener listener,
                                         DialogInterface dialog,
                                         int which) {
        // The listener is optional, and the dialog is dismissed either way.
        if (listener != null) {
            listener.onDecline();
        }
        dialog.dismiss();
    }

    /**
     * Listener to handle user declining the permission
     */
    public interface PermissionDeclineListener {
        void onDecline();
    }
}
