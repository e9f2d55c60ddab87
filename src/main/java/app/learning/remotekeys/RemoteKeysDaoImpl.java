/*
 * Implements RemoteKeysDao on a Room database holding prevKey/nextKey pairs tagged by id,
 * checklist, user and an observational flag. findRemoteKeys runs a four-parameter SELECT and maps
 * at most its first row. The write methods insert lists with replace-on-conflict, or delete rows
 * by user, by checklist or all at once. Every method hands a Callable to CoroutinesRoom.execute
 * and returns whatever that gives back, so callers suspend and receive the result through the
 * Continuation. Each write runs inside a transaction, and the shared statements are released
 * afterwards so later calls can reuse them.
 */
package app.learning.remotekeys;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class RemoteKeysDaoImpl implements RemoteKeysDao {
    /**
     * A single adapter binds RemoteKeys objects into the insert statement for every
     * insertRemoteKeys call.
     */
    private final EntityInsertionAdapter<RemoteKeys> __insertionAdapterOfRemoteKeys;
    /**
     * These shared statements are reused across calls, so each acquire() must be paired with a
     * release() or later calls cannot reuse them.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRemoteKeys;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRemoteKeysForChecklist;
    private final RoomDatabase __db;

    public RemoteKeysDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRemoteKeys = new EntityInsertionAdapter<RemoteKeys>(roomDatabase) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a row that collides with an existing key overwrite it
                // instead of failing the whole batch.
                return "INSERT OR REPLACE INTO `RemoteKeys` (`id`,`checklistId`,`userId`,`prevKey`,`nextKey`,`isObservational`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RemoteKeys checklistRemoteKeys) {
                // The three text columns are bound as plain strings with no null branch, unlike
                // the two key columns below.
                statement.bindString(1, checklistRemoteKeys.getId());
                statement.bindString(2, checklistRemoteKeys.getChecklistId());
                statement.bindString(3, checklistRemoteKeys.getUserId());
                // A null prevKey becomes SQL NULL; otherwise its int value is widened to long, so
                // 3 binds as 3L.
                if (checklistRemoteKeys.getPrevKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, checklistRemoteKeys.getPrevKey().intValue());
                }
                if (checklistRemoteKeys.getNextKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, checklistRemoteKeys.getNextKey().intValue());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0, and every query
                // below binds it the same way so that it matches.
                statement.bindLong(6, checklistRemoteKeys.isObservational() ? 1L : 0L);
            }
        };
        // Deletes every key row for one user with the given flag, across all checklists.
        this.__preparedStmtOfDeleteRemoteKeys = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM RemoteKeys WHERE isObservational = ? AND userId = ?";
            }
        };
        // Narrows the delete to one checklist; the parameter order is checklistId, then flag, then
        // userId.
        this.__preparedStmtOfDeleteRemoteKeysForChecklist = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM RemoteKeys WHERE checklistId = ? AND isObservational = ? AND userId = ?";
            }
        };
        // Removes all rows, whatever their user or flag.
        this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM RemoteKeys";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a String, Integer or boolean without a
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object findRemoteKeys(final String id, final String checklistId, final boolean isObservational, final String userId, Continuation<? super RemoteKeys> continuation) {
        // Reserves a pooled query with four bind slots, which the finally block below releases
        // once the cursor has been read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RemoteKeys WHERE `id` = ? AND checklistId = ? AND isObservational = ? AND userId = ?", 4);
        query.bindString(1, id);
        query.bindString(2, checklistId);
        query.bindLong(3, isObservational ? 1L : 0L);
        query.bindString(4, userId);
        // false opens no transaction for this read, and the cancellation signal lets Room abort
        // the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RemoteKeys>() {
            @Override
            public RemoteKeys call() throws Exception {
                RemoteKeys checklistRemoteKeys;
                Cursor cursor = DBUtil.query(RemoteKeysDaoImpl.this.__db, query, false, null);
                try {
                    // Column indexes are looked up by name once, and a missing column throws
                    // instead of reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int checklistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checklistId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int prevKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevKey");
                    int nextKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextKey");
                    int isObservationalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isObservational");
                    // Only the first row is used; when nothing matches, the method returns null
                    // rather than throwing.
                    if (cursor.moveToFirst()) {
                        // The isNull checks keep a NULL key as Java null instead of the 0 that
                        // getInt would give, and a stored 1 maps back to true.
                        checklistRemoteKeys = new RemoteKeys(cursor.getString(idIndex), cursor.getString(checklistIdIndex), cursor.getString(userIdIndex), cursor.isNull(prevKeyIndex) ? null : Integer.valueOf(cursor.getInt(prevKeyIndex)), cursor.isNull(nextKeyIndex) ? null : Integer.valueOf(cursor.getInt(nextKeyIndex)), cursor.getInt(isObservationalIndex) != 0);
                    } else {
                        checklistRemoteKeys = null;
                    }
                    return checklistRemoteKeys;
                } finally {
                    // Closing the cursor and releasing the query happen even when mapping throws,
                    // which returns the query to Room's pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRemoteKeys(final boolean isObservational, final String userId, Continuation<? super Unit> continuation) {
        // true marks the call as a write transaction, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = RemoteKeysDaoImpl.this.__preparedStmtOfDeleteRemoteKeys.acquire();
                // Parameters are bound before the transaction opens, and the flag is bound as 1 or
                // 0 to match how bind() stored it.
                statement.bindLong(1, isObservational ? 1L : 0L);
                statement.bindString(2, userId);
                try {
                    RemoteKeysDaoImpl.this.__db.beginTransaction();
                    try {
                        // The affected-row count is ignored, so matching zero rows is not an
                        // error.
                        statement.executeUpdateDelete();
                        // Without this call, endTransaction would roll the delete back, which is
                        // exactly what happens when executeUpdateDelete throws.
                        RemoteKeysDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RemoteKeysDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    // The outer finally releases the statement even when the transaction fails, so
                    // it stays reusable.
                    RemoteKeysDaoImpl.this.__preparedStmtOfDeleteRemoteKeys.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRemoteKeys(final List<RemoteKeys> remoteKeys, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is inserted in one transaction, so a failure on any item rolls
                // back the earlier ones; an empty list leaves the table unchanged.
                RemoteKeysDaoImpl.this.__db.beginTransaction();
                try {
                    RemoteKeysDaoImpl.this.__insertionAdapterOfRemoteKeys.insert(remoteKeys);
                    RemoteKeysDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RemoteKeysDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRemoteKeysForChecklist(final String checklistId, final boolean isObservational, final String userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding follows the query text: checklistId, then flag, then userId, and
                // swapping any of them would match the wrong rows or none.
                SupportSQLiteStatement statement = RemoteKeysDaoImpl.this.__preparedStmtOfDeleteRemoteKeysForChecklist.acquire();
                statement.bindString(1, checklistId);
                statement.bindLong(2, isObservational ? 1L : 0L);
                statement.bindString(3, userId);
                try {
                    RemoteKeysDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RemoteKeysDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Ending the transaction in finally commits only if
                        // setTransactionSuccessful was reached.
                        RemoteKeysDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    RemoteKeysDaoImpl.this.__preparedStmtOfDeleteRemoteKeysForChecklist.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearRemoteKeys(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement has no parameters, so it is executed exactly as acquired.
                SupportSQLiteStatement statement = RemoteKeysDaoImpl.this.__preparedStmtOfClearRemoteKeys.acquire();
                try {
                    RemoteKeysDaoImpl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RemoteKeysDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RemoteKeysDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    // The statement is released even if the delete throws, so the next
                    // clearRemoteKeys call can reuse it.
                    RemoteKeysDaoImpl.this.__preparedStmtOfClearRemoteKeys.release(statement);
                }
            }
        }, continuation);
    }
}
