/*
 * Stores adoption logs in the AnalyticsLog table and reads them back. insertLog and
 * deleteSentDates are suspending writes that CoroutinesRoom runs inside a database transaction.
 * count and getBatch are blocking reads made on the caller's thread. getAllLogs is a suspending
 * read that can be cancelled. Both list reads turn their cursor into beans through readLogs, so a
 * change to the columns has to be made in the insert query, in bind and in readLogs together.
 */
package app.analytics;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrinix.analytics.AnalyticsLogBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the AnalyticsLog table: the adoption logs kept until a full batch is sent. A sent
 * log is removed by its date.
 */
public final class ChecklistDetailDaoImpl implements AnalyticsStore {
    /**
     * The database that every query and transaction here runs against; the insertion adapter is
     * bound to it as well.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert. Its ABORT conflict rule fails the
     * statement when a logId other than 0 is already present.
     */
    private final EntityInsertionAdapter<AnalyticsLogBean> __insertionAdapterOfAnalyticsLogBean;

    public ChecklistDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnalyticsLogBean = new EntityInsertionAdapter<AnalyticsLogBean>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) lets the database pick the id of a new log (logId 0).
                return "INSERT OR ABORT INTO `AnalyticsLog` (`logId`,`date`,`type`,`contentFormat`,`moduleType`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AnalyticsLogBean entity) {
                // A logId of 0 arrives here and turns into NULL through nullif; any other value is
                // stored as given. For example, 0 lets the database pick the id, and 7 is kept as
                // 7.
                statement.bindLong(1, entity.getLogId());
                // Only contentFormat is checked for null. Date, type and moduleType are bound as
                // strings directly.
                statement.bindString(2, entity.getDate());
                statement.bindString(3, entity.getType());
                // A null contentFormat is stored as SQL NULL, and readLogs reads it back as null.
                if (entity.getContentFormat() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentFormat());
                }
                statement.bindString(5, entity.getModuleType());
            }
        };
    }

    @Override
    public Object insertLog(final AnalyticsLogBean log, final Continuation<? super Long> $completion) {
        // The true flag runs the callable as a transaction; the caller suspends until the insert
        // is done.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // endTransaction commits only when setTransactionSuccessful has run first, so an
                // exception from the insert rolls the write back.
                __db.beginTransaction();
                try {
                    // The row id of the new log; for a bean with logId 0, this is the id the
                    // database chose.
                    final Long _result = __insertionAdapterOfAnalyticsLogBean.insertAndReturnId(log);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM AnalyticsLog";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // count blocks, so it must not be called while a suspending transaction is open; this call
        // checks for that.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row, so the branch that returns 0 covers only a cursor with no
            // rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the pooled query happens even when reading
            // throws. After release, the statement goes back to RoomSQLiteQuery's pool and must
            // not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AnalyticsLogBean> getBatch(final int batchSize) {
        // The oldest logs first, at most batchSize of them.
        final String _sql = "SELECT * FROM AnalyticsLog ORDER BY logId ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds batchSize as the LIMIT. With 50 logs and a batchSize of 20, the 20 lowest logIds
        // come back; a batchSize of 0 gives an empty list.
        _statement.bindLong(_argIndex, batchSize);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readLogs(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rows are matched by date alone, so every stored log whose date is in the list is deleted.
     */
    @Override
    public Object deleteSentDates(final List<String> dates, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One placeholder is added per date. For example, the dates ["a","b","c"] give
                // DELETE FROM AnalyticsLog WHERE date IN (?,?,?).
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM AnalyticsLog WHERE date IN (");
                final int _inputSize = dates.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Binds the dates in list order starting at index 1. A null entry binds NULL, and
                // date IN (...) never matches NULL.
                for (String _item : dates) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction begins; only the
                // delete and the commit run inside it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllLogs(final Continuation<? super List<AnalyticsLogBean>> $completion) {
        final String _sql = "SELECT * FROM AnalyticsLog";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets the query stop when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means this read does not open a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnalyticsLogBean>>() {
            @Override
            public List<AnalyticsLogBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readLogs(_cursor);
                } finally {
                    _cursor.close();
                    // The statement is released inside the callable once the rows are read, so it
                    // is never reused after a later call.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The mapper shared by getBatch and getAllLogs. It looks up each column index once by name and
     * throws if a column is absent. It then reads every row from the cursor's current position,
     * which comes before the first row for a fresh cursor.
     */
    private static List<AnalyticsLogBean> readLogs(final Cursor _cursor) {
        final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormat");
        final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
        // The list is sized to the cursor's row count, so filling it does not grow the list.
        final List<AnalyticsLogBean> _result = new ArrayList<AnalyticsLogBean>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final int _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
            final String _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpContentFormat;
            // The isNull check keeps a NULL contentFormat as null instead of reading it as a
            // string.
            if (_cursor.isNull(_cursorIndexOfContentFormat)) {
                _tmpContentFormat = null;
            } else {
                _tmpContentFormat = _cursor.getString(_cursorIndexOfContentFormat);
            }
            final String _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType);
            _result.add(new AnalyticsLogBean(_tmpLogId, _tmpDate, _tmpType, _tmpContentFormat, _tmpModuleType));
        }
        return _result;
    }

    /**
     * No type converters are needed, because every column maps to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
