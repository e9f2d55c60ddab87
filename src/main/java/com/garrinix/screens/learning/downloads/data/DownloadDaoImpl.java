/*
 * Persists download records in the download_tb table through Room, turning each DownloadItem into
 * one row and each row back into a new DownloadItem. Writes use prebuilt insert and update
 * adapters or shared statements, each run in its own transaction that rolls back if the statement
 * throws. Blocking reads borrow a pooled query, copy every column with the same mapping, and close
 * or release what they borrowed in finally blocks. Three methods instead return LiveData that Room
 * re-queries after any write to download_tb. Which rows a read or delete touches depends only on
 * download_status values in its WHERE clause.
 */
package com.garrinix.screens.learning.downloads.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.download.DownloadDao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters and shared statements are built once in the constructor and reused by every call on
 * this instance. Every instance method except the three observe methods asserts it is not on the
 * main thread before touching the database.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * The database that every statement, transaction and query here runs against; the adapters and
     * shared statements below are bound to it as well.
     */
    private final RoomDatabase __db;

    /**
     * Builds and runs the INSERT for one DownloadItem; only insert uses it.
     */
    private final EntityInsertionAdapter<DownloadItem> insertAdapter;

    /**
     * Runs the full-row UPDATE keyed on download_id; only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadItem> updateAdapter;

    /**
     * Rewrites only download_context_json of one row and leaves the other columns as stored; used
     * by updateStatus.
     */
    private final SharedSQLiteStatement updateContextJsonStatement;

    /**
     * Deletes the rows whose status is 3, 4 or -1, which is exactly the set getAll selects.
     */
    private final SharedSQLiteStatement deleteFinishedStatement;

    /**
     * Empties download_tb whatever each row's status is; used by deleteAll.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only the holders are created here; Room calls each createQuery when that statement is first
     * acquired.
     */
    public DownloadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new EntityInsertionAdapter<DownloadItem>(__db) {
            @Override
            protected String createQuery() {
                // The column list fixes the bind indexes used in bind: index 1 is download_id and
                // index 9 is download_context_json. nullif(?, 0) turns an id of 0 into NULL, so an
                // item that was never stored, whose int id is still 0, gets a key chosen by the
                // database instead of 0. OR ABORT makes a constraint clash throw and undo this
                // statement.
                return "INSERT OR ABORT INTO `download_tb` (`download_id`,`download_title`,`download_url`,`download_dir_path`,`download_file_name`,`download_total_bytes`,`download_status`,`download_progress`,`download_context_json`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DownloadItem value) {
                // Each bind index must match the column order in createQuery; reordering either
                // side writes values into the wrong columns without any error.
                stmt.bindLong(1, value.getId());
                // The getter values go to bindString without a null check, and the framework
                // statement rejects null, so title, url, dirPath, fileName and contextJson must
                // all be non-null when an item is written.
                stmt.bindString(2, value.getTitle());
                stmt.bindString(3, value.getUrl());
                stmt.bindString(4, value.getDirPath());
                stmt.bindString(5, value.getFileName());
                stmt.bindLong(6, value.getTotalBytes());
                stmt.bindLong(7, value.getStatus());
                stmt.bindLong(8, value.getProgress());
                stmt.bindString(9, value.getContextJson());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
            @Override
            protected String createQuery() {
                // Every column is overwritten, including download_id, but index 10 binds the same
                // id as index 1, so the key never changes. An item whose id matches no row changes
                // nothing.
                return "UPDATE OR ABORT `download_tb` SET `download_id` = ?,`download_title` = ?,`download_url` = ?,`download_dir_path` = ?,`download_file_name` = ?,`download_total_bytes` = ?,`download_status` = ?,`download_progress` = ?,`download_context_json` = ? WHERE `download_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, DownloadItem value) {
                // Indexes 1 to 9 follow the same order as the insert adapter, so any change to the
                // column list has to be made in both adapters.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getTitle());
                stmt.bindString(3, value.getUrl());
                stmt.bindString(4, value.getDirPath());
                stmt.bindString(5, value.getFileName());
                stmt.bindLong(6, value.getTotalBytes());
                stmt.bindLong(7, value.getStatus());
                stmt.bindLong(8, value.getProgress());
                stmt.bindString(9, value.getContextJson());
                // This last bind feeds the WHERE clause that selects the row to overwrite.
                stmt.bindLong(10, value.getId());
            }
        };
        this.updateContextJsonStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bind 1 is the new JSON text and bind 2 is the row id; updateStatus binds both
                // before executing.
                return "update download_tb set download_context_json = ? where download_id = ? ";
            }
        };
        this.deleteFinishedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Because this matches getAll's status set, a getAll run just before clear, with
                // no write in between, lists exactly the rows clear removes.
                return "DELETE FROM download_tb WHERE download_status = 3 OR download_status = 4 OR download_status = -1";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM download_tb";
            }
        };
    }

    /**
     * Returns the row id SQLite assigned. This method does not set the id on the item; enqueue
     * casts the result to int and stores it back, for example setting id 7 on an item inserted
     * with id 0.
     */
    @Override
    public long insert(final DownloadItem item) {
        // Room's assertNotMainThread throws an IllegalStateException on the main thread unless
        // main-thread queries were allowed when the database was built.
        __db.assertNotMainThread();
        // The transaction makes the insert all-or-nothing: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's compiled statement, binds this item through
            // bind above and releases the statement itself.
            long _result = insertAdapter.insertAndReturnId(item);
            // Marks the work for commit; without this call endTransaction would roll the insert
            // back even though nothing failed.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the item's id. Every field of
     * the item is written, so stale values held on the item overwrite whatever the table holds for
     * that row.
     */
    @Override
    public int update(final DownloadItem item) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle binds the item through the update adapter and returns the row count from
            // executeUpdateDelete.
            int _total = updateAdapter.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes contextJson into download_context_json of the row whose download_id equals id and
     * returns the number of rows changed, 0 when no such row exists; the status column is not
     * touched.
     */
    @Override
    public int updateStatus(String contextJson, int id) {
        __db.assertNotMainThread();
        // acquire hands out the shared compiled statement, and release in the outer finally hands
        // it back so later calls reuse it instead of compiling a new one.
        final SupportSQLiteStatement _stmt = updateContextJsonStatement.acquire();
        int _argIndex = 1;
        // contextJson goes to bindString, so a null value is rejected; callers must pass a string.
        _stmt.bindString(_argIndex, contextJson);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The transaction sits inside the try that releases the statement, so the statement goes
        // back even when execution or the commit throws.
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the count of rows changed, which becomes this
                // method's result.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            updateContextJsonStatement.release(_stmt);
        }
    }

    /**
     * Deletes every row with status 3, 4 or -1 and leaves rows with any other status in place,
     * including the status 1 and 2 rows that getPending reads.
     */
    @Override
    public void clear() {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteFinishedStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                // The row count is discarded, so callers cannot tell how many rows were removed.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteFinishedStatement.release(_stmt);
        }
    }

    /**
     * Removes every row inside one transaction; observers of the LiveData methods are then
     * re-queried and receive empty lists.
     */
    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns rows with status 3, -1 or 4 in whatever order SQLite yields them, since the query
     * has no ORDER BY. An empty match gives an empty list, never null.
     */
    @Override
    public List<DownloadItem> getAll() {
        final String _sql = "SELECT * FROM download_tb WHERE download_status = 3 OR download_status = -1 OR download_status = 4";
        // Borrows a pooled query with zero bind arguments; release in finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        // false skips copying the cursor into memory first, and null passes no cancellation
        // signal, so rows are read directly off the SQLite cursor on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // throws an IllegalArgumentException if the result lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
            // Sizing the list to the row count means adding every row never makes it grow.
            final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadItem _item;
                _item = new DownloadItem();
                final int _tmpId;
                // Ids are read as int to fit DownloadItem.id, so this mapping relies on keys
                // staying within int range.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _item.setDirPath(_tmpDirPath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmpContextJson;
                // The JSON is copied as raw text; it is not parsed back into a CourseItem here.
                _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                _item.setContextJson(_tmpContextJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement here keeps both from leaking when a
            // column lookup or a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows with status 2 or 1, unordered; observeAll runs the same condition but as
     * LiveData.
     */
    @Override
    public List<DownloadItem> getPending() {
        final String _sql = "SELECT * FROM download_tb WHERE download_status = 2 OR download_status = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
            final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadItem _item;
                _item = new DownloadItem();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _item.setDirPath(_tmpDirPath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmpContextJson;
                _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                _item.setContextJson(_tmpContextJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of getPending's condition, status 2 or 1. Room runs the Callable on its query
     * executor when the LiveData becomes active and again after any write to download_tb, so this
     * method itself may be called from the main thread.
     */
    @Override
    public LiveData<List<DownloadItem>> observeAll() {
        final String _sql = "SELECT * FROM download_tb WHERE download_status = 2 OR download_status = 1";
        // The query is acquired once and shared by every re-run of the Callable, so it cannot be
        // released after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // download_tb is the only table watched for changes, and false means each run is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"download_tb"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() throws Exception {
                // Each run opens a new cursor and closes it in finally; the shared statement stays
                // borrowed between runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
                    final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
                    final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
                    final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadItem _item;
                        _item = new DownloadItem();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpDirPath;
                        _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                        _item.setDirPath(_tmpDirPath);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        _item.setTotalBytes(_tmpTotalBytes);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpContextJson;
                        _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                        _item.setContextJson(_tmpContextJson);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The shared query goes back to the pool only when the garbage collector finalizes
            // this Callable, after nothing references the LiveData any more; when that happens
            // depends on the collector.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns rows whose download_context_json matches courseId as a LIKE pattern and whose status
     * is not 5. courseId is bound as given, so without % wildcards it matches only a column that
     * equals it, ignoring ASCII case: '%abc%' matches any JSON containing abc, while 'abc' matches
     * only the text abc.
     */
    @Override
    public List<DownloadItem> getByCourse(String courseId) {
        // ORDER BY download_id DESC puts higher ids first, for example ids 7, 5, 2.
        final String _sql = "SELECT * FROM download_tb WHERE download_context_json like ? AND download_status != 5 ORDER BY download_id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, courseId);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
            final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
            // The rows arrive already sorted by the query, and the list keeps that order.
            while (_cursor.moveToNext()) {
                final DownloadItem _item;
                _item = new DownloadItem();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _item.setDirPath(_tmpDirPath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _item.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmpContextJson;
                _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                _item.setContextJson(_tmpContextJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Watches every row whose status is anything but 5, highest id first, which includes every row
     * the getAll and getPending conditions select; Room re-runs it after each write to
     * download_tb.
     */
    @Override
    public LiveData<List<DownloadItem>> observePending() {
        final String _sql = "SELECT * FROM download_tb WHERE download_status != 5 ORDER BY download_id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"download_tb"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
                    final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
                    final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
                    final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadItem _item;
                        _item = new DownloadItem();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpDirPath;
                        _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                        _item.setDirPath(_tmpDirPath);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        _item.setTotalBytes(_tmpTotalBytes);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpContextJson;
                        _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                        _item.setContextJson(_tmpContextJson);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in observeAll, the shared query is returned to the pool only when this Callable
            // is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the row with this download_id, or null when none exists, so callers must check for
     * null.
     */
    @Override
    public DownloadItem getById(int id) {
        final String _sql = "SELECT * FROM download_tb WHERE download_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
            final DownloadItem _result;
            // Only the first row is read; when moveToFirst returns false on an empty result, the
            // method returns null.
            if (_cursor.moveToFirst()) {
                _result = new DownloadItem();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.setUrl(_tmpUrl);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _result.setDirPath(_tmpDirPath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _result.setFileName(_tmpFileName);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _result.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final String _tmpContextJson;
                _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                _result.setContextJson(_tmpContextJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up by exact download_url among rows whose status is -1, returning the first match or
     * null. enqueue relies on this: a url with a status -1 row reuses that row, while a url whose
     * rows all have other statuses gets a new row inserted.
     */
    @Override
    public DownloadItem getByCode(String url) {
        final String _sql = "SELECT * FROM download_tb WHERE download_url = ? AND download_status = -1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, url);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
            final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
            final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
            final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
            final DownloadItem _result;
            // If several status -1 rows share the url, which one comes first is not fixed, since
            // the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new DownloadItem();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.setUrl(_tmpUrl);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _result.setDirPath(_tmpDirPath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _result.setFileName(_tmpFileName);
                final long _tmpTotalBytes;
                _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                _result.setTotalBytes(_tmpTotalBytes);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final String _tmpContextJson;
                _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                _result.setContextJson(_tmpContextJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits rows with status 3 or -1; unlike getAll it leaves out status 4.
     */
    @Override
    public LiveData<List<DownloadItem>> observeCompleted() {
        final String _sql = "SELECT * FROM download_tb WHERE download_status = 3 OR download_status = -1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"download_tb"}, false, new Callable<List<DownloadItem>>() {
            @Override
            public List<DownloadItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "download_title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
                    final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_dir_path");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_name");
                    final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "download_total_bytes");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
                    final int _cursorIndexOfContextJson = CursorUtil.getColumnIndexOrThrow(_cursor, "download_context_json");
                    final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadItem _item;
                        _item = new DownloadItem();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpDirPath;
                        _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                        _item.setDirPath(_tmpDirPath);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final long _tmpTotalBytes;
                        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
                        _item.setTotalBytes(_tmpTotalBytes);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpContextJson;
                        _tmpContextJson = _cursor.getString(_cursorIndexOfContextJson);
                        _item.setContextJson(_tmpContextJson);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reports no extra entity classes; Collections.emptyList is immutable, so callers cannot add
     * to the result.
     */
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}
