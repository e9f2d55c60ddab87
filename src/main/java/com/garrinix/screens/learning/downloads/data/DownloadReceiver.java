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
        // -1 means the downloadId extra is absent; most branches below return early on it.
        int downloadID = intent.getIntExtra("downloadId", -1);
        String action = intent.getAction();

        // A null action is ignored, and unknown actions reach default and do nothing.
        if (action != null) {
            switch (action) {
                // The tap, tap-failed and show branches all reopen LoginActivity with action
                // download_open and downloadId -1, so the received id is not passed on.
                case "DownloadManager.DownloadConstant.ACTION_TAP_COMPLETED_DOWNLOAD":
                    LogUtil.logLong(TAG, "Download tap completed" + downloadID);
                    if (downloadID == -1) return;
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    // NEW_TASK is required because a receiver's context is not an Activity.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.setAction("download_open");
                    intent2.putExtra("downloadId", -1);
                    context.startActivity(intent2);
                    break;
                // This branch and download_complete also run when the id is -1.
                case "download_tap_failed":
                    LogUtil.logLong(TAG, "Action tap failed " + downloadID);
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setAction("download_open");
                    intent1.putExtra("downloadId", -1);
                    context.startActivity(intent1);
                    break;
                case "download_show":
                    LogUtil.logLong(TAG, "Download in progress" + downloadID);
                    if (downloadID == -1) return;
                    Intent intent4 = new Intent(context, LoginActivity.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.setAction("download_open");
                    intent4.putExtra("downloadId", -1);
                    context.startActivity(intent4);
                    break;
                case "download_cancel":
                    LogUtil.logLong(TAG, "Cancelling download" + downloadID);
                    if (downloadID == -1) return;
                    DownloadNotifications.sendCancel(context, downloadID);
                    break;
                case "download_complete":
                    LogUtil.logLong(TAG, "Download completed " + downloadID);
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
