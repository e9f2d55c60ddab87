/*
 * Defines the concrete Room database that creates, checks, drops and empties twelve tables and
 * hands out eight data-access objects. createOpenHelper wraps a RoomOpenHelper delegate that
 * declares schema version 8. For a new file RoomOpenHelper runs createAllTables and then onCreate.
 * On open, onValidateSchema compares each table on disk with an expected description, and onOpen
 * stores the database and starts change tracking. dropAllTables serves destructive migration, and
 * clearAllTables empties the tables in one transaction off the main thread. Each accessor builds
 * its DAO on first call, passing this database, and caches it in a volatile field under a lock on
 * this object.
 */
package com.garrinix.screens.learning.downloads.data;

import app.analytics.AnalyticsStore;
import app.analytics.ChecklistDetailDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import app.checklist.ChecklistOfflineDataDao;
import checklist.ChecklistOfflineDataDaoImpl;
import app.learning.remotekeys.ChecklistDao;
import app.learning.remotekeys.ChecklistDaoImpl;
import app.learning.remotekeys.RemoteKeysDao;
import app.learning.remotekeys.RemoteKeysDaoImpl;
import app.dashboard.learnings.DashboardLearningsStore;
import app.download.DownloadDao;
import learnings.LearningsOfflineDao;
import learnings.LearningsOfflineDaoImpl;
import app.myteam.search.MyTeamSearchDaoImpl;
import app.myteam.search.MyTeamSearchDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database over twelve tables, with eight data-access objects built lazily. The CREATE
 * statements in the open callback, the expected column maps in its schema check and the table list
 * handed to androidx.room.InvalidationTracker all name the same twelve tables. Adding, renaming or reshaping a
 * table means changing all three places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SabaCloudDatabase_Impl extends SabaCloudDatabase {
  // Cached DownloadDao returned by downloadDao(). It stays null until the first call. It is
  // volatile so that a thread reading it outside the lock sees either null or a fully built
  // DownloadDaoImpl, which the double-checked pattern in the accessor relies on.
  private volatile DownloadDao _downloadDao;

  // Cache behind offlineImpressionDao(), filled with a LearningsOfflineDaoImpl on the first call.
  // Nothing in this class resets it afterwards.
  private volatile LearningsOfflineDao _offlineImpressionDao;

  // Cache behind checklistDao(). Its declared type is AnalyticsStore, and the accessor fills it
  // with a ChecklistDetailDaoImpl.
  private volatile AnalyticsStore _checklistDao;

  // Cache behind teamDao(), holding the MyTeamSearchDaoImpl built on the first call.
  private volatile MyTeamSearchDataSource _teamDao;

  // Cache behind dashboardLearningsStore(). It is filled with an
  // app.dashboard.learnings.LearningsOfflineDao, a different class from the imported
  // learnings.LearningsOfflineDao that offlineImpressionDao() uses.
  private volatile DashboardLearningsStore _dashboardLearningsStore;

  // Cache behind analyticsDao(), holding the ChecklistOfflineDataDaoImpl that accessor builds on
  // the first call.
  private volatile ChecklistOfflineDataDao _learningDao;

  // Cache behind dashboardDao(), holding the ChecklistDaoImpl built on the first call.
  private volatile ChecklistDao _dashboardDao;

  // Cache behind remoteKeysDao(), holding the RemoteKeysDaoImpl built on the first call.
  private volatile RemoteKeysDao _remoteKeysDao;

  // Builds the helper from config. The open callback below supplies the table creation, drop, open
  // hooks and schema check, and config.sqliteOpenHelperFactory produces the helper from the assembled settings.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The first string passed after the callback is the same literal as the identity_hash written
    // into room_master_table in createAllTables. Editing one without the other makes the two disagree.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Creates every table. Because each statement uses IF NOT EXISTS, a table that is already
      // present keeps its rows and its current shape. An existing table with different columns is
      // therefore not corrected here; only the check in onValidateSchema detects it.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // download_id is an AUTOINCREMENT key, so SQLite does not hand out an id again after its
        // row is deleted. download_total_bytes, download_status and download_progress are NOT
        // NULL, and these three must also have notNull true in the expected columns of
        // onValidateSchema, or the table fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_tb` (`download_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_title` TEXT, `download_url` TEXT, `download_dir_path` TEXT, `download_file_name` TEXT, `download_total_bytes` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `download_context_json` TEXT)");
        // Only impression_id is required here. person_id and impression_post_data both accept
        // NULL, so the schema allows a row with neither set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_impression_tb` (`impression_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `person_id` TEXT, `impression_post_data` TEXT)");
        // date, type and moduleType are required, so an insert that leaves any of them NULL fails
        // with a NOT NULL constraint error. contentFormat may be NULL. date is stored with TEXT
        // affinity, not as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsLog` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `contentFormat` TEXT, `moduleType` TEXT NOT NULL)");
        // Nineteen columns, and every one except the id key accepts NULL. The basicProfile_ and
        // basicProfile_timeInTimeZone_ prefixes are part of the column names that the schema check
        // expects exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_team_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isFromDirectManager` INTEGER, `pendingActivitiesCnt` INTEGER, `upcomingActivitiesCnt` INTEGER, `overdueActivitiesCnt` INTEGER, `basicProfile_personId` TEXT, `basicProfile_firstName` TEXT, `basicProfile_lastName` TEXT, `basicProfile_fullName` TEXT, `basicProfile_pictureURL` TEXT, `basicProfile_managerId` TEXT, `basicProfile_timeZoneName` TEXT, `basicProfile_directTeamCount` INTEGER, `basicProfile_timeZoneJavaId` TEXT, `basicProfile_email` TEXT, `basicProfile_jobTitle` TEXT, `basicProfile_locationName` TEXT, `basicProfile_timeInTimeZone_locale` TEXT, `basicProfile_timeInTimeZone_timeInLocale` TEXT)");
        // Besides the id key, this table has TEXT columns CountInfo_learning,
        // LearningData_nOTCOMPLETED and Recommendation_recommendedItems, and nullable INTEGER
        // columns for the other Recommendation_ values. No column other than id is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `learnings_offline_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CountInfo_learning` TEXT, `LearningData_nOTCOMPLETED` TEXT, `Recommendation_currentPageNumber` INTEGER, `Recommendation_currentPageSize` INTEGER, `Recommendation_next` INTEGER, `Recommendation_previous` INTEGER, `Recommendation_recommendedItems` TEXT, `Recommendation_size` INTEGER)");
        // The table is keyed by the TEXT heldChecklistId, not by a row number, so a second insert
        // with the same heldChecklistId violates the primary key unless the insert names a
        // conflict resolution. The key is declared in a trailing PRIMARY KEY clause. That is why
        // the column sits third yet holds key position 1 in the schema check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistDetailDBTable` (`overallChecklistSyncStatus` INTEGER NOT NULL, `checklistName` TEXT, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `description` TEXT, `instructions` TEXT, `checklistType` TEXT, `forceEvaluationOverallComment` INTEGER, `forceRating` INTEGER, `completeBeforeSubmit` INTEGER, `allowEvaluationAttachments` INTEGER, `allowOverallComment` INTEGER, `status` TEXT, `actions` TEXT, `percentComplete` TEXT, `overallComments` TEXT, `overallCommentSyncStatus` INTEGER NOT NULL, `evaluators` TEXT, `locked` INTEGER NOT NULL, `imageUrl` TEXT, `drivenType` TEXT, `assignedByDetails` TEXT, `isEvaluator` INTEGER NOT NULL, `submitActionStatus` TEXT NOT NULL, `submitSyncStatus` INTEGER NOT NULL, `Rating_ratingLevel` TEXT, `Learner_fullName` TEXT, `Learner_id` TEXT, `CompletedOnDate_customTimeZoneDate` INTEGER, `CompletedOnDate_date` INTEGER, `CompletedOnDate_dateInStandardFormat` TEXT, `CompletedOnDate_dateInUserTimeZone` TEXT, `CompletedOnDate_locale` TEXT, `CompletedOnDate_timeInLocale` TEXT, `CompletedOnDate_timeInStandardFormat` TEXT, `CompletedOnDate_timeInUserTimeZone` TEXT, `dueDate_customTimeZoneDate` INTEGER, `dueDate_date` INTEGER, `dueDate_dateInStandardFormat` TEXT, `dueDate_dateInUserTimeZone` TEXT, `dueDate_locale` TEXT, `dueDate_timeInLocale` TEXT, `dueDate_timeInStandardFormat` TEXT, `dueDate_timeInUserTimeZone` TEXT, `lockedBy_displayName` TEXT, `lockedBy_lockId` TEXT, PRIMARY KEY(`heldChecklistId`))");
        // Two-column key: an attachmentId may appear once per heldChecklistId, so one attachment
        // id can exist under two checklists but not twice under one. attachmentUniqueId is NOT
        // NULL but is not part of the key, so nothing in the schema stops two rows from sharing
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistAttachmentTable` (`attachmentUniqueId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `checklistItemId` TEXT, `extension` TEXT, `file` TEXT, `url` TEXT, `itemExpired` INTEGER, `resourceStream` TEXT, `name` TEXT, `isUrlAttachment` INTEGER NOT NULL, `attachmentType` INTEGER NOT NULL, `attachmentSyncStatus` INTEGER NOT NULL, PRIMARY KEY(`attachmentId`, `heldChecklistId`))");
        // Sections are keyed by (sectionId, heldChecklistId). As with attachments, sectionUniqueId
        // is required, but no constraint here makes it unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistSectionDetailDBTable` (`sectionUniqueId` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `name` TEXT, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`sectionId`, `heldChecklistId`))");
        // itemId, checklistSectionDetailId and heldChecklistId must be unique together, so one
        // itemId can repeat across sections or checklists. No FOREIGN KEY links this table to
        // sections or details, so deleting a section row leaves its item rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistItemDetailTable` (`sectionUniqueId` TEXT NOT NULL, `attachmentUniqueId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `checklistSectionDetailId` TEXT NOT NULL, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `originalStatus` TEXT, `status` TEXT, `checkBoxSyncStatus` INTEGER NOT NULL, `ratedLevelSyncStatus` INTEGER NOT NULL, `itemComments` TEXT, `itemCommentSyncStatus` INTEGER NOT NULL, `taskEvaluators` TEXT, `actions` TEXT, `forceEvaluationItemComment` INTEGER, `allowEvaluationItemAttachments` INTEGER, `allowOverallItemComment` INTEGER, `taskName` TEXT, `taskDescription` TEXT, `ratedLevel_name` TEXT, `ratedLevel_value` INTEGER, `ratedLevel_id` TEXT, `ratedLevel_integerValue` INTEGER, PRIMARY KEY(`itemId`, `checklistSectionDetailId`, `heldChecklistId`))");
        // Keyed by the TEXT id alone. isObservational and showOnlyCompleted are the only required
        // flags, and every fendaRio_ column is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FendaRioDBTable` (`checklistName` TEXT, `id` TEXT NOT NULL, `imageUrl` TEXT, `learnerCount` INTEGER, `locationCount` INTEGER, `canAssignChecklist` INTEGER, `isObservational` INTEGER NOT NULL, `showOnlyCompleted` INTEGER NOT NULL, `fendaRio_customTimeZoneDate` INTEGER, `fendaRio_date` INTEGER, `fendaRio_dateInStandardFormat` TEXT, `fendaRio_dateInUserTimeZone` TEXT, `fendaRio_locale` TEXT, `fendaRio_timeInLocale` TEXT, `fendaRio_timeInStandardFormat` TEXT, `fendaRio_timeInUserTimeZone` TEXT, PRIMARY KEY(`id`))");
        // The key order here is learnerId, id, heldChecklistId, which differs from the column
        // order. The schema check in onValidateSchema records key positions in this key order, not in column
        // order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistLearnerDBTable` (`id` TEXT NOT NULL, `checklistName` TEXT, `imageUrl` TEXT, `heldChecklistId` TEXT NOT NULL, `learnerId` TEXT NOT NULL, `checklistLearner_customTimeZoneDate` INTEGER, `checklistLearner_date` INTEGER, `checklistLearner_dateInStandardFormat` TEXT, `checklistLearner_dateInUserTimeZone` TEXT, `checklistLearner_locale` TEXT, `checklistLearner_timeInLocale` TEXT, `checklistLearner_timeInStandardFormat` TEXT, `checklistLearner_timeInUserTimeZone` TEXT, `learnerDetails_heldChecklistId` TEXT, `learnerDetails_isLocked` INTEGER, `learnerDetails_learnerId` TEXT, `learnerDetails_learnerName` TEXT, `learnerDetails_organization` TEXT, `learnerDetails_pictureURL` TEXT, `learnerDetails_source` TEXT, `learnerDetails_status` INTEGER, `learnerDetails_canEvaluate` INTEGER, `learnerDetails_dueDate_customTimeZoneDate` INTEGER, `learnerDetails_dueDate_date` INTEGER, `learnerDetails_dueDate_dateInStandardFormat` TEXT, `learnerDetails_dueDate_dateInUserTimeZone` TEXT, `learnerDetails_dueDate_locale` TEXT, `learnerDetails_dueDate_timeInLocale` TEXT, `learnerDetails_dueDate_timeInStandardFormat` TEXT, `learnerDetails_dueDate_timeInUserTimeZone` TEXT, `learnerDetails_completedOn_customTimeZoneDate` INTEGER, `learnerDetails_completedOn_date` INTEGER, `learnerDetails_completedOn_dateInStandardFormat` TEXT, `learnerDetails_completedOn_dateInUserTimeZone` TEXT, `learnerDetails_completedOn_locale` TEXT, `learnerDetails_completedOn_timeInLocale` TEXT, `learnerDetails_completedOn_timeInStandardFormat` TEXT, `learnerDetails_completedOn_timeInUserTimeZone` TEXT, `learnerDetails_location_displayName` TEXT, PRIMARY KEY(`learnerId`, `id`, `heldChecklistId`))");
        // Keyed by id alone, so checklistId and userId may repeat across rows. prevKey and nextKey
        // are nullable INTEGERs, so a row may hold neither, one or both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKeys` (`id` TEXT NOT NULL, `checklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, `isObservational` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row under a fixed id. It is not among the twelve tables
        // that dropAllTables drops or that onValidateSchema checks.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 means that running createAllTables against a file
        // that already has this row overwrites it instead of failing on the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '863e816abe0c4d62580f92189c9adb3a')");
      }

      // Drops all twelve tables, then lets every registered callback's onDestructiveMigration run on the same db.
      // room_master_table is left in place.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // None of these tables has a foreign key, so the twelve DROP statements can run in any
        // order. IF EXISTS keeps a table that is absent from the file from raising an error.
        db.execSQL("DROP TABLE IF EXISTS `download_tb`");
        db.execSQL("DROP TABLE IF EXISTS `offline_impression_tb`");
        db.execSQL("DROP TABLE IF EXISTS `AnalyticsLog`");
        db.execSQL("DROP TABLE IF EXISTS `my_team_table`");
        db.execSQL("DROP TABLE IF EXISTS `learnings_offline_data_table`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistDetailDBTable`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistAttachmentTable`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistSectionDetailDBTable`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistItemDetailTable`");
        db.execSQL("DROP TABLE IF EXISTS `FendaRioDBTable`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistLearnerDBTable`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteKeys`");
        // mCallbacks may be null. In that case the drops still happen and no callback runs.
        final List<? extends RoomDatabase.Callback> _callbacks = SabaCloudDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback receives db only after all twelve drops, so inside
            // onDestructiveMigration none of these tables exists yet. Callbacks run in list order.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs no SQL of its own. It only forwards db to each registered callback's onCreate, and does
      // nothing when mCallbacks is null.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mCallbacks is read once into a local, so the loop works on a single list reference even
        // if the field is reassigned while it runs.
        final List<? extends RoomDatabase.Callback> _callbacks = SabaCloudDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // When RoomOpenHelper creates a new file it calls createAllTables before this method.
            // The callbacks' onCreate therefore sees all twelve tables and the identity row
            // already present.
            _callback.onCreate(db);
          }
        }
      }

      // Order matters here. The db is stored in field mDatabase first, then internalInitInvalidationTracker(db) runs, and only then do
      // the callbacks' onOpen run. Both therefore run after mDatabase has been assigned.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The assignment happens on every open, so after a reopen mDatabase refers to the newest
        // db handed in by the helper.
        SabaCloudDatabase_Impl.this.mDatabase = db;
        // Sets up change tracking on db for the tables listed in createInvalidationTracker. This
        // happens before any onOpen callback below can write to them, so their writes are tracked.
        SabaCloudDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = SabaCloudDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs nothing after a migration. onPreMigrate only removes full-text-search sync triggers,
      // and with no full-text tables in this schema there are none to restore.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before migrations run. None of the twelve
        // tables is a full-text table, and the shadow-table map in createInvalidationTracker is
        // empty, so on this schema the call normally has nothing to drop.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares every table on disk with the schema expected for its entity.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Expected columns of download_tb; the capacity 9 matches the nine columns in its CREATE
        // statement. Each Column takes the name, the declared type, whether it is NOT NULL, its
        // 1-based position in the primary key (0 for non-key columns), and a default value, here
        // null for none.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDownload = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        // download_id is the only key column, so its position is 1. A declared type other than
        // INTEGER on disk would also break the match.
        _columnsDownload.put("download_id", new androidx.room.util.TableInfo.Column("download_id", "INTEGER", true, 1, null, 1));
        _columnsDownload.put("download_title", new androidx.room.util.TableInfo.Column("download_title", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_url", new androidx.room.util.TableInfo.Column("download_url", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_dir_path", new androidx.room.util.TableInfo.Column("download_dir_path", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_file_name", new androidx.room.util.TableInfo.Column("download_file_name", "TEXT", false, 0, null, 1));
        // notNull true mirrors the NOT NULL in the CREATE statement. If a file had this column
        // nullable, TableInfo.equals returns false and the table fails validation, even though the
        // names and types match.
        _columnsDownload.put("download_total_bytes", new androidx.room.util.TableInfo.Column("download_total_bytes", "INTEGER", true, 0, null, 1));
        _columnsDownload.put("download_status", new androidx.room.util.TableInfo.Column("download_status", "INTEGER", true, 0, null, 1));
        _columnsDownload.put("download_progress", new androidx.room.util.TableInfo.Column("download_progress", "INTEGER", true, 0, null, 1));
        _columnsDownload.put("download_context_json", new androidx.room.util.TableInfo.Column("download_context_json", "TEXT", false, 0, null, 1));
        // No foreign keys are expected, and the list read from disk must also be empty for equals
        // to succeed. Adding a FOREIGN KEY to the CREATE statement therefore needs a matching
        // entry here.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        // No indices are expected. An index added to the table needs a matching Index entry here
        // too.
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDownload = new HashSet<androidx.room.util.TableInfo.Index>(0);
        // The expected description is built from the maps above. Its table name must be the same
        // name passed to TableInfo.read below.
        final androidx.room.util.TableInfo _infoDownload = new androidx.room.util.TableInfo("download_tb", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        // androidx.room.util.TableInfo.read reads the table's actual description from db. That description is what the
        // expected description is compared against on the next line.
        final androidx.room.util.TableInfo _existingDownload = androidx.room.util.TableInfo.read(db, "download_tb");
        // Tables are checked in a fixed order, and the method returns at the first one that
        // differs. A failing result therefore reports only one table even when several are wrong,
        // and the tables after it are not read at all.
        if (!_infoDownload.equals(_existingDownload)) {
          // The message names the table, the entity class in parentheses, then the expected and
          // the found description. Room puts this text into the error it raises when validation
          // fails.
          return new RoomOpenHelper.ValidationResult(false, "download_tb(com.garrinix.screens.learning.downloads.data.DownloadInfoBean).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Three expected columns for offline_impression_tb. Only impression_id is notNull,
        // matching the INTEGER NOT NULL key in its CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsOfflineImpression = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsOfflineImpression.put("impression_id", new androidx.room.util.TableInfo.Column("impression_id", "INTEGER", true, 1, null, 1));
        _columnsOfflineImpression.put("person_id", new androidx.room.util.TableInfo.Column("person_id", "TEXT", false, 0, null, 1));
        _columnsOfflineImpression.put("impression_post_data", new androidx.room.util.TableInfo.Column("impression_post_data", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysOfflineImpression = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesOfflineImpression = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoOfflineImpression = new androidx.room.util.TableInfo("offline_impression_tb", _columnsOfflineImpression, _foreignKeysOfflineImpression, _indicesOfflineImpression);
        // If the table does not exist, the description read from disk has no columns and cannot
        // equal the three expected ones. A missing table therefore also fails here.
        final androidx.room.util.TableInfo _existingOfflineImpression = androidx.room.util.TableInfo.read(db, "offline_impression_tb");
        if (!_infoOfflineImpression.equals(_existingOfflineImpression)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_impression_tb(com.garrinix.spc.db.OfflineImpressionBean).\n"
                  + " Expected:\n" + _infoOfflineImpression + "\n"
                  + " Found:\n" + _existingOfflineImpression);
        }
        // Five expected columns. date, type and moduleType are notNull true, and contentFormat is
        // the only nullable one, mirroring the CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnalyticsLog = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsAnalyticsLog.put("logId", new androidx.room.util.TableInfo.Column("logId", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsLog.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsAnalyticsLog.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAnalyticsLog.put("contentFormat", new androidx.room.util.TableInfo.Column("contentFormat", "TEXT", false, 0, null, 1));
        _columnsAnalyticsLog.put("moduleType", new androidx.room.util.TableInfo.Column("moduleType", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnalyticsLog = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnalyticsLog = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnalyticsLog = new androidx.room.util.TableInfo("AnalyticsLog", _columnsAnalyticsLog, _foreignKeysAnalyticsLog, _indicesAnalyticsLog);
        final androidx.room.util.TableInfo _existingAnalyticsLog = androidx.room.util.TableInfo.read(db, "AnalyticsLog");
        if (!_infoAnalyticsLog.equals(_existingAnalyticsLog)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalyticsLog(com.garrinix.analytics.AnalyticsLogBean).\n"
                  + " Expected:\n" + _infoAnalyticsLog + "\n"
                  + " Found:\n" + _existingAnalyticsLog);
        }
        // my_team_table expects nineteen columns. Every entry except id has notNull false, so
        // declaring any of them NOT NULL on disk would fail the check.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMyTeamTable = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
        // The INTEGER AUTOINCREMENT key has notNull true and key position 1, like the other
        // integer keys checked in this method.
        _columnsMyTeamTable.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyTeamTable.put("isFromDirectManager", new androidx.room.util.TableInfo.Column("isFromDirectManager", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("pendingActivitiesCnt", new androidx.room.util.TableInfo.Column("pendingActivitiesCnt", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("upcomingActivitiesCnt", new androidx.room.util.TableInfo.Column("upcomingActivitiesCnt", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("overdueActivitiesCnt", new androidx.room.util.TableInfo.Column("overdueActivitiesCnt", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_personId", new androidx.room.util.TableInfo.Column("basicProfile_personId", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_firstName", new androidx.room.util.TableInfo.Column("basicProfile_firstName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_lastName", new androidx.room.util.TableInfo.Column("basicProfile_lastName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_fullName", new androidx.room.util.TableInfo.Column("basicProfile_fullName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_pictureURL", new androidx.room.util.TableInfo.Column("basicProfile_pictureURL", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_managerId", new androidx.room.util.TableInfo.Column("basicProfile_managerId", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeZoneName", new androidx.room.util.TableInfo.Column("basicProfile_timeZoneName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_directTeamCount", new androidx.room.util.TableInfo.Column("basicProfile_directTeamCount", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeZoneJavaId", new androidx.room.util.TableInfo.Column("basicProfile_timeZoneJavaId", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_email", new androidx.room.util.TableInfo.Column("basicProfile_email", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_jobTitle", new androidx.room.util.TableInfo.Column("basicProfile_jobTitle", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_locationName", new androidx.room.util.TableInfo.Column("basicProfile_locationName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeInTimeZone_locale", new androidx.room.util.TableInfo.Column("basicProfile_timeInTimeZone_locale", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeInTimeZone_timeInLocale", new androidx.room.util.TableInfo.Column("basicProfile_timeInTimeZone_timeInLocale", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMyTeamTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMyTeamTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMyTeamTable = new androidx.room.util.TableInfo("my_team_table", _columnsMyTeamTable, _foreignKeysMyTeamTable, _indicesMyTeamTable);
        final androidx.room.util.TableInfo _existingMyTeamTable = androidx.room.util.TableInfo.read(db, "my_team_table");
        if (!_infoMyTeamTable.equals(_existingMyTeamTable)) {
          return new RoomOpenHelper.ValidationResult(false, "my_team_table(com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults).\n"
                  + " Expected:\n" + _infoMyTeamTable + "\n"
                  + " Found:\n" + _existingMyTeamTable);
        }
        // Nine columns for learnings_offline_data_table. Apart from id, all have notNull false and
        // position 0, so every Recommendation_ value may be NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLearningsOfflineDataTable = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsLearningsOfflineDataTable.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLearningsOfflineDataTable.put("CountInfo_learning", new androidx.room.util.TableInfo.Column("CountInfo_learning", "TEXT", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("LearningData_nOTCOMPLETED", new androidx.room.util.TableInfo.Column("LearningData_nOTCOMPLETED", "TEXT", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_currentPageNumber", new androidx.room.util.TableInfo.Column("Recommendation_currentPageNumber", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_currentPageSize", new androidx.room.util.TableInfo.Column("Recommendation_currentPageSize", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_next", new androidx.room.util.TableInfo.Column("Recommendation_next", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_previous", new androidx.room.util.TableInfo.Column("Recommendation_previous", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_recommendedItems", new androidx.room.util.TableInfo.Column("Recommendation_recommendedItems", "TEXT", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_size", new androidx.room.util.TableInfo.Column("Recommendation_size", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLearningsOfflineDataTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesLearningsOfflineDataTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoLearningsOfflineDataTable = new androidx.room.util.TableInfo("learnings_offline_data_table", _columnsLearningsOfflineDataTable, _foreignKeysLearningsOfflineDataTable, _indicesLearningsOfflineDataTable);
        final androidx.room.util.TableInfo _existingLearningsOfflineDataTable = androidx.room.util.TableInfo.read(db, "learnings_offline_data_table");
        if (!_infoLearningsOfflineDataTable.equals(_existingLearningsOfflineDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "learnings_offline_data_table(com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean).\n"
                  + " Expected:\n" + _infoLearningsOfflineDataTable + "\n"
                  + " Found:\n" + _existingLearningsOfflineDataTable);
        }
        // ChecklistDetailDBTable expects 46 columns. A column added to its CREATE statement
        // without an entry here, or an entry added without a column, makes the maps differ and
        // fails validation.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChecklistDetailDBTable = new HashMap<String, androidx.room.util.TableInfo.Column>(46);
        _columnsChecklistDetailDBTable.put("overallChecklistSyncStatus", new androidx.room.util.TableInfo.Column("overallChecklistSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("checklistName", new androidx.room.util.TableInfo.Column("checklistName", "TEXT", false, 0, null, 1));
        // heldChecklistId is TEXT with key position 1 although it is the third column. The
        // position counts places in the PRIMARY KEY clause, not in the column list.
        _columnsChecklistDetailDBTable.put("heldChecklistId", new androidx.room.util.TableInfo.Column("heldChecklistId", "TEXT", true, 1, null, 1));
        _columnsChecklistDetailDBTable.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("instructions", new androidx.room.util.TableInfo.Column("instructions", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("checklistType", new androidx.room.util.TableInfo.Column("checklistType", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("forceEvaluationOverallComment", new androidx.room.util.TableInfo.Column("forceEvaluationOverallComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("forceRating", new androidx.room.util.TableInfo.Column("forceRating", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("completeBeforeSubmit", new androidx.room.util.TableInfo.Column("completeBeforeSubmit", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("allowEvaluationAttachments", new androidx.room.util.TableInfo.Column("allowEvaluationAttachments", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("allowOverallComment", new androidx.room.util.TableInfo.Column("allowOverallComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("actions", new androidx.room.util.TableInfo.Column("actions", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("percentComplete", new androidx.room.util.TableInfo.Column("percentComplete", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("overallComments", new androidx.room.util.TableInfo.Column("overallComments", "TEXT", false, 0, null, 1));
        // overallChecklistSyncStatus, overallCommentSyncStatus and submitSyncStatus are all
        // required integers, so each row has to carry a value for all three.
        _columnsChecklistDetailDBTable.put("overallCommentSyncStatus", new androidx.room.util.TableInfo.Column("overallCommentSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("evaluators", new androidx.room.util.TableInfo.Column("evaluators", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("locked", new androidx.room.util.TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("drivenType", new androidx.room.util.TableInfo.Column("drivenType", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("assignedByDetails", new androidx.room.util.TableInfo.Column("assignedByDetails", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("isEvaluator", new androidx.room.util.TableInfo.Column("isEvaluator", "INTEGER", true, 0, null, 1));
        // submitActionStatus is required TEXT. Its affinity must stay TEXT on disk, and it must
        // keep NOT NULL, for the match to hold.
        _columnsChecklistDetailDBTable.put("submitActionStatus", new androidx.room.util.TableInfo.Column("submitActionStatus", "TEXT", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("submitSyncStatus", new androidx.room.util.TableInfo.Column("submitSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("Rating_ratingLevel", new androidx.room.util.TableInfo.Column("Rating_ratingLevel", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("Learner_fullName", new androidx.room.util.TableInfo.Column("Learner_fullName", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("Learner_id", new androidx.room.util.TableInfo.Column("Learner_id", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_customTimeZoneDate", new androidx.room.util.TableInfo.Column("CompletedOnDate_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_date", new androidx.room.util.TableInfo.Column("CompletedOnDate_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_dateInStandardFormat", new androidx.room.util.TableInfo.Column("CompletedOnDate_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_dateInUserTimeZone", new androidx.room.util.TableInfo.Column("CompletedOnDate_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_locale", new androidx.room.util.TableInfo.Column("CompletedOnDate_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_timeInLocale", new androidx.room.util.TableInfo.Column("CompletedOnDate_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_timeInStandardFormat", new androidx.room.util.TableInfo.Column("CompletedOnDate_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_timeInUserTimeZone", new androidx.room.util.TableInfo.Column("CompletedOnDate_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_customTimeZoneDate", new androidx.room.util.TableInfo.Column("dueDate_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_date", new androidx.room.util.TableInfo.Column("dueDate_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_dateInStandardFormat", new androidx.room.util.TableInfo.Column("dueDate_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_dateInUserTimeZone", new androidx.room.util.TableInfo.Column("dueDate_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_locale", new androidx.room.util.TableInfo.Column("dueDate_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_timeInLocale", new androidx.room.util.TableInfo.Column("dueDate_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_timeInStandardFormat", new androidx.room.util.TableInfo.Column("dueDate_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_timeInUserTimeZone", new androidx.room.util.TableInfo.Column("dueDate_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("lockedBy_displayName", new androidx.room.util.TableInfo.Column("lockedBy_displayName", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("lockedBy_lockId", new androidx.room.util.TableInfo.Column("lockedBy_lockId", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChecklistDetailDBTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesChecklistDetailDBTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoChecklistDetailDBTable = new androidx.room.util.TableInfo("ChecklistDetailDBTable", _columnsChecklistDetailDBTable, _foreignKeysChecklistDetailDBTable, _indicesChecklistDetailDBTable);
        final androidx.room.util.TableInfo _existingChecklistDetailDBTable = androidx.room.util.TableInfo.read(db, "ChecklistDetailDBTable");
        if (!_infoChecklistDetailDBTable.equals(_existingChecklistDetailDBTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistDetailDBTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistDetailDBTable).\n"
                  + " Expected:\n" + _infoChecklistDetailDBTable + "\n"
                  + " Found:\n" + _existingChecklistDetailDBTable);
        }
        // Fourteen expected columns for ChecklistAttachmentTable, with a two-column primary key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChecklistAttachmentTable = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        // notNull true with position 0: attachmentUniqueId is required but is not part of the key.
        _columnsChecklistAttachmentTable.put("attachmentUniqueId", new androidx.room.util.TableInfo.Column("attachmentUniqueId", "TEXT", true, 0, null, 1));
        // attachmentId holds key position 1 and heldChecklistId position 2, following PRIMARY
        // KEY(attachmentId, heldChecklistId). Writing that clause as (heldChecklistId,
        // attachmentId) would read as 2 and 1 from disk and fail against these values.
        _columnsChecklistAttachmentTable.put("attachmentId", new androidx.room.util.TableInfo.Column("attachmentId", "TEXT", true, 1, null, 1));
        _columnsChecklistAttachmentTable.put("heldChecklistId", new androidx.room.util.TableInfo.Column("heldChecklistId", "TEXT", true, 2, null, 1));
        _columnsChecklistAttachmentTable.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("checklistItemId", new androidx.room.util.TableInfo.Column("checklistItemId", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("extension", new androidx.room.util.TableInfo.Column("extension", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("file", new androidx.room.util.TableInfo.Column("file", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("itemExpired", new androidx.room.util.TableInfo.Column("itemExpired", "INTEGER", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("resourceStream", new androidx.room.util.TableInfo.Column("resourceStream", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // isUrlAttachment, attachmentType and attachmentSyncStatus are required INTEGER columns,
        // matching their NOT NULL declarations.
        _columnsChecklistAttachmentTable.put("isUrlAttachment", new androidx.room.util.TableInfo.Column("isUrlAttachment", "INTEGER", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("attachmentType", new androidx.room.util.TableInfo.Column("attachmentType", "INTEGER", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("attachmentSyncStatus", new androidx.room.util.TableInfo.Column("attachmentSyncStatus", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChecklistAttachmentTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesChecklistAttachmentTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoChecklistAttachmentTable = new androidx.room.util.TableInfo("ChecklistAttachmentTable", _columnsChecklistAttachmentTable, _foreignKeysChecklistAttachmentTable, _indicesChecklistAttachmentTable);
        final androidx.room.util.TableInfo _existingChecklistAttachmentTable = androidx.room.util.TableInfo.read(db, "ChecklistAttachmentTable");
        if (!_infoChecklistAttachmentTable.equals(_existingChecklistAttachmentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistAttachmentTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistAttachmentTable).\n"
                  + " Expected:\n" + _infoChecklistAttachmentTable + "\n"
                  + " Found:\n" + _existingChecklistAttachmentTable);
        }
        // Five columns for ChecklistSectionDetailDBTable, keyed by sectionId at position 1 and
        // heldChecklistId at position 2.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChecklistSectionDetailDBTable = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsChecklistSectionDetailDBTable.put("sectionUniqueId", new androidx.room.util.TableInfo.Column("sectionUniqueId", "TEXT", true, 0, null, 1));
        _columnsChecklistSectionDetailDBTable.put("sectionId", new androidx.room.util.TableInfo.Column("sectionId", "TEXT", true, 1, null, 1));
        _columnsChecklistSectionDetailDBTable.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // heldChecklistId is fourth in the column list but second in the key, so its position here
        // is 2.
        _columnsChecklistSectionDetailDBTable.put("heldChecklistId", new androidx.room.util.TableInfo.Column("heldChecklistId", "TEXT", true, 2, null, 1));
        _columnsChecklistSectionDetailDBTable.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChecklistSectionDetailDBTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesChecklistSectionDetailDBTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoChecklistSectionDetailDBTable = new androidx.room.util.TableInfo("ChecklistSectionDetailDBTable", _columnsChecklistSectionDetailDBTable, _foreignKeysChecklistSectionDetailDBTable, _indicesChecklistSectionDetailDBTable);
        final androidx.room.util.TableInfo _existingChecklistSectionDetailDBTable = androidx.room.util.TableInfo.read(db, "ChecklistSectionDetailDBTable");
        if (!_infoChecklistSectionDetailDBTable.equals(_existingChecklistSectionDetailDBTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistSectionDetailDBTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistSectionDetailDBTable).\n"
                  + " Expected:\n" + _infoChecklistSectionDetailDBTable + "\n"
                  + " Found:\n" + _existingChecklistSectionDetailDBTable);
        }
        // Twenty-three expected columns for ChecklistItemDetailTable, which has a three-part key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChecklistItemDetailTable = new HashMap<String, androidx.room.util.TableInfo.Column>(23);
        _columnsChecklistItemDetailTable.put("sectionUniqueId", new androidx.room.util.TableInfo.Column("sectionUniqueId", "TEXT", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("attachmentUniqueId", new androidx.room.util.TableInfo.Column("attachmentUniqueId", "TEXT", true, 0, null, 1));
        // itemId gets 1, checklistSectionDetailId 2 and heldChecklistId 3, following the PRIMARY
        // KEY clause. sectionUniqueId and attachmentUniqueId are listed first and required, but
        // carry 0.
        _columnsChecklistItemDetailTable.put("itemId", new androidx.room.util.TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsChecklistItemDetailTable.put("checklistSectionDetailId", new androidx.room.util.TableInfo.Column("checklistSectionDetailId", "TEXT", true, 2, null, 1));
        _columnsChecklistItemDetailTable.put("heldChecklistId", new androidx.room.util.TableInfo.Column("heldChecklistId", "TEXT", true, 3, null, 1));
        _columnsChecklistItemDetailTable.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("originalStatus", new androidx.room.util.TableInfo.Column("originalStatus", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // checkBoxSyncStatus, ratedLevelSyncStatus and itemCommentSyncStatus are the three
        // required sync integers, each with notNull true.
        _columnsChecklistItemDetailTable.put("checkBoxSyncStatus", new androidx.room.util.TableInfo.Column("checkBoxSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevelSyncStatus", new androidx.room.util.TableInfo.Column("ratedLevelSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("itemComments", new androidx.room.util.TableInfo.Column("itemComments", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("itemCommentSyncStatus", new androidx.room.util.TableInfo.Column("itemCommentSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("taskEvaluators", new androidx.room.util.TableInfo.Column("taskEvaluators", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("actions", new androidx.room.util.TableInfo.Column("actions", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("forceEvaluationItemComment", new androidx.room.util.TableInfo.Column("forceEvaluationItemComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("allowEvaluationItemAttachments", new androidx.room.util.TableInfo.Column("allowEvaluationItemAttachments", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("allowOverallItemComment", new androidx.room.util.TableInfo.Column("allowOverallItemComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("taskName", new androidx.room.util.TableInfo.Column("taskName", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("taskDescription", new androidx.room.util.TableInfo.Column("taskDescription", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_name", new androidx.room.util.TableInfo.Column("ratedLevel_name", "TEXT", false, 0, null, 1));
        // ratedLevel_value and ratedLevel_integerValue are both nullable INTEGER, while
        // ratedLevel_id between them is TEXT.
        _columnsChecklistItemDetailTable.put("ratedLevel_value", new androidx.room.util.TableInfo.Column("ratedLevel_value", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_id", new androidx.room.util.TableInfo.Column("ratedLevel_id", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_integerValue", new androidx.room.util.TableInfo.Column("ratedLevel_integerValue", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChecklistItemDetailTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesChecklistItemDetailTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoChecklistItemDetailTable = new androidx.room.util.TableInfo("ChecklistItemDetailTable", _columnsChecklistItemDetailTable, _foreignKeysChecklistItemDetailTable, _indicesChecklistItemDetailTable);
        final androidx.room.util.TableInfo _existingChecklistItemDetailTable = androidx.room.util.TableInfo.read(db, "ChecklistItemDetailTable");
        if (!_infoChecklistItemDetailTable.equals(_existingChecklistItemDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistItemDetailTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistItemDetailTable).\n"
                  + " Expected:\n" + _infoChecklistItemDetailTable + "\n"
                  + " Found:\n" + _existingChecklistItemDetailTable);
        }
        // Sixteen columns for FendaRioDBTable, keyed by the TEXT id alone.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFendaRioDBTable = new HashMap<String, androidx.room.util.TableInfo.Column>(16);
        _columnsFendaRioDBTable.put("checklistName", new androidx.room.util.TableInfo.Column("checklistName", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFendaRioDBTable.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("learnerCount", new androidx.room.util.TableInfo.Column("learnerCount", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("locationCount", new androidx.room.util.TableInfo.Column("locationCount", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("canAssignChecklist", new androidx.room.util.TableInfo.Column("canAssignChecklist", "INTEGER", false, 0, null, 1));
        // isObservational and showOnlyCompleted are the two required INTEGER flags. All other
        // non-key columns are nullable.
        _columnsFendaRioDBTable.put("isObservational", new androidx.room.util.TableInfo.Column("isObservational", "INTEGER", true, 0, null, 1));
        _columnsFendaRioDBTable.put("showOnlyCompleted", new androidx.room.util.TableInfo.Column("showOnlyCompleted", "INTEGER", true, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_customTimeZoneDate", new androidx.room.util.TableInfo.Column("fendaRio_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_date", new androidx.room.util.TableInfo.Column("fendaRio_date", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_dateInStandardFormat", new androidx.room.util.TableInfo.Column("fendaRio_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_dateInUserTimeZone", new androidx.room.util.TableInfo.Column("fendaRio_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_locale", new androidx.room.util.TableInfo.Column("fendaRio_locale", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_timeInLocale", new androidx.room.util.TableInfo.Column("fendaRio_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_timeInStandardFormat", new androidx.room.util.TableInfo.Column("fendaRio_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_timeInUserTimeZone", new androidx.room.util.TableInfo.Column("fendaRio_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFendaRioDBTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFendaRioDBTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFendaRioDBTable = new androidx.room.util.TableInfo("FendaRioDBTable", _columnsFendaRioDBTable, _foreignKeysFendaRioDBTable, _indicesFendaRioDBTable);
        final androidx.room.util.TableInfo _existingFendaRioDBTable = androidx.room.util.TableInfo.read(db, "FendaRioDBTable");
        if (!_infoFendaRioDBTable.equals(_existingFendaRioDBTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FendaRioDBTable(com.garrinix.screens.fendaRio.database.FendaRioDBTable).\n"
                  + " Expected:\n" + _infoFendaRioDBTable + "\n"
                  + " Found:\n" + _existingFendaRioDBTable);
        }
        // Thirty-nine columns for ChecklistLearnerDBTable, with the three-column key described at
        // its CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChecklistLearnerDBTable = new HashMap<String, androidx.room.util.TableInfo.Column>(39);
        // The key clause reads (learnerId, id, heldChecklistId), so learnerId gets 1, id 2 and
        // heldChecklistId 3, although the columns appear as id, heldChecklistId, learnerId.
        // Rewriting the clause as (id, learnerId, heldChecklistId) would read id as 1 from disk,
        // differ from the 2 here, and fail validation.
        _columnsChecklistLearnerDBTable.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistName", new androidx.room.util.TableInfo.Column("checklistName", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("heldChecklistId", new androidx.room.util.TableInfo.Column("heldChecklistId", "TEXT", true, 3, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerId", new androidx.room.util.TableInfo.Column("learnerId", "TEXT", true, 1, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_customTimeZoneDate", new androidx.room.util.TableInfo.Column("checklistLearner_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_date", new androidx.room.util.TableInfo.Column("checklistLearner_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_dateInStandardFormat", new androidx.room.util.TableInfo.Column("checklistLearner_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_dateInUserTimeZone", new androidx.room.util.TableInfo.Column("checklistLearner_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_locale", new androidx.room.util.TableInfo.Column("checklistLearner_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_timeInLocale", new androidx.room.util.TableInfo.Column("checklistLearner_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_timeInStandardFormat", new androidx.room.util.TableInfo.Column("checklistLearner_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_timeInUserTimeZone", new androidx.room.util.TableInfo.Column("checklistLearner_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        // learnerDetails_heldChecklistId and learnerDetails_learnerId are nullable columns
        // separate from the required key columns heldChecklistId and learnerId. Nothing in the
        // schema makes their values agree.
        _columnsChecklistLearnerDBTable.put("learnerDetails_heldChecklistId", new androidx.room.util.TableInfo.Column("learnerDetails_heldChecklistId", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_isLocked", new androidx.room.util.TableInfo.Column("learnerDetails_isLocked", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_learnerId", new androidx.room.util.TableInfo.Column("learnerDetails_learnerId", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_learnerName", new androidx.room.util.TableInfo.Column("learnerDetails_learnerName", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_organization", new androidx.room.util.TableInfo.Column("learnerDetails_organization", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_pictureURL", new androidx.room.util.TableInfo.Column("learnerDetails_pictureURL", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_source", new androidx.room.util.TableInfo.Column("learnerDetails_source", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_status", new androidx.room.util.TableInfo.Column("learnerDetails_status", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_canEvaluate", new androidx.room.util.TableInfo.Column("learnerDetails_canEvaluate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_customTimeZoneDate", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_date", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_dateInStandardFormat", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_dateInUserTimeZone", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_locale", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_timeInLocale", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_timeInStandardFormat", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_timeInUserTimeZone", new androidx.room.util.TableInfo.Column("learnerDetails_dueDate_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_customTimeZoneDate", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_date", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_dateInStandardFormat", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_dateInUserTimeZone", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_locale", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_timeInLocale", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_timeInStandardFormat", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_timeInUserTimeZone", new androidx.room.util.TableInfo.Column("learnerDetails_completedOn_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_location_displayName", new androidx.room.util.TableInfo.Column("learnerDetails_location_displayName", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChecklistLearnerDBTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesChecklistLearnerDBTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoChecklistLearnerDBTable = new androidx.room.util.TableInfo("ChecklistLearnerDBTable", _columnsChecklistLearnerDBTable, _foreignKeysChecklistLearnerDBTable, _indicesChecklistLearnerDBTable);
        final androidx.room.util.TableInfo _existingChecklistLearnerDBTable = androidx.room.util.TableInfo.read(db, "ChecklistLearnerDBTable");
        if (!_infoChecklistLearnerDBTable.equals(_existingChecklistLearnerDBTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistLearnerDBTable(com.garrinix.screens.fendaRio.database.ChecklistLearnerDBTable).\n"
                  + " Expected:\n" + _infoChecklistLearnerDBTable + "\n"
                  + " Found:\n" + _existingChecklistLearnerDBTable);
        }
        // Six expected columns for RemoteKeys.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRemoteKeys = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // Only id is in the key. checklistId, userId and isObservational are required but have
        // position 0.
        _columnsRemoteKeys.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRemoteKeys.put("checklistId", new androidx.room.util.TableInfo.Column("checklistId", "TEXT", true, 0, null, 1));
        _columnsRemoteKeys.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        // prevKey and nextKey are nullable, so NULL in either is valid.
        _columnsRemoteKeys.put("prevKey", new androidx.room.util.TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKeys.put("nextKey", new androidx.room.util.TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKeys.put("isObservational", new androidx.room.util.TableInfo.Column("isObservational", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRemoteKeys = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRemoteKeys = new androidx.room.util.TableInfo("RemoteKeys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final androidx.room.util.TableInfo _existingRemoteKeys = androidx.room.util.TableInfo.read(db, "RemoteKeys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteKeys(com.garrinix.screens.fendaRio.database.RemoteKeys).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        // Reached only when all twelve tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "863e816abe0c4d62580f92189c9adb3a", "8d0e14d6903be41e0a10bf934f7dda0b");
    // Combines config.context, config.name and the open callback above into the settings that
    // config.sqliteOpenHelperFactory turns into the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory taken from config decides what kind of helper wraps the file. The delegate above
    // is reached only through the callback set in _sqliteConfig.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records changes to the named tables. The two empty maps mean no
  // full-text shadow tables and no views, so only the twelve real tables are tracked.
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name here must match a CREATE statement. A table left out of this list is not tracked,
    // so observers get no change notices for it.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_tb","offline_impression_tb","AnalyticsLog","my_team_table","learnings_offline_data_table","ChecklistDetailDBTable","ChecklistAttachmentTable","ChecklistSectionDetailDBTable","ChecklistItemDetailTable","FendaRioDBTable","ChecklistLearnerDBTable","RemoteKeys");
  }

  // Empties the same twelve tables in one transaction; room_master_table keeps its row.
  @Override
  public void clearAllTables() {
    // Room's check: it throws when called on the main thread unless main-thread queries were
    // allowed when the database was built.
    super.assertNotMainThread();
    // Opens or reuses the writable database. If the file needs creating or migrating, that happens
    // here through the open callback, before any delete runs.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the superclass rather than through _db directly, so Room's
      // own transaction handling, including its change-tracking bookkeeping, wraps the deletes.
      super.beginTransaction();
      // A DELETE without WHERE removes every row but leaves the AUTOINCREMENT counter in
      // sqlite_sequence unchanged. The next download_id therefore continues after the highest id
      // used before, not from 1.
      _db.execSQL("DELETE FROM `download_tb`");
      _db.execSQL("DELETE FROM `offline_impression_tb`");
      _db.execSQL("DELETE FROM `AnalyticsLog`");
      _db.execSQL("DELETE FROM `my_team_table`");
      _db.execSQL("DELETE FROM `learnings_offline_data_table`");
      // The checklist tables have no foreign keys between them, so this delete order cannot hit a
      // constraint, and any order would work.
      _db.execSQL("DELETE FROM `ChecklistDetailDBTable`");
      _db.execSQL("DELETE FROM `ChecklistAttachmentTable`");
      _db.execSQL("DELETE FROM `ChecklistSectionDetailDBTable`");
      _db.execSQL("DELETE FROM `ChecklistItemDetailTable`");
      _db.execSQL("DELETE FROM `FendaRioDBTable`");
      _db.execSQL("DELETE FROM `ChecklistLearnerDBTable`");
      _db.execSQL("DELETE FROM `RemoteKeys`");
      // Success is marked only after all twelve deletes. If one throws, this line is skipped, and
      // endTransaction in the finally block rolls back every delete made so far.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the connection is never left inside the transaction
      // opened above.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when the caller wrapped clearAllTables in one. In that case the
      // deletes stand or fall with the outer transaction, and the file is not shrunk here.
      if (!_db.inTransaction()) {
        // Rebuilds the file without the pages freed by the deletes, which is what shrinks it on
        // disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each accessor's return type to the list returned by a static method on the class that
  // accessor constructs. Room checks this map against the type converters supplied when the
  // database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDaoImpl.getEntityClasses());
    _typeConvertersMap.put(LearningsOfflineDao.class, LearningsOfflineDaoImpl.getRequiredConverters());
    // The AnalyticsStore entry takes its list from ChecklistDetailDaoImpl, the class that
    // checklistDao() builds.
    _typeConvertersMap.put(AnalyticsStore.class, ChecklistDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MyTeamSearchDataSource.class, MyTeamSearchDaoImpl.getRequiredConverters());
    // DashboardLearningsStore pairs with app.dashboard.learnings.LearningsOfflineDao, the same
    // class that dashboardLearningsStore() constructs, not the imported
    // learnings.LearningsOfflineDao.
    _typeConvertersMap.put(DashboardLearningsStore.class, app.dashboard.learnings.LearningsOfflineDao.getDependencies());
    _typeConvertersMap.put(ChecklistOfflineDataDao.class, ChecklistOfflineDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistDao.class, ChecklistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set on each call, so no auto-migration spec classes are required.
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list on each call and does not read the given specs. This database defines
  // no automatic migrations.
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  // Lazy accessor with double-checked locking. The fast path reads the volatile field without a
  // lock, and only callers that find it null take the lock on this object.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      // The lock is this database object and is shared by all eight accessors. While one DAO is
      // being built, a first call to any other accessor on another thread waits.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have built the DAO while this
        // one waited. Without this check, two instances could be created and one would overwrite
        // the other.
        if(_downloadDao == null) {
          // The DAO is given this database, so it is bound to this instance and built at most once
          // per instance.
          _downloadDao = new DownloadDaoImpl(this);
        }
        // Returned inside the lock, so the caller gets the instance that was just built or found
        // there.
        return _downloadDao;
      }
    }
  }

  // Same pattern as downloadDao(), building a LearningsOfflineDaoImpl into _offlineImpressionDao.
  @Override
  public LearningsOfflineDao offlineImpressionDao() {
    if (_offlineImpressionDao != null) {
      return _offlineImpressionDao;
    } else {
      synchronized(this) {
        if(_offlineImpressionDao == null) {
          _offlineImpressionDao = new LearningsOfflineDaoImpl(this);
        }
        return _offlineImpressionDao;
      }
    }
  }

  // Same pattern. The return type is AnalyticsStore, and the instance built is a
  // ChecklistDetailDaoImpl.
  @Override
  public AnalyticsStore checklistDao() {
    if (_checklistDao != null) {
      return _checklistDao;
    } else {
      synchronized(this) {
        if(_checklistDao == null) {
          _checklistDao = new ChecklistDetailDaoImpl(this);
        }
        return _checklistDao;
      }
    }
  }

  // Same pattern, building a MyTeamSearchDaoImpl into _teamDao.
  @Override
  public MyTeamSearchDataSource teamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new MyTeamSearchDaoImpl(this);
        }
        return _teamDao;
      }
    }
  }

  // Same pattern. The class built here is the fully qualified
  // app.dashboard.learnings.LearningsOfflineDao, not the learnings.LearningsOfflineDao type behind
  // offlineImpressionDao().
  @Override
  public DashboardLearningsStore dashboardLearningsStore() {
    if (_dashboardLearningsStore != null) {
      return _dashboardLearningsStore;
    } else {
      synchronized(this) {
        if(_dashboardLearningsStore == null) {
          _dashboardLearningsStore = new app.dashboard.learnings.LearningsOfflineDao(this);
        }
        return _dashboardLearningsStore;
      }
    }
  }

  // Same pattern. analyticsDao() returns the ChecklistOfflineDataDao cached in _learningDao, built
  // as a ChecklistOfflineDataDaoImpl.
  @Override
  public ChecklistOfflineDataDao analyticsDao() {
    if (_learningDao != null) {
      return _learningDao;
    } else {
      synchronized(this) {
        if(_learningDao == null) {
          _learningDao = new ChecklistOfflineDataDaoImpl(this);
        }
        return _learningDao;
      }
    }
  }

  // Same pattern. dashboardDao() returns a ChecklistDao, built as a ChecklistDaoImpl and cached in
  // _dashboardDao.
  @Override
  public ChecklistDao dashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new ChecklistDaoImpl(this);
        }
        return _dashboardDao;
      }
    }
  }

  // Same pattern, building a RemoteKeysDaoImpl. Like the other seven accessors, it synchronizes on
  // this object.
  @Override
  public RemoteKeysDao remoteKeysDao() {
    if (_remoteKeysDao != null) {
      return _remoteKeysDao;
    } else {
      synchronized(this) {
        if(_remoteKeysDao == null) {
          _remoteKeysDao = new RemoteKeysDaoImpl(this);
        }
        return _remoteKeysDao;
      }
    }
  }
}
