/*
 * Performs one download on the calling thread. It resolves the URL, fetches it with a blocking
 * OkHttp call that sends the item's params as headers, and streams the body into a file in the
 * item's directory, through a cipher when content encryption is on. Progress is kept on the item,
 * saved to the database and shown as a notification at 5-percent steps, and a completion broadcast
 * goes out at 100. Any exception deletes the download directory and, unless DownloadManager's
 * service flag is set, sends a failure broadcast.
 */
package com.garrinix.screens.learning.downloads.data;

import android.app.PendingIntent;
import android.content.Context;

import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileOutput;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import app.constants.SabaMobileRequest;
import app.core.DatabaseHolder;
import app.download.InsertDownloadTask;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Response;
import okhttp3.Request;

public class DownloadTask implements Runnable {

    private final String TAG = DownloadTask.class.getSimpleName();
    private DownloadItem task;
    private int downloadId;
    /**
     * Last percentage reported; starts at 0 and is reused when the length is unknown, so the loop
     * never reports mid-way progress in that case.
     */
    private int progress = 0;
    private Context context;

    DownloadTask(int downloadId, Context context) {
        this.downloadId = downloadId;
        // Looked up once here; if nothing was registered under downloadId this is null, and run
        // fails on its first line, outside the try block.
        this.task = DownloadManager.getInstance().getTask(downloadId);
        this.context = context;
    }


