/*
 * Starts content downloads in the background. Each call queues a CDN request for the item's
 * download URL, and the callback is handed on inside a ContentDownloadCommand.
 */
package app.content;

import android.os.Handler;

import api.request.CdnGetRequest;
import app.callback.ContentDownloadCommand;
import app.model2.CourseItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContentDownloader {
    /**
     * Three threads are shared by all callers, so at most three downloads run at once and any
     * further ones wait in the queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void download(CourseItem item, Handler.Callback callback) {
        executor.submit(() -> {
            startDownload(item, callback);
        });
    }

    private static void startDownload(CourseItem item, Handler.Callback callback) {
        // The path is built from the item's context id and subscription id.
        String cdnUrl = "/Saba/api/content/service/downloadurl/context/" + item.getContentContextId() + "/subscription/" + item.getSubscriptionId();
        new CdnGetRequest(
                cdnUrl,
                item,
                new ContentDownloadCommand(callback, item, false), false);
    }
}
