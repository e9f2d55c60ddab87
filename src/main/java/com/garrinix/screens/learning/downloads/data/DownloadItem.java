/*
 * Holds one download's record, built either from a DownloadRequest or by the DAO from a stored
 * row, and hands it to the download machinery. enqueue looks for a status -1 row with the same
 * url, reusing it if found and inserting this item otherwise. Either way the chosen item is set to
 * status 1 and written, encryption is set up when enabled, the task is registered with
 * DownloadManager, and DownloadService is started.
 */
package com.garrinix.screens.learning.downloads.data;

import android.content.Context;

import app.core.DatabaseHolder;
import app.download.DownloadDao;
import app.download.StringFormatter;
import app.json2.JsonParser;
import app.model2.CourseItem;

import com.garrinix.util.AppshellConfiguration;

import java.util.HashMap;

public class DownloadItem {
    private int id;

    private String title;

    private String url;

    private String dirPath;

    // Download filename
    private String fileName;

    private long totalBytes;

    private int status;

    private int progress;

    // Listener for this download
    private StringFormatter provider;

    /**
     * Request headers; this is not a table column, so items read back by the DAO have null params
     * until enqueue copies them across.
     */
    private HashMap<String, String> params;

    // Serialized json of Course Item
    private String contextJson;

    public DownloadItem() {
    }

    /**
     * Progress, size and status start at zero and id stays 0, so the DAO's insert lets the
     * database pick the key. The request's content info is stored as JSON produced by Moshi's
     * CourseItem adapter.
     */
    DownloadItem(DownloadRequest request) {
        title = request.getToken();
        url = request.getUrl();
        dirPath = request.getFileName();
        fileName = request.getTitle();
        params = request.getHeaders();
        progress = 0;
        totalBytes = 0L;
        status = 0;
        provider = request.getListener();
        contextJson = JsonParser.getMoshi().adapter(CourseItem.class).toJson(request.getContentInfo());
    }

    /**
     * The provider is not a table column, so rows read by the DAO arrive without one; enqueue sets
     * it on a reused row.
     */
    private void setProvider(StringFormatter listener) {
        this.provider = listener;
    }


    StringFormatter getProvider() {
        return provider;
    }

    public String getDirPath() {
        return dirPath;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    String getFileName() {
        return fileName;
    }

    public String getContextJson() {
        return contextJson;
    }

   void setContextJson(String contextJson) {
        this.contextJson = contextJson;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getUrl() {
        return url;
    }


    void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    /**
     * Enqueue an request for download and return id
     *
     * @param context       context to perform
     * @param encryptionKey the key to encrypt this download
     * @return the id of the enqueued download
     */
    public int enqueue(Context context, String encryptionKey) throws Exception {
        // The DAO calls below assert they are not on the main thread, so enqueue must be called
        // from a background thread.
        DownloadDao dao = DatabaseHolder.getInstance().getDatabase().downloadDao();
        DownloadItem nitem = dao.getByCode(url);

        if (nitem == null) {
            // Always mark pending on enqueue
            setStatus(1);
            long code = dao.insert(this);
            // insert returns the new row id, and storing it here lets later update calls find this
            // row.
            setId((int) code);
            nitem = this;
        } else {
            // Always mark pending on enqueue
            nitem.setStatus(1);
            // Update item to status pending again
            dao.update(nitem);
            // The reused row is a new object built by the DAO, so this request's listener and
            // headers are moved onto it; neither is persisted by update.
            nitem.setProvider(this.getProvider());
            nitem.setParams(this.getParams());
        }

        if (AppshellConfiguration.getInstance().isContentEncryptionEnabled())
            DownloadManager.getInstance().initEncryption(encryptionKey, Integer.toString(nitem.getId()));

        DownloadManager.getInstance().registerTask(nitem, this.getProvider());

        DownloadNotifications.sendStart(context, nitem);

        // Returns the id of whichever item was registered, which is the existing row's id when one
        // was reused.
        return nitem.getId();
    }
}
