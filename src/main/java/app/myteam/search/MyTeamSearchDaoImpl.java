/*
 * Room data-access class that caches team search results in my_team_table and reads them back, and
 * also lists person ids from offline_impression_tb. cacheTeamList writes a whole list in one
 * transaction with INSERT OR REPLACE, invalidate deletes the rows for one isFromDirectManager
 * value, and createPagingSource pages the rows for that same value, so the flag splits the table
 * into two separate lists. On write, each row's nested BasicProfile and its TimeInTimeZone are
 * flattened into prefixed columns. On read they are rebuilt, and a group whose columns are all
 * NULL becomes a null object again. Every query, statement and transaction runs against the one
 * RoomDatabase passed to the constructor.
 */
package app.myteam.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MyTeamSearchDaoImpl implements MyTeamSearchDataSource {
  /**
   * Database shared by every statement here; it also supplies the transaction calls and the
   * invalidation tracker used by the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by cacheTeamList; it turns each MyTeamSearchResults
   * into one row of the INSERT below.
   */
  private final EntityInsertionAdapter<MyTeamSearchResults> __insertionAdapterOfMyTeamSearchResults;

  /**
   * Reusable compiled DELETE used by invalidate; each use must acquire it and later release it,
   * which invalidate does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfInvalidate;

  /**
   * Creates the insert adapter and the delete statement up front, both tied to the given database,
   * so later calls only bind values and execute.
   */
  public MyTeamSearchDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyTeamSearchResults = new EntityInsertionAdapter<MyTeamSearchResults>(__db) {
      @Override
      protected String createQuery() {
        // The 19 placeholders follow the column list, and bind() fills them in this order. INSERT
        // OR REPLACE overwrites a row whose id already exists instead of failing. nullif(?, 0)
        // stores an id of 0 as NULL, so a row sent with id 0 does not overwrite an existing row 0;
        // a row with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `my_team_table` (`id`,`isFromDirectManager`,`pendingActivitiesCnt`,`upcomingActivitiesCnt`,`overdueActivitiesCnt`,`basicProfile_personId`,`basicProfile_firstName`,`basicProfile_lastName`,`basicProfile_fullName`,`basicProfile_pictureURL`,`basicProfile_managerId`,`basicProfile_timeZoneName`,`basicProfile_directTeamCount`,`basicProfile_timeZoneJavaId`,`basicProfile_email`,`basicProfile_jobTitle`,`basicProfile_locationName`,`basicProfile_timeInTimeZone_locale`,`basicProfile_timeInTimeZone_timeInLocale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MyTeamSearchResults value) {
        // The id is bound as given, even when 0; the nullif in the SQL decides what 0 becomes.
        statement.bindLong(1, (long) value.getId());
        final Integer _tmp;
        // A Boolean becomes an integer column: true binds 1, false binds 0, and null binds SQL
        // NULL rather than defaulting to false.
        if (value.isFromDirectManager() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFromDirectManager() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, (long) _tmp);
        }
        // The three counters are nullable Integers; a null counter is stored as NULL, not as 0.
        if (value.getPendingActivitiesCnt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, (long) value.getPendingActivitiesCnt());
        }
        if (value.getUpcomingActivitiesCnt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, (long) value.getUpcomingActivitiesCnt());
        }
        if (value.getOverdueActivitiesCnt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, (long) value.getOverdueActivitiesCnt());
        }
        // Parameters 6 to 17 hold BasicProfile fields and 18 to 19 hold its nested TimeInTimeZone.
        // Each branch below binds every one of them, using NULL when the enclosing object is
        // missing.
        final MyTeamSearchResults.BasicProfile _tmpBasicProfile = value.getBasicProfile();
        if (_tmpBasicProfile != null) {
          if (_tmpBasicProfile.getPersonId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpBasicProfile.getPersonId());
          }
          if (_tmpBasicProfile.getFirstName() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpBasicProfile.getFirstName());
          }
          if (_tmpBasicProfile.getLastName() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpBasicProfile.getLastName());
          }
          if (_tmpBasicProfile.getFullName() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpBasicProfile.getFullName());
          }
          if (_tmpBasicProfile.getPictureURL() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpBasicProfile.getPictureURL());
          }
          if (_tmpBasicProfile.getManagerId() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpBasicProfile.getManagerId());
          }
          if (_tmpBasicProfile.getTimeZoneName() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpBasicProfile.getTimeZoneName());
          }
          if (_tmpBasicProfile.getDirectTeamCount() == null) {
            statement.bindNull(13);
          } else {
            // directTeamCount is the one BasicProfile field bound as a number; the rest are bound
            // as strings.
            statement.bindLong(13, (long) _tmpBasicProfile.getDirectTeamCount());
          }
          if (_tmpBasicProfile.getTimeZoneJavaId() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpBasicProfile.getTimeZoneJavaId());
          }
          if (_tmpBasicProfile.getEmail() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpBasicProfile.getEmail());
          }
          if (_tmpBasicProfile.getJobTitle() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpBasicProfile.getJobTitle());
          }
          if (_tmpBasicProfile.getLocationName() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpBasicProfile.getLocationName());
          }
          // A missing TimeInTimeZone binds NULL to both of its parameters, while the profile
          // fields bound above keep their values.
          final MyTeamSearchResults.BasicProfile.TimeInTimeZone _tmpTimeInTimeZone = _tmpBasicProfile.getTimeInTimeZone();
          if (_tmpTimeInTimeZone != null) {
            if (_tmpTimeInTimeZone.getLocale() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpTimeInTimeZone.getLocale());
            }
            if (_tmpTimeInTimeZone.getTimeInLocale() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpTimeInTimeZone.getTimeInLocale());
            }
          } else {
            statement.bindNull(18);
            statement.bindNull(19);
          }
        } else {
          // With no profile, all fourteen flattened parameters, including the time zone pair, are
          // NULL. On read, that all-NULL group turns back into a null BasicProfile.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // The single ? receives the flag from invalidate as 1 or 0, matching how bind() stores
    // isFromDirectManager.
    this.__preparedStmtOfInvalidate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_team_table WHERE isFromDirectManager = ?";
        return _query;
      }
    };
  }

  /**
   * The whole list is written inside one beginTransaction()/setTransactionSuccessful()/
   * endTransaction() bracket. setTransactionSuccessful() is reached only if every row binds and
   * inserts without throwing, and endTransaction() runs in every case. An empty list writes nothing.
   */
  @Override
  public Object cacheTeamList(final List<MyTeamSearchResults> teams,
      Continuation<? super Unit> continuation) {
    // The second argument, true, asks Room to run the callable as a transaction off the caller's
    // thread. The result is delivered through the continuation, so cacheTeamList suspends rather
    // than blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert() binds and runs the shared statement once per list element in order. If the
          // same id appears twice in one list, the later element is what remains, because of
          // INSERT OR REPLACE.
          __insertionAdapterOfMyTeamSearchResults.insert(teams);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the empty result the suspending caller expects.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, MyTeamSearchResults> createPagingSource(final boolean isFromDirectManager) {
    final String _sql = "SELECT * FROM my_team_table WHERE isFromDirectManager = ?";
    // Reserves exactly one argument slot, matching the one ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true binds 1 and false binds 0. Rows whose flag column is NULL equal neither value, so
    // neither page source ever shows them.
    _statement.bindLong(_argIndex, isFromDirectManager ? 1 : 0);
    // LimitOffsetPagingSource adds LIMIT/OFFSET to this query for each page and watches
    // my_team_table. Writes from cacheTeamList or invalidate therefore invalidate the source, and
    // the pager loads a new one.
    return new LimitOffsetPagingSource<MyTeamSearchResults>(_statement, __db, "my_team_table") {
      @Override
      protected List<MyTeamSearchResults> convertRows(final Cursor cursor) {
        final Cursor _cursor = cursor;
        // Column positions are found by name once per page; a missing column throws instead of
        // reading the wrong index.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsFromDirectManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromDirectManager");
        final int _cursorIndexOfPendingActivitiesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingActivitiesCnt");
        final int _cursorIndexOfUpcomingActivitiesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingActivitiesCnt");
        final int _cursorIndexOfOverdueActivitiesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueActivitiesCnt");
        final int _cursorIndexOfBasicProfilePersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_personId");
        final int _cursorIndexOfBasicProfileFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_firstName");
        final int _cursorIndexOfBasicProfileLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_lastName");
        final int _cursorIndexOfBasicProfileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_fullName");
        final int _cursorIndexOfBasicProfilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_pictureURL");
        final int _cursorIndexOfBasicProfileManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_managerId");
        final int _cursorIndexOfBasicProfileTimeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_timeZoneName");
        final int _cursorIndexOfBasicProfileDirectTeamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_directTeamCount");
        final int _cursorIndexOfBasicProfileTimeZoneJavaId = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_timeZoneJavaId");
        final int _cursorIndexOfBasicProfileEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_email");
        final int _cursorIndexOfBasicProfileJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_jobTitle");
        final int _cursorIndexOfBasicProfileLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_locationName");
        final int _cursorIndexOfBasicProfileTimeInTimeZoneLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_timeInTimeZone_locale");
        final int _cursorIndexOfBasicProfileTimeInTimeZoneTimeInLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "basicProfile_timeInTimeZone_timeInLocale");
        // Sized to the cursor's row count, which covers only the rows of the current page.
        final List<MyTeamSearchResults> _result = new ArrayList<MyTeamSearchResults>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MyTeamSearchResults _item;
          final int _tmpId;
          // Unlike every other column, id is read without a null check.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final Boolean _tmpIsFromDirectManager;
          final Integer _tmp;
          // Reverses bind(): NULL stays null, 0 becomes false and any other integer becomes true,
          // so a stored 2 would read back as true.
          if (_cursor.isNull(_cursorIndexOfIsFromDirectManager)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsFromDirectManager);
          }
          if (_tmp == null) {
            _tmpIsFromDirectManager = null;
          } else {
            _tmpIsFromDirectManager = _tmp != 0;
          }
          final Integer _tmpPendingActivitiesCnt;
          if (_cursor.isNull(_cursorIndexOfPendingActivitiesCnt)) {
            _tmpPendingActivitiesCnt = null;
          } else {
            _tmpPendingActivitiesCnt = _cursor.getInt(_cursorIndexOfPendingActivitiesCnt);
          }
          final Integer _tmpUpcomingActivitiesCnt;
          if (_cursor.isNull(_cursorIndexOfUpcomingActivitiesCnt)) {
            _tmpUpcomingActivitiesCnt = null;
          } else {
            _tmpUpcomingActivitiesCnt = _cursor.getInt(_cursorIndexOfUpcomingActivitiesCnt);
          }
          final Integer _tmpOverdueActivitiesCnt;
          if (_cursor.isNull(_cursorIndexOfOverdueActivitiesCnt)) {
            _tmpOverdueActivitiesCnt = null;
          } else {
            _tmpOverdueActivitiesCnt = _cursor.getInt(_cursorIndexOfOverdueActivitiesCnt);
          }
          final MyTeamSearchResults.BasicProfile _tmpBasicProfile;
          // BasicProfile is null only when all fourteen of its flattened columns are NULL. A row
          // with only an email set still yields a profile, with its other fields null.
          if (((((((((((((_cursor.isNull(_cursorIndexOfBasicProfilePersonId) && _cursor.isNull(_cursorIndexOfBasicProfileFirstName)) && _cursor.isNull(_cursorIndexOfBasicProfileLastName)) && _cursor.isNull(_cursorIndexOfBasicProfileFullName)) && _cursor.isNull(_cursorIndexOfBasicProfilePictureURL)) && _cursor.isNull(_cursorIndexOfBasicProfileManagerId)) && _cursor.isNull(_cursorIndexOfBasicProfileTimeZoneName)) && _cursor.isNull(_cursorIndexOfBasicProfileDirectTeamCount)) && _cursor.isNull(_cursorIndexOfBasicProfileTimeZoneJavaId)) && _cursor.isNull(_cursorIndexOfBasicProfileEmail)) && _cursor.isNull(_cursorIndexOfBasicProfileJobTitle)) && _cursor.isNull(_cursorIndexOfBasicProfileLocationName)) && _cursor.isNull(_cursorIndexOfBasicProfileTimeInTimeZoneLocale)) && _cursor.isNull(_cursorIndexOfBasicProfileTimeInTimeZoneTimeInLocale)) {
            _tmpBasicProfile = null;
          } else {
            final String _tmpPersonId;
            if (_cursor.isNull(_cursorIndexOfBasicProfilePersonId)) {
              _tmpPersonId = null;
            } else {
              _tmpPersonId = _cursor.getString(_cursorIndexOfBasicProfilePersonId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfBasicProfileFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfBasicProfileFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfBasicProfileLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfBasicProfileLastName);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfBasicProfileFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfBasicProfileFullName);
            }
            final String _tmpPictureURL;
            if (_cursor.isNull(_cursorIndexOfBasicProfilePictureURL)) {
              _tmpPictureURL = null;
            } else {
              _tmpPictureURL = _cursor.getString(_cursorIndexOfBasicProfilePictureURL);
            }
            final String _tmpManagerId;
            if (_cursor.isNull(_cursorIndexOfBasicProfileManagerId)) {
              _tmpManagerId = null;
            } else {
              _tmpManagerId = _cursor.getString(_cursorIndexOfBasicProfileManagerId);
            }
            final String _tmpTimeZoneName;
            if (_cursor.isNull(_cursorIndexOfBasicProfileTimeZoneName)) {
              _tmpTimeZoneName = null;
            } else {
              _tmpTimeZoneName = _cursor.getString(_cursorIndexOfBasicProfileTimeZoneName);
            }
            final Integer _tmpDirectTeamCount;
            if (_cursor.isNull(_cursorIndexOfBasicProfileDirectTeamCount)) {
              _tmpDirectTeamCount = null;
            } else {
              _tmpDirectTeamCount = _cursor.getInt(_cursorIndexOfBasicProfileDirectTeamCount);
            }
            final String _tmpTimeZoneJavaId;
            if (_cursor.isNull(_cursorIndexOfBasicProfileTimeZoneJavaId)) {
              _tmpTimeZoneJavaId = null;
            } else {
              _tmpTimeZoneJavaId = _cursor.getString(_cursorIndexOfBasicProfileTimeZoneJavaId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfBasicProfileEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfBasicProfileEmail);
            }
            final String _tmpJobTitle;
            if (_cursor.isNull(_cursorIndexOfBasicProfileJobTitle)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfBasicProfileJobTitle);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfBasicProfileLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfBasicProfileLocationName);
            }
            final MyTeamSearchResults.BasicProfile.TimeInTimeZone _tmpTimeInTimeZone;
            // Same rule one level down: TimeInTimeZone is null only when both of its columns are
            // NULL. A locale alone yields an object whose timeInLocale is null.
            if ((_cursor.isNull(_cursorIndexOfBasicProfileTimeInTimeZoneLocale) && _cursor.isNull(_cursorIndexOfBasicProfileTimeInTimeZoneTimeInLocale))) {
              _tmpTimeInTimeZone = null;
            } else {
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfBasicProfileTimeInTimeZoneLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfBasicProfileTimeInTimeZoneLocale);
              }
              final String _tmpTimeInLocale;
              if (_cursor.isNull(_cursorIndexOfBasicProfileTimeInTimeZoneTimeInLocale)) {
                _tmpTimeInLocale = null;
              } else {
                _tmpTimeInLocale = _cursor.getString(_cursorIndexOfBasicProfileTimeInTimeZoneTimeInLocale);
              }
              _tmpTimeInTimeZone = new MyTeamSearchResults.BasicProfile.TimeInTimeZone(_tmpLocale, _tmpTimeInLocale);
            }
            // The argument order differs from the column order: the nested TimeInTimeZone goes
            // eighth, after timeZoneName and before directTeamCount.
            _tmpBasicProfile = new MyTeamSearchResults.BasicProfile(_tmpPersonId, _tmpFirstName, _tmpLastName, _tmpFullName, _tmpPictureURL, _tmpManagerId, _tmpTimeZoneName, _tmpTimeInTimeZone, _tmpDirectTeamCount, _tmpTimeZoneJavaId, _tmpEmail, _tmpJobTitle, _tmpLocationName);
          }
          // The profile is passed before the three counters, again not in column order.
          _item = new MyTeamSearchResults(_tmpId, _tmpIsFromDirectManager, _tmpBasicProfile, _tmpPendingActivitiesCnt, _tmpUpcomingActivitiesCnt, _tmpOverdueActivitiesCnt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Blocking call: the delete runs on the calling thread, unlike cacheTeamList, which suspends.
   */
  @Override
  public void invalidate(final boolean isFromDirectManager) {
    // assertNotSuspendingTransaction() is called before acquire() and before the transaction
    // bracket. That order should be kept.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. The outer finally hands it back through release() even if
    // binding or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidate.acquire();
    int _argIndex = 1;
    // Only rows whose flag equals the bound value are deleted; rows with a NULL flag stay for
    // good.
    _stmt.bindLong(_argIndex, isFromDirectManager ? 1 : 0);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete returns without throwing; otherwise endTransaction() rolls
        // the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInvalidate.release(_stmt);
    }
  }

  /**
   * Reads person_id from every row of offline_impression_tb in one blocking query. An empty table
   * gives an empty list, and NULL ids appear as null entries.
   */
  @Override
  public List<String> getSelectedIds() {
    final String _sql = "SELECT person_id FROM offline_impression_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    try {
      // false means the cursor is not copied and null means no cancellation signal. readIds closes
      // the cursor, and the finally below releases the statement even if the query throws.
      return readIds(DBUtil.query(__db, _statement, false, null));
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> getSelectedIdsLive() {
    final String _sql = "SELECT person_id FROM offline_impression_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable when the invalidation tracker reports a change to
    // offline_impression_tb. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"offline_impression_tb"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        return readIds(DBUtil.query(__db, _statement, false, null));
      }

      // The statement stays acquired for as long as the callable lives, because each rerun reuses
      // it. It is handed back only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Copies column 0 of each row into a list, keeping NULLs as null, and closes the cursor in every
   * case, so the cursor cannot be used after this returns.
   */
  private static List<String> readIds(final Cursor _cursor) {
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: every column here is read and written directly as a string or an
   * integer, so no type converters are declared.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
