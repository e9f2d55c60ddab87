package com.garrinix.spc.listeners;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.JobIntentService;

import com.garrinix.analytics.AnalyticsUtil;
import com.garrinix.util.LogUtil;
import app.core.DatabaseHolder;

import app.notification.NotificationHelper;

import app.response.StringResultHandler2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import impression.PostImpressionRequest;

import learnings.LearningsOfflineDao;
import app.db.OfflineImpressionRecord;
import com.garrinix.spc.R;

import java.util.ArrayList;

/**
 * This service class is responsible for syncing offline impression data in a background thread.
 * <br><br>
 * Once all impressions are synced, it shows a notification for completion.
 */
public class OfflineImpressionSyncService extends JobIntentService implements Handler.Callback {

    private ArrayList<String> postedIds;

    /**
     * Remaining offline impression count to be processed.
     */
    private int remainingCount;

    /**
     * Number of offline impressions synced so far.
     */
    private int waitForCount;

    /**
     * Total offline impression count.
     */
    private int totalCount;
    private LearningsOfflineDao impressionStore;


    /**
     * Deletes the stored offline impression that was posted and, once every
     * remaining impression is synced, shows the notification and refreshes the list.
     *
     * @param recordId id of the posted record
     */
    private void deletePersonImpression(String recordId) {
        try {
            int deletedItem = impressionStore.deleteById(Integer.parseInt(recordId));

            LogUtil.logLong("OfflineImpressionSyncService", " deletePersonIds----->" + deletedItem);
            // This is checked after a successful post and again when remainingCount drops. With 3
            // records and one failure reported first, remaining becomes 2 and the check passes at
            // the second success.
            if (waitForCount == remainingCount) {
                showSyncNotification();
                sendRefreshBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convenience method to enqueue work for this service.
     *
     * @param context default context
     * @param work    Intent instance
     */
    public static void enqueueSync(Context context, Intent work) {
        // JobIntentService expects one job id per service class, so every enqueue for this service
        // has to keep using 1000.
        enqueueWork(context, OfflineImpressionSyncService.class, 1000, work);
    }

    /**
     * This method creates and displays a notification about the completion of
     * offline impressions sync job.
     */
    @SuppressLint("StringFormatMatches")
    private void showSyncNotification() {
        String string_format = getString(R.string.string_format);
        // The format takes the synced count first and then the total, for example 2 and 3 when one
        // impression was not posted.
        String notificationText = String.format(string_format, waitForCount, totalCount);

        NotificationHelper helper = NotificationHelper.getInstance(this);
        String title = getString(R.string.message_title);
        Notification.Builder notification = helper.buildNotification(title, notificationText, null, false, false);
        helper.showNotification(521153, notification);
    }

    /**
     * This helper method sends broadcast to refresh List UI for impressions.
     */
    private void sendRefreshBroadcast() {
        Intent offlineSyncComplete = new Intent("REFRESH_IMPRESSIONS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(offlineSyncComplete);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        LogUtil.logLong("OfflineImpressionSyncService", "onHandleWork() --->");
        try {
            // Kept in a field because deletePersonImpression uses it later, from message
            // callbacks.
            impressionStore = DatabaseHolder.getInstance().getDatabase().offlineImpressionDao();
            final ArrayList<OfflineImpressionRecord> records = (ArrayList<OfflineImpressionRecord>) impressionStore.getAll();

            LogUtil.logLong("OfflineImpressionSyncService", "offlineImpressionMap = " + records);
            // A null or empty store only refreshes the list. No notification is shown.
            if (records != null && records.size() > 0) {
                // Both counters start at the record count. Only remainingCount goes down, so
                // totalCount stays the denominator in the notification.
                remainingCount = records.size();
                totalCount = records.size();
                postedIds = new ArrayList<>(remainingCount);

                // Posting runs on its own thread, so onHandleWork returns before any response
                // arrives. Results are counted later in handleMessage.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (OfflineImpressionRecord record : records) {

                            // The replacement string is a backslash followed by n, so each real
                            // newline becomes those two characters. For example, "a", newline, "b"
                            // is sent as a, backslash, n, b. The handler carries the record's
                            // id, which comes back as msg.obj.
                            new PostImpressionRequest(record.getBody().replaceAll("\n", "\\\\n"), new StringResultHandler2(OfflineImpressionSyncService.this, String.valueOf(record.getId())));


                        }

                    }
                }).start();
            } else {
                sendRefreshBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method handles incoming offline impression job responses.
     *
     * @param msg incoming message a.k.a offline impression job response.
     * @return true if the message was handled
     */
    @Override
    public boolean handleMessage(Message msg) {
        // An arg1 other than -1 or 1 returns false, so the message counts as unhandled.
        switch (msg.arg1) {
            // impression posted for the record id in msg.obj
            case -1:

                waitForCount++;
                LogUtil.logLong("OfflineImpressionSyncService", "total impression count = " + remainingCount + "-- and waitForCount = " + waitForCount);
                final String recordId = (String) msg.obj;
                postedIds.add(recordId);
                // Only the posted record is removed; another one for the same person that failed
                // stays for the next sync.
                deletePersonImpression(recordId);

                // Analytics.
                AnalyticsUtil.INSTANCE.trackModule("syslv000000000003831");

                return true;

            // one less impression to wait for
            case 1:
                remainingCount--;
                if (waitForCount == remainingCount) {
                    showSyncNotification();
                    sendRefreshBroadcast();
                }
                return true;
        }

        return false;
    }
}