    @Override
    public void run() {
        LogUtil.logLong(TAG, "Background task started for download " + task.getId());

        // With a registered listener, the URL is rebuilt from the raw URL and the item's context
        // JSON; otherwise the raw URL is used as is.
        String downloadURL = DownloadManager.getInstance().getListener(task.getId()) != null
                ? DownloadManager.getInstance().getListener(task.getId()).format(task.getUrl(), task.getContextJson())
                : task.getUrl();

        SabaFile pathDir = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(task.getDirPath());
        // The file sits directly in the item's directory, e.g. dir /data/x and file a.zip give
        // /data/x/a.zip.
        String absoluteFilePath = pathDir.getAbsolutePath() + "/" + task.getFileName();
        Response contentPackageResponse = null;
        OutputStream outStream = null;
        try {
            InputStream stream;

            String contentLocation = absoluteFilePath;
            LogUtil.logLong(TAG, "Content location creation " + contentLocation);
            // Create Directories
            boolean created = pathDir.mkdirs();
            LogUtil.logLong(TAG, "Directory created " + created);

            OkHttpClient client = SabaMobileRequest.getHttpClient();

            Request.Builder contentRequest = SabaMobileRequest.createRequestBuilder();

            // Every task param is added to the request as a header.
            for (String key : task.getParams().keySet()) {
                contentRequest.addHeader(key, task.getParams().get(key));
            }

            // execute() blocks until the response headers arrive, so run must not be called on the
            // main thread.
            contentPackageResponse = client.newCall(contentRequest.url(downloadURL).build()).execute();

            // A non-2xx response becomes an IOException, which sends control to the cleanup catch
            // below.
            if (!contentPackageResponse.isSuccessful())
                throw new IOException("Failed to download file: " + contentPackageResponse);

            // Only 200 is written; any other 2xx code passes the check above but writes nothing
            // and sends no broadcast.
            if (contentPackageResponse.code() == 200) {
                LogUtil.logLong("FileName", task.getFileName());

                stream = contentPackageResponse.body().byteStream(); // Read the data from the stream
                // contentLength is -1 when the server sends no length, which leaves fileLength
                // non-positive and selects the fallback completion after the loop.
                int fileLength = (int) contentPackageResponse.body().contentLength();

                task.setTotalBytes(fileLength);
                SabaFileOutput cci = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileOutputStream(contentLocation);
                if (AppshellConfiguration.getInstance().isContentEncryptionEnabled()) {
                    // takeCipher removes the staged cipher, so a retry of the same id needs
                    // initEncryption to run again first.
                    outStream = cci.getCipherOutputStream(
                            DownloadManager.getInstance().takeCipher(Integer.toString(downloadId))
                    );
                } else {
                    outStream = cci.getBufferedOutputStream(); // Allows Writing
                }

                byte data[] = new byte[2048]; // A Buffer
                long total = 0;
                int count;

                if (stream != null) {
                    // The record is saved with status 2 and progress 0 before any byte is read, so
                    // the download shows as running from the start.
                    PendingIntent pendingIntent = DownloadNotifications.createShowPendingIntent(context, task);
                    task.setProgress(0);
                    // Status 2 while downloading, 3 once progress reaches 100
                    task.setStatus(2);

                    new InsertDownloadTask(DatabaseHolder.getInstance().getDatabase()).execute(task);
                    DownloadNotifications.showProgress(context, task, pendingIntent);
                    while ((count = stream.read(data, 0, 2048)) != -1) {
                        outStream.write(data, 0, count);
                        total += count;
                        // Example with fileLength 10000: after 2048 bytes the percentage is
                        // 2048*100/10000 = 20, a multiple of 5, so it is saved and shown; after
                        // 6144 bytes it is 61, which only updates the item. total is a long, so
                        // total*100 cannot overflow an int. Reads can jump past a multiple of 5,
                        // so saves are not guaranteed at every 5 percent.
                        int currProgress = fileLength > 0 ? (int) (total * 100 / fileLength) : progress;
                        if (currProgress != progress) {

                            progress = currProgress;
                            task.setStatus(progress == 100 ? 3 : 2);
                            task.setProgress(progress);
                            // At 100 the completion broadcast takes the place of the save and the
                            // notification update.
                            if (currProgress == 100) {
                                context.sendBroadcast(DownloadNotifications.createCompleteIntent(context, task));
                            } else if (currProgress % 5 == 0) {
                                new InsertDownloadTask(DatabaseHolder.getInstance().getDatabase()).execute(task);
                                DownloadNotifications.showProgress(context, task, pendingIntent);
                            }
                        }
                    }
                    // With an unknown length, progress stays 0 through the loop, so completion is
                    // declared here once the stream ends. With a positive length, completion is
                    // sent only if the bytes read reached fileLength inside the loop.
                    if (fileLength <= 0 && progress != 100) {
                        progress = 100;
                        task.setStatus(3);
                        task.setProgress(progress);
                        context.sendBroadcast(DownloadNotifications.createCompleteIntent(context, task));
                    }
                    stream.close();
                    outStream.close();
                    pathDir.setReadable(true, false); //allow folder to be accessible by external apps
                    SabaFile contentFile = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(contentLocation);
                    contentFile.setReadable(true, false); //allow file to be accessible by external apps
                    LogUtil.logLong(TAG, "Download completed for " + task.getTitle() + " " + task.getId());
                    LogUtil.logLong(TAG, "Download Completed for file " + task.getTitle() + " " + contentFile.getAbsolutePath());
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException
                | KeyManagementException | IOException e) {
            LogUtil.logLong(TAG, pathDir.toString() + " FROM EXCEPTION");
            // The whole directory, including any partial file, is removed; the catch below repeats
            // the same handling for every other exception type.
            pathDir.deleteDirectory(pathDir, null);
            // When the service flag is set, the failure is silent: no stack trace and no
            // broadcast.
            if (!DownloadManager.isServiceStarted()) {
                e.printStackTrace();
                context.sendBroadcast(DownloadNotifications.createFailedIntent(context, task));
            }
        } catch (Exception e) {
            LogUtil.logLong(TAG, pathDir.toString() + " FROM EXCEPTION");
            pathDir.deleteDirectory(pathDir, null);
            if (!DownloadManager.isServiceStarted()) {
                e.printStackTrace();
                context.sendBroadcast(DownloadNotifications.createFailedIntent(context, task));
            }
        } finally {
            // Closing here covers the failure paths; on success the stream was already closed
            // above.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the body releases the response's connection even when the stream was never
            // read.
            if (contentPackageResponse != null && contentPackageResponse.body() != null) {
                contentPackageResponse.body().close();
            }
            try {
                // Pauses 100 ms before the thread returns; an interrupt during the pause is only
                // printed, and the thread's interrupt status is left cleared.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
