/*
 * Binds the offline impression DAO to a Room database. The constructor prepares an insertion
 * adapter and two shared delete statements once; later calls reuse them through acquire and
 * release. Inserts and deletes each wrap their statement in a transaction that is committed only
 * when the statement finishes. getAll maps cursor columns by name into fresh
 * OfflineImpressionRecord objects.
 */
package learnings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.OfflineImpressionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for offline_impression_tb: the impressions saved while offline, read, inserted and
 * removed by person or one by id. Every method runs on the calling thread; each write is its own transaction.
 */
public final class LearningsOfflineDaoImpl implements LearningsOfflineDao {
    private final RoomDatabase __db;

    /**
     * Binds a record's id, person id and body to the three placeholders of the insert statement.
     */
    private final EntityInsertionAdapter<OfflineImpressionRecord> __insertionAdapterOfOfflineImpressionRecord;

    /**
     * A shared statement is compiled once and handed out by acquire. Each acquire is paired with a
     * release in a finally block so the statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPersonId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public LearningsOfflineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineImpressionRecord = new EntityInsertionAdapter<OfflineImpressionRecord>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) lets the database pick the id of a new record (id 0).
                return "INSERT OR ABORT INTO `offline_impression_tb` (`impression_id`,`person_id`,`impression_post_data`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, OfflineImpressionRecord entity) {
                // Besides the nullif rule, any non-zero id is inserted as given. If it clashes
                // with an existing row, OR ABORT throws, and the insert's transaction is not
                // marked successful.
                statement.bindLong(1, entity.getId());
                // Null fields are bound as SQL NULL because bindString does not accept null.
                if (entity.getPersonId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPersonId());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBody());
                }
            }
        };
        this.__preparedStmtOfDeleteByPersonId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM offline_impression_tb WHERE person_id = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM offline_impression_tb WHERE impression_id = ?";
            }
        };
    }

    @Override
    public void insert(final OfflineImpressionRecord record) {
        // Room's check that this blocking call is not being made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOfflineImpressionRecord.insert(record);
            // Without this mark, endTransaction rolls back. An exception from the insert therefore
            // leaves nothing written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByPersonId(final String personId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPersonId.acquire();
        int _argIndex = 1;
        // A null personId binds NULL, and person_id = NULL matches no row in SQL, so the call
        // removes nothing and returns 0.
        if (personId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, personId);
        }
        try {
            __db.beginTransaction();
            try {
                // The number of rows removed; for example, three saved impressions for the person
                // return 3.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement for reuse whether the delete succeeded or threw.
            __preparedStmtOfDeleteByPersonId.release(_stmt);
        }
    }

    @Override
    public int deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<OfflineImpressionRecord> getAll() {
        final String _sql = "SELECT * FROM offline_impression_tb";
        // The query has no parameters, hence an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved by name and throws if the column is missing, so a
            // schema mismatch fails here instead of filling the wrong fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_id");
            final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_post_data");
            // Sized to the row count, so the list does not grow while filling.
            final List<OfflineImpressionRecord> _result = new ArrayList<OfflineImpressionRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OfflineImpressionRecord _item = new OfflineImpressionRecord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // NULL columns are carried over as null on the record rather than read as strings.
                if (_cursor.isNull(_cursorIndexOfPersonId)) {
                    _item.setPersonId(null);
                } else {
                    _item.setPersonId(_cursor.getString(_cursorIndexOfPersonId));
                }
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _item.setBody(null);
                } else {
                    _item.setBody(_cursor.getString(_cursorIndexOfBody));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor and the acquired query are always given
            // back.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters: every column maps to a plain int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
