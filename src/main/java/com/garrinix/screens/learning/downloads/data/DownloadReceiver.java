/*
 * Routes broadcast actions about downloads. The tap-completed, tap-failed and show actions open
 * LoginActivity in a new task with the action download_open. The cancel, complete and failed
 * actions pass the download id to DownloadNotifications. The id comes from the downloadId extra;
 * every branch except tap-failed and complete returns early when it is -1, and a null or unknown
 * action does nothing.
 */
package com.garrinix.screens.learning.downloads.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrinix.screens.login.LoginActivity;
import com.garrinix.util.LogUtil;

public class DownloadReceiver extends BroadcastReceiver {
    private final String TAG = DownloadReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logLong(TAG, "onReceive()");
        // -1 is the default when the extra is absent, so an intent without downloadId yields -1
        // and the guarded branches stop after logging.
        int downloadID = intent.getIntExtra("downloadId", -1);
        String action = intent.getAction();

        // Needed because switching on a null String throws NullPointerException, and an intent can
        // arrive without an action.
        if (action != null) {
            switch (action) {
                // Matches this exact literal text, so the sender must use this whole string, dots
                // included, as the action.
                case "DownloadManager.DownloadConstant.ACTION_TAP_COMPLETED_DOWNLOAD":
                    LogUtil.logLong(TAG, "Download tap completed" + downloadID);
                    if (downloadID == -1) return;
                    Intent tapOpenIntent = new Intent(context, LoginActivity.class);
                    // Required because a receiver's Context is not an Activity, and starting an
                    // activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
                    tapOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    tapOpenIntent.setAction("download_open");
                    // The opened intent always carries -1, not the received id, so LoginActivity
                    // receives no download id from this path.
                    tapOpenIntent.putExtra("downloadId", -1);
                    context.startActivity(tapOpenIntent);
                    break;
                // Has no -1 check, so LoginActivity opens even when the broadcast carried no id.
                case "download_tap_failed":
                    LogUtil.logLong(TAG, "Action tap failed " + downloadID);
                    Intent tapFailedOpenIntent = new Intent(context, LoginActivity.class);
                    tapFailedOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    tapFailedOpenIntent.setAction("download_open");
                    tapFailedOpenIntent.putExtra("downloadId", -1);
                    context.startActivity(tapFailedOpenIntent);
                    break;
                case "download_show":
                    LogUtil.logLong(TAG, "Download in progress" + downloadID);
                    if (downloadID == -1) return;
                    Intent progressOpenIntent = new Intent(context, LoginActivity.class);
                    progressOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    progressOpenIntent.setAction("download_open");
                    progressOpenIntent.putExtra("downloadId", -1);
                    context.startActivity(progressOpenIntent);
                    break;
                case "download_cancel":
                    LogUtil.logLong(TAG, "Cancelling download" + downloadID);
                    if (downloadID == -1) return;
                    // Only forwards the id; what cancelling involves is decided inside
                    // DownloadNotifications.
                    DownloadNotifications.sendCancel(context, downloadID);
                    break;
                case "download_complete":
                    LogUtil.logLong(TAG, "Download completed " + downloadID);
                    // Runs without a -1 check, so an intent lacking the extra passes -1 to
                    // sendComplete.
                    DownloadNotifications.sendComplete(context, downloadID);
                    break;
                case "download_failed":
                    LogUtil.logLong(TAG, "Failed download" + downloadID);
                    if (downloadID == -1) return;
                    DownloadNotifications.sendFailed(context, downloadID);
                    break;
                default:
                    break;
            }
        }

    }
}
