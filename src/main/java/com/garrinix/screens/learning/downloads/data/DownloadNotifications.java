/*
 * Builds the intents and notifications that drive a download. The send methods start
 * DownloadService in the foreground with a downloadId extra and an action, while the create
 * methods build broadcasts to DownloadReceiver without sending them. The show methods post through
 * NotificationHelper with the download id as the notification id, so progress, completion, failure
 * and dismissal for one download replace each other in one slot. DownloadManager's service-started
 * flag decides whether a show intent is built and which flag progress notifications use.
 */
package com.garrinix.screens.learning.downloads.data;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelper;

import com.garrinix.util.AppContext;
import com.garrinix.util.LogUtil;
import com.garrinix.spc.R;

class DownloadNotifications {
    private static final String TAG = "b";

    /**
     * The cancel request carries the id as the downloadId extra under action download_cancel.
     */
    static void sendCancel(Context context, int id) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("download_cancel");
        intent.putExtra("downloadId", id);
        startService(context, intent);
    }

    static void cancelAll(Context context) {
        NotificationHelper nhelper = NotificationHelper.getInstance(context.getApplicationContext());
        nhelper.cancelAllNotifications();
    }


    /**
     * Create the broadcast intent for a completed download
     */
    static Intent createCompleteIntent(Context baseContext, DownloadItem item) {
        // The intent is returned unsent; sending it is left to the caller.
        Intent completeIntent = new Intent(baseContext, DownloadReceiver.class);
        completeIntent.putExtra("downloadId", item.getId());
        completeIntent.setAction("download_complete");
        return completeIntent;
    }

    static void sendFailed(Context context, int id) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("download_failed");
        intent.putExtra("downloadId", id);
        startService(context, intent);
    }

    /**
     * Create the broadcast intent for a failed download
     */
    static Intent createFailedIntent(Context baseContext, DownloadItem item) {
        Intent failedIntent = new Intent(baseContext, DownloadReceiver.class);
        failedIntent.putExtra("downloadId", item.getId());
        failedIntent.setAction("download_failed");
        return failedIntent;
    }

    /**
     * Returns null whenever DownloadManager reports the service as started, because
     * createShowIntent builds nothing then, so callers must handle null.
     */
    static PendingIntent createShowPendingIntent(Context base, DownloadItem item) {
        Intent showIntent = createShowIntent(base, item);
        if (showIntent == null) {
            return null;
        }
        // The download id doubles as the request code, so each download gets its own PendingIntent
        // instead of reusing another download's; FLAG_IMMUTABLE fixes the extras once created.
        return PendingIntent.getBroadcast(base, item.getId(), showIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private static Intent createShowIntent(Context base, DownloadItem item) {
        if (!DownloadManager.isServiceStarted()) {
            Intent showIntent = new Intent(base, DownloadReceiver.class);
            showIntent.putExtra("downloadId", item.getId());
            showIntent.setAction("download_show");
            return showIntent;
        }
        return null;
    }

    static void sendComplete(Context context, int id) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("download_complete");
        intent.putExtra("downloadId", id);
        startService(context, intent);
    }

    static void showCompleted(Context baseContext, DownloadItem item) {
        NotificationHelper nhelper = NotificationHelper.getInstance(baseContext.getApplicationContext());
        Notification.Builder build = nhelper.buildNotification(item.getTitle(),
                AppContext.getInstance().getString(R.string.download_notifications), createTapCompletedPendingIntent(baseContext, item), false ,true);
        // setProgress(0, 0, false) removes any progress bar left behind by an earlier progress
        // notification in the same id slot.
        build.setProgress(0, 0, false);

        nhelper.showNotification(item.getId(), build);
        LogUtil.logLong(TAG, "Completed notification notified " + item.getTitle());
    }

    static void showFailed(Context baseContext, DownloadItem item, String error) {
        NotificationHelper nhelper = NotificationHelper.getInstance(baseContext.getApplicationContext());
        // A null error falls back to the text Failed.
        Notification.Builder build = nhelper.buildNotification(item.getTitle(),
                (error != null ? error : "Failed"), createTapFailedPendingIntent(baseContext, item), false,true);
        build.setProgress(0, 0, false);

        nhelper.showNotification(item.getId(), build);
    }

    /**
     * Shows progress both as text and as a bar out of 100; for example progress 42 gives the text
     * 42% and a bar at 42 of 100. The built Notification is posted and also returned to the
     * caller.
     */
    static Notification showProgress(Context baseContext, DownloadItem item, PendingIntent cancelIntent) {
        int progress = item.getProgress();

        NotificationHelper helper = NotificationHelper.getInstance(baseContext.getApplicationContext());
        Notification.Builder build;
        // Only the fourth buildNotification argument differs between the branches, chosen by
        // whether the service is started.
        if (DownloadManager.isServiceStarted()) {
            build = helper.buildNotification(item.getTitle(), progress + "%", cancelIntent,
                    false ,true);
        } else {
            build = helper.buildNotification(item.getTitle(), progress + "%", cancelIntent,
                    true ,true);
        }

        build.setProgress(100, progress, false);
        helper.showNotification(item.getId(), build);
        LogUtil.logLong(TAG, "Notified notification notified " + item.getFileName());
        return build.build();
    }

    private static void startService(Context context, Intent intent) {
        // startForegroundService needs API 26 or later, and the started service must call
        // startForeground within the system's time limit or the system stops the app.
        context.startForegroundService(intent);
    }


    /**
     * Starts the service with no action, only downloadId; enqueue calls this after registering the
     * task.
     */
    static void sendStart(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("downloadId", item.getId());
        startService(context, intent);
    }

    /**
     * Replace the notification with the given id by an empty one
     */
    public static void dismissNotification(Context context, int notId) {
        NotificationHelper nhelper = NotificationHelper.getInstance(context.getApplicationContext());
        // Posting an empty notification under notId overwrites whatever was shown there rather
        // than cancelling it; cancelAll is what removes notifications.
        Notification.Builder build = nhelper.buildNotification(null,
                null, null, false, true);
        build.setProgress(0 ,0, false);
        nhelper.showNotification(notId, build);
    }



    private static PendingIntent createTapCompletedPendingIntent(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.putExtra("downloadId", item.getId());
        intent.setAction("DownloadManager.DownloadConstant.ACTION_TAP_COMPLETED_DOWNLOAD");
        return PendingIntent.getBroadcast(
                    context, item.getId(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent createTapFailedPendingIntent(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.putExtra("downloadId", item.getId());
        // The action differs from the download_failed action used by createFailedIntent, so a tap
        // and a failure broadcast do not share an action.
        intent.setAction("download_tap_failed");
        return PendingIntent.getBroadcast(context, item.getId(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

}
