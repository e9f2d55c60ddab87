/*
 * Runs downloads as a started service. Each start intent with a downloadId either records a
 * completed or failed download, or submits a DownloadTask to a pool of three threads and tracks
 * its Future by id in a shared static map. When that map becomes empty, the pool shuts down,
 * foreground state is dropped and the service stops itself. cancelAllDownloads is static and can
 * be called from outside. It cancels every tracked future, stores progress 0 and status -1 for
 * each item, and then clears notifications and DownloadManager. A null intent or one without an id
 * stops the service.
 */
package com.garrinix.screens.learning.downloads.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.garrinix.util.AppContext;
import com.garrinix.util.LogUtil;

import app.core.DatabaseHolder;

import app.download.InsertDownloadTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import com.garrinix.spc.R;

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    /**
     * Shared by the static cancelAllDownloads and the running instance; it is null until onCreate
     * runs, which hasActiveDownloads treats as no downloads.
     */
    private static  ConcurrentHashMap<Integer, Future> downloadFutures;
    /**
     * Caps concurrent DownloadTask runs at three, with extra submissions waiting in the pool's
     * queue; the field is replaced by a new pool once a previous one has been shut down.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void cancelAllDownloads(Context context) {
        LogUtil.logLong(TAG, "cancelAllDownloads--->1");
        LogUtil.logLong(TAG, "cancelAllDownloads--->2");
        if (hasActiveDownloads()) {
            // Removing entries during this loop is allowed because ConcurrentHashMap iterators are
            // weakly consistent and never throw ConcurrentModificationException.
            for (int downloadID : downloadFutures.keySet()) {
                LogUtil.logLong(TAG, "cancelAllDownloads--->3 " + downloadID);
                Future future = downloadFutures.get(downloadID);
                if (future != null) {
                    // cancel(true) interrupts the worker thread if the task is running; a task
                    // still in the queue is prevented from starting.
                    future.cancel(true);
                }
                DownloadNotifications.dismissNotification(context, downloadID);
                DownloadItem downloadItem = DatabaseHolder.getInstance()
                        .getDatabase()
                        .downloadDao().getById(downloadID);
                if (downloadItem != null) {
                    downloadItem.setProgress(0);
                    // Uses the same progress 0 and status -1 values as onDownloadFailed, so a
                    // cancelled item is stored like a failed one.
                    downloadItem.setStatus(-1);
                    new InsertDownloadTask(DatabaseHolder.getInstance().getDatabase()).execute(downloadItem);
                }
                downloadFutures.remove(downloadID);
            }
            if (!executor.isShutdown()) {
                // After shutdown the pool accepts no new tasks; onStartCommand makes a new pool
                // before the next submit.
                executor.shutdown();
            }
            LogUtil.logLong(TAG, "Removing notifications");
        }
        LogUtil.logLong(TAG, "cancelAllDownloads--->4");
        // Runs whether or not any downloads were tracked, so notifications and DownloadManager are
        // reset even when the map is empty or null.
        DownloadNotifications.cancelAll(context);
        DownloadManager.getInstance().reset();
        LogUtil.logLong(TAG, "cancelAllDownloads--->5");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logLong(TAG, "Service onCreate()");
        // Replaces any earlier map, so futures recorded by a previous instance of the service stop
        // being tracked.
        downloadFutures = new ConcurrentHashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.logLong(TAG, "Service onStartCommand()");
        if (intent != null) {

            int downloadId = intent.getIntExtra("downloadId", -1);
            // A missing id goes to the else branch below, which stops the service.
            if(downloadId != -1){
                // The item is read before the action is checked and may be null; the complete and
                // failed paths check it before changing it.
                DownloadItem downloadItem = DatabaseHolder.getInstance()
                        .getDatabase()
                        .downloadDao().getById(downloadId);
                String action = intent.getAction();
                if(action!=null){
                    // On completion the service stores status 3 and progress 100 and drops the
                    // future. If that was the last future, it shuts the pool and stops itself
                    // before showing the completed notification.
                    if(action.equals("download_complete")){
                        if(downloadItem!=null){
                            downloadItem.setStatus(3);
                            downloadItem.setProgress(100);

                            new InsertDownloadTask(DatabaseHolder.getInstance().getDatabase()).execute(downloadItem);
                        }

                        // containsKey only decides whether to log; remove on an absent key would
                        // have no effect.
                        if (downloadFutures.containsKey(downloadId)) {
                            LogUtil.logLong(TAG, "Download completed "+ (downloadItem != null ? downloadItem.getTitle() : null)+" " +downloadId);
                            downloadFutures.remove(downloadId);
                        }

                        // Checked after the removal. For example, with two tracked ids the first
                        // completion leaves one entry and the service keeps running, while the
                        // second leaves zero and stops it.
                        if (!hasActiveDownloads()) {
                            LogUtil.logLong(TAG, "Download Manager shutting down...");
                            shutdownExecutor();
                            stopSelf();
                        }

                        if(downloadItem!=null)
                        DownloadNotifications.showCompleted(this, downloadItem);
                        // Returns early so a completion intent never reaches the submit code
                        // below; the failure branch does the same.
                        return super.onStartCommand(intent,flags,startId);
                    }
                    if(action.equals("download_failed")) {
                        onDownloadFailed(downloadId, downloadItem);
                        return super.onStartCommand(intent,flags,startId);
                    }
                }

                // A pool shut down by an earlier completion, failure or cancellation would reject
                // submit with RejectedExecutionException, so a fresh three-thread pool is made.
                if (executor.isShutdown()) {
                    executor = Executors.newFixedThreadPool(3);
                }
                LogUtil.logLong(TAG, "Download has started from service!");
                // Uses the download id as the notification id, which ties the foreground progress
                // notification to this download.
                startForeground(
                        downloadId,
                        DownloadNotifications.showProgress(
                                this,
                                downloadItem,
                                DownloadNotifications.createShowPendingIntent(this, downloadItem)));
                DownloadTask downloadTask = new DownloadTask(downloadId, this);
                Future downloadThread = executor.submit(downloadTask);
                // put replaces any Future already stored under the same id.
                downloadFutures.put(downloadId, downloadThread);
            }
            else {
                LogUtil.logLong(TAG, "Download id is -1, and stopping service!");
                // DETACH leaves foreground state but keeps the current notification shown until
                // DownloadNotifications.cancelAll runs.
                stopForeground(STOP_FOREGROUND_DETACH);
                DownloadNotifications.cancelAll(this);
                stopSelf();
            }
        } else {
            LogUtil.logLong(TAG, "Intent is null and something went wrong!");
            // REMOVE drops the foreground notification together with foreground state.
            stopForeground(STOP_FOREGROUND_REMOVE);
            DownloadNotifications.cancelAll(this);
            stopSelf();
        }
        // Returns the base Service result, so restart after the process is killed follows
        // Service's default start mode.
        return super.onStartCommand(intent,flags,startId);
    }

    /**
     * Follows the completion path, but stores progress 0 and status -1, and shows a failure
     * notification that uses the failed_notification string.
     */
    private void onDownloadFailed(int downloadId, DownloadItem downloadItem) {
        if(downloadItem!=null){
            downloadItem.setProgress(0);
            downloadItem.setStatus(-1);

            new InsertDownloadTask(DatabaseHolder.getInstance().getDatabase()).execute(downloadItem);
        }

        if (downloadFutures.containsKey(downloadId)) {
            LogUtil.logLong(TAG, "Download failed "+(downloadItem != null ? downloadItem.getTitle() : null)+" "+downloadId);
            downloadFutures.remove(downloadId);
        }

        // Checked after the removal, so the service stops only when this was the last tracked
        // download.
        if (!hasActiveDownloads()) {
            LogUtil.logLong(TAG, "Download Manager shutting down...");
            shutdownExecutor();
            stopSelf();
        }
        if(downloadItem!=null){
            DownloadNotifications.showFailed(this, downloadItem,AppContext.getContext().getString(R.string.failed_notification));
        }
    }

    /**
     * Whether any download is still tracked.
     */
    private static boolean hasActiveDownloads(){
        // Reads the static field once so that the null check and the size call see the same map,
        // even if onCreate replaces it in between.
        ConcurrentHashMap<Integer, Future> futures = downloadFutures;
        return futures != null && futures.size() > 0 ;
    }

    /**
     * Acts only while the pool is running, so repeat calls do nothing; tasks already queued still
     * run to completion after shutdown.
     */
    public void shutdownExecutor() {
        if (!executor.isShutdown()) {
            executor.shutdown();
            stopForeground(STOP_FOREGROUND_REMOVE);
            LogUtil.logLong(TAG, "Finished");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.logLong(TAG, "onBind()");
        // Returning null means clients cannot bind, so the service is used only through start
        // intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logLong(TAG, "onDestroy()");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtil.logLong(TAG, "onTaskRemoved()");
        // When the app's task is removed, this calls DownloadManager.startService with this
        // service as the context.
        DownloadManager.startService(this);
    }
}
