/*
 * Keeps one shared download coordinator that maps each download id to its item and URL-formatting
 * listener, stages a per-id encryption cipher for the next transfer, and purges database records
 * and download directories on background threads. DownloadTask reads the item and listener back by
 * id and takes the staged cipher once, so registerTask and initEncryption must run before the task
 * starts. A static flag raised by startService makes running tasks skip their failure broadcast.
 * reset drops the registered items and ciphers and clears the singleton, so the next getInstance
 * call builds a fresh manager.
 */
package com.garrinix.screens.learning.downloads.data;

import android.content.Context;

import com.garrinix.util.LogUtil;
import com.garrinix.util.encryption.CipherUtil;

import app.core.DatabaseHolder;
import app.download.DownloadDao;
import app.download.StringFormatter;

import app.model2.CourseItem;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public class DownloadManager {

    private static DownloadManager instance;
    /**
     * Raised only by startService and cleared whenever a new instance is constructed; DownloadTask
     * reads it to decide whether a failure is broadcast.
     */
    private static boolean serviceStarted = false;
    /**
     * Filled together by registerTask and keyed by the item's id; DownloadTask looks both up with
     * that same id.
     */
    private ConcurrentHashMap<Integer, DownloadItem> tasks = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, StringFormatter> listeners = new ConcurrentHashMap<>();
    private boolean encrypted;
    private boolean active;
    /**
     * Ciphers staged by initEncryption under the uid string; takeCipher hands each one out once.
     */
    private final HashMap<String, Cipher> ciphers = new HashMap<>();
    private static final String TAG = "d";

    /**
     * A getInstance call that has to build the instance, on first use or after reset, turns off a
     * flag set earlier by startService.
     */
    private DownloadManager() {
        serviceStarted = false;
    }

    /**
     * The flag is raised before the cancel call, so any task failing from then on skips its
     * failure broadcast.
     */
    public static void startService(Context context) {
        serviceStarted = true;
        DownloadService.cancelAllDownloads(context);
    }

    public static DownloadManager getInstance() {
        if (instance == null)
            instance = new DownloadManager();
        return instance;
    }

    public static boolean isServiceStarted() {
        return serviceStarted;
    }

    /**
     * Deletes the contents of file depth-first, skipping any entry whose absolute path string is
     * in exclude, then deletes file itself and returns that result. A skipped entry keeps its
     * parent non-empty, so File.delete on that parent returns false and it remains. A missing path
     * still reaches the final delete, which returns false.
     */
    private boolean deleteExcept(File file, ArrayList<String> exclude) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {   // Return true, if FS couldn't open the directory for us.
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (!exclude.contains(files[i].getAbsolutePath())) {
                    if (files[i].isDirectory()) {
                        deleteExcept(new File(files[i].getAbsolutePath()), exclude);
                    } else {
                        LogUtil.logLong(TAG, "File deleted : " + files[i].getAbsolutePath());
                        files[i].delete();
                    }
                }
            }
        }
        LogUtil.logLong(TAG, "Directory deleted : " + file.getAbsolutePath());
        return file.delete();
    }

    /**
     * Must run before the DownloadTask for this id is constructed, because its constructor looks
     * up the item once.
     */
    void registerTask(DownloadItem task, StringFormatter listener) {
        tasks.put(task.getId(), task);
        listeners.put(task.getId(), listener);
    }

    /**
     * After this, getInstance builds a new manager, and that constructor also clears
     * serviceStarted.
     */
    void reset() {
        tasks.clear();
        encrypted = false;
        ciphers.clear();
        instance = null;
    }

    /**
     * Only empties the download table; no files are touched.
     */
    public void syncDownloads(Context context) {
        DownloadDao downloadDao = DatabaseHolder.getInstance().getDatabase().downloadDao();
        downloadDao.deleteAll();
    }

    /**
     * Drops every download record on its own thread; with deleteFiles, each download's directory
     * goes first.
     */
    public void deleteAllDownloads(final boolean deleteFiles) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadDao downloadDao = DatabaseHolder.getInstance().getDatabase().downloadDao();
                if (deleteFiles) {
                    for (DownloadItem item : downloadDao.getAll()) {
                        // Items with a null dir path are skipped because new File(null) throws
                        // NullPointerException.
                        if (item.getDirPath() != null) {
                            deleteExcept(new File(item.getDirPath()), new ArrayList<>());
                        }
                    }
                }
                downloadDao.deleteAll();
            }
        }).start();
    }

    /**
     * Logs the stack trace and rethrows, so the caller still has to handle a malformed URL.
     */
    public DownloadRequest createRequest(String url, String filename, String title, CourseItem contentInfo) throws MalformedURLException {
        try {
            return new DownloadRequest(url, filename, title, contentInfo);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * One-shot: the cipher is removed as it is read, so a second call for the same id returns null
     * until initEncryption stages another. DownloadTask passes the download id as a decimal
     * string, e.g. "42".
     */
    Cipher takeCipher(String id) {
        Cipher cipher = ciphers.get(id);
        ciphers.remove(id);
        return cipher;
    }

    public boolean isActive() {
        return active;
    }

    DownloadItem getTask(int downloadId) {
        return tasks.get(downloadId);
    }

    StringFormatter getListener(int id) {
        return listeners.get(id);
    }

    /**
     * On a new thread, every entry under filePath is deleted unless its absolute path exactly
     * equals a pending item's dir path. Then the table is cleared and all download notifications
     * are cancelled. The match is plain string equality, so a stored path written differently, for
     * example with a trailing slash, does not protect its directory.
     */
    public void cleanUpDirectory(Context context, final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadDao downloadDao = DatabaseHolder.getInstance().getDatabase().downloadDao();
                final ArrayList<String> inactivePaths = new ArrayList<>();
                for (DownloadItem item : downloadDao.getPending()) {
                    inactivePaths.add(item.getDirPath());
                }
                deleteExcept(new File(filePath), inactivePaths);
                downloadDao.clear();
                DownloadNotifications.cancelAll(context);
            }
        }).start();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * A null token marks encryption off and throws before any cipher is made. Otherwise an
     * encrypting cipher built from the token is staged under uid. DownloadTask can only find it if
     * uid is the download id as a string and this runs before the task opens its output stream.
     * Returns the singleton for chaining.
     */
    public DownloadManager initEncryption(String encryptionToken, String uid) throws Exception {
        if (encryptionToken == null) {
            encrypted = false;
            throw new Exception("Key is required to generate secret key");
        }
        encrypted = true;
        Cipher encryptCipher = CipherUtil.createCipher(CipherUtil.CipherMode.ENCRYPT, encryptionToken);
        ciphers.put(uid, encryptCipher);
        return getInstance();
    }

}
