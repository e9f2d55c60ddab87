/*
 * Runs a download write on a background thread, taking the DAO from the given database once in the
 * constructor, then passing the first item to update and logging the changed row count.
 */
package app.download;

import android.os.AsyncTask;

import com.garrinix.screens.learning.downloads.data.DownloadItem;
import com.garrinix.screens.learning.downloads.data.SabaCloudDatabase;
import com.garrinix.util.LogUtil;

public class InsertDownloadTask extends AsyncTask<DownloadItem, Void, Void> {

    private static final String TAG = "c";
    private final DownloadDao dao;

    public InsertDownloadTask(SabaCloudDatabase cloudDB) {
        dao = cloudDB.downloadDao();
    }

    @Override
    protected Void doInBackground(DownloadItem... downloadItems) {

        LogUtil.logLong(TAG, "Inserting 1 download");

        // Only the first varargs item is used; executing with no items would throw
        // ArrayIndexOutOfBoundsException here.
        int updatedCount = dao.update(downloadItems[0]);

        LogUtil.logLong(TAG, "Rows updated : " + updatedCount + " " + downloadItems[0].getId());

        return null;
    }
}
