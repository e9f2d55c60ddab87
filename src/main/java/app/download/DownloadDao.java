/*
 * Declares the download storage operations: inserting, updating a whole item or a status by code,
 * lookups by id, code or course, observable lists of all, pending and completed items, and
 * clearing.
 */
package app.download;

import androidx.lifecycle.LiveData;

import com.garrinix.screens.learning.downloads.data.DownloadItem;

import java.util.List;

public interface DownloadDao {

    void clear();

    long insert(DownloadItem item);

    LiveData<List<DownloadItem>> observeAll();

    int updateStatus(String code, int newStatus);

    int update(DownloadItem item);

    List<DownloadItem> getAll();

    List<DownloadItem> getPending();

    List<DownloadItem> getByCourse(String courseId);

    LiveData<List<DownloadItem>> observePending();

    DownloadItem getById(int id);

    DownloadItem getByCode(String code);

    LiveData<List<DownloadItem>> observeCompleted();

    void deleteAll();
}
