package com.garrinix.screens.learning.downloads.data;

import app.analytics.AnalyticsStore;
import app.analytics.ChecklistDetailDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.i_2;
import app.checklist.ChecklistOfflineDataDao;
import checklist.ChecklistOfflineDataDaoImpl;
import app.learning.remotekeys.ChecklistDao;
import fendario.ChecklistDaoImpl;
import app.learning.remotekeys.RemoteKeysDao;
import app.learning.remotekeys.RemoteKeysDaoImpl;
import app.dashboard.learnings.DashboardLearningsStore;
import dashboard.DashboardLearningsStoreImpl;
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

import l4.h_2;

/**
 * Room database over twelve tables, with eight data-access objects built lazily. The CREATE
 * statements in the open callback, the expected column maps in its schema check and the table list
 * handed to androidx.room.e_2 all name the same twelve tables. Adding, renaming or reshaping a
 * table means changing all three places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SabaCloudDatabase_Impl extends SabaCloudDatabase {
  // Volatile so that the unlocked first read in an accessor sees a fully constructed object that
  // another thread published inside the lock. The same reasoning applies to the seven fields
  // below.
  private volatile DownloadDao _downloadDao;

  private volatile LearningsOfflineDao _offlineImpressionDao;

  // Holds the AnalyticsStore that checklistDao() returns. The field is named after the accessor,
  // not the type.
  private volatile AnalyticsStore _checklistDao;

  private volatile MyTeamSearchDataSource _teamDao;

  private volatile DashboardLearningsStore _dashboardLearningsStore;

  // Holds the ChecklistOfflineDataDao that analyticsDao() returns.
  private volatile ChecklistOfflineDataDao _learningDao;

  // Holds the ChecklistDao that dashboardDao() returns.
  private volatile ChecklistDao _dashboardDao;

  private volatile RemoteKeysDao _remoteKeysDao;

  // Builds the helper from config. The open callback below supplies the table creation, drop, open
  // hooks and schema check, and config.c produces the helper from the assembled settings.
  @Override
  protected h_2 h(androidx.room.b_2 config) {
    // The first string passed after the callback is the same literal as the identity_hash written
    // into room_master_table in a. Editing one without the other makes the two disagree.
    final i_2 _openCallback = new i_2(config, new i_2.b_2(8) {
      // Creates every table. Because each statement uses IF NOT EXISTS, a table that is already
      // present keeps its rows and its current shape. An existing table with different columns is
      // therefore not corrected here; only the check in g detects it.
      @Override
      public void a(l4.g_2 db) {
        // download_id uses AUTOINCREMENT, so SQLite never hands out the id of a deleted row again.
        // Total bytes, status and progress are NOT NULL, so every insert must supply them.
        db.O("CREATE TABLE IF NOT EXISTS `download_tb` (`download_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_title` TEXT, `download_url` TEXT, `download_dir_path` TEXT, `download_file_name` TEXT, `download_total_bytes` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `download_context_json` TEXT)");
        // Only impression_id is required; person_id and the post data may be null.
        db.O("CREATE TABLE IF NOT EXISTS `offline_impression_tb` (`impression_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `person_id` TEXT, `impression_post_data` TEXT)");
        // date, type and moduleType are NOT NULL. Of the non-key columns, only contentFormat
        // accepts null.
        db.O("CREATE TABLE IF NOT EXISTS `AnalyticsLog` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `contentFormat` TEXT, `moduleType` TEXT NOT NULL)");
        // Every column except id accepts null, including all the basicProfile_ and
        // basicProfile_timeInTimeZone_ columns.
        db.O("CREATE TABLE IF NOT EXISTS `my_team_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isFromDirectManager` INTEGER, `pendingActivitiesCnt` INTEGER, `upcomingActivitiesCnt` INTEGER, `overdueActivitiesCnt` INTEGER, `basicProfile_personId` TEXT, `basicProfile_firstName` TEXT, `basicProfile_lastName` TEXT, `basicProfile_fullName` TEXT, `basicProfile_pictureURL` TEXT, `basicProfile_managerId` TEXT, `basicProfile_timeZoneName` TEXT, `basicProfile_directTeamCount` INTEGER, `basicProfile_timeZoneJavaId` TEXT, `basicProfile_email` TEXT, `basicProfile_jobTitle` TEXT, `basicProfile_locationName` TEXT, `basicProfile_timeInTimeZone_locale` TEXT, `basicProfile_timeInTimeZone_timeInLocale` TEXT)");
        // Every column except id accepts null. The Recommendation_ values stored as INTEGER and
        // the TEXT columns carry no defaults.
        db.O("CREATE TABLE IF NOT EXISTS `learnings_offline_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CountInfo_learning` TEXT, `LearningData_nOTCOMPLETED` TEXT, `Recommendation_currentPageNumber` INTEGER, `Recommendation_currentPageSize` INTEGER, `Recommendation_next` INTEGER, `Recommendation_previous` INTEGER, `Recommendation_recommendedItems` TEXT, `Recommendation_size` INTEGER)");
        // Keyed by heldChecklistId alone, so there is at most one row per held checklist whatever
        // its userId. The key is declared NOT NULL because SQLite otherwise allows NULL in a
        // primary key that is not an INTEGER PRIMARY KEY.
        db.O("CREATE TABLE IF NOT EXISTS `ChecklistDetailDBTable` (`overallChecklistSyncStatus` INTEGER NOT NULL, `checklistName` TEXT, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `description` TEXT, `instructions` TEXT, `checklistType` TEXT, `forceEvaluationOverallComment` INTEGER, `forceRating` INTEGER, `completeBeforeSubmit` INTEGER, `allowEvaluationAttachments` INTEGER, `allowOverallComment` INTEGER, `status` TEXT, `actions` TEXT, `percentComplete` TEXT, `overallComments` TEXT, `overallCommentSyncStatus` INTEGER NOT NULL, `evaluators` TEXT, `locked` INTEGER NOT NULL, `imageUrl` TEXT, `drivenType` TEXT, `assignedByDetails` TEXT, `isEvaluator` INTEGER NOT NULL, `submitActionStatus` TEXT NOT NULL, `submitSyncStatus` INTEGER NOT NULL, `Rating_ratingLevel` TEXT, `Learner_fullName` TEXT, `Learner_id` TEXT, `CompletedOnDate_customTimeZoneDate` INTEGER, `CompletedOnDate_date` INTEGER, `CompletedOnDate_dateInStandardFormat` TEXT, `CompletedOnDate_dateInUserTimeZone` TEXT, `CompletedOnDate_locale` TEXT, `CompletedOnDate_timeInLocale` TEXT, `CompletedOnDate_timeInStandardFormat` TEXT, `CompletedOnDate_timeInUserTimeZone` TEXT, `dueDate_customTimeZoneDate` INTEGER, `dueDate_date` INTEGER, `dueDate_dateInStandardFormat` TEXT, `dueDate_dateInUserTimeZone` TEXT, `dueDate_locale` TEXT, `dueDate_timeInLocale` TEXT, `dueDate_timeInStandardFormat` TEXT, `dueDate_timeInUserTimeZone` TEXT, `lockedBy_displayName` TEXT, `lockedBy_lockId` TEXT, PRIMARY KEY(`heldChecklistId`))");
        // Keyed by the pair (attachmentId, heldChecklistId). The same attachmentId may appear
        // under several held checklists, but a second row with an identical pair conflicts.
        // attachmentUniqueId is required but is not part of the key.
        db.O("CREATE TABLE IF NOT EXISTS `ChecklistAttachmentTable` (`attachmentUniqueId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `checklistItemId` TEXT, `extension` TEXT, `file` TEXT, `url` TEXT, `itemExpired` INTEGER, `resourceStream` TEXT, `name` TEXT, `isUrlAttachment` INTEGER NOT NULL, `attachmentType` INTEGER NOT NULL, `attachmentSyncStatus` INTEGER NOT NULL, PRIMARY KEY(`attachmentId`, `heldChecklistId`))");
        // Keyed by (sectionId, heldChecklistId), so section ids only need to be unique within one
        // held checklist.
        db.O("CREATE TABLE IF NOT EXISTS `ChecklistSectionDetailDBTable` (`sectionUniqueId` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `name` TEXT, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`sectionId`, `heldChecklistId`))");
        // Keyed by three columns: itemId, checklistSectionDetailId and heldChecklistId.
        // sectionUniqueId and attachmentUniqueId are NOT NULL but lie outside the key, so
        // duplicates of them are allowed.
        db.O("CREATE TABLE IF NOT EXISTS `ChecklistItemDetailTable` (`sectionUniqueId` TEXT NOT NULL, `attachmentUniqueId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `checklistSectionDetailId` TEXT NOT NULL, `heldChecklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `originalStatus` TEXT, `status` TEXT, `checkBoxSyncStatus` INTEGER NOT NULL, `ratedLevelSyncStatus` INTEGER NOT NULL, `itemComments` TEXT, `itemCommentSyncStatus` INTEGER NOT NULL, `taskEvaluators` TEXT, `actions` TEXT, `forceEvaluationItemComment` INTEGER, `allowEvaluationItemAttachments` INTEGER, `allowOverallItemComment` INTEGER, `taskName` TEXT, `taskDescription` TEXT, `ratedLevel_name` TEXT, `ratedLevel_value` INTEGER, `ratedLevel_id` TEXT, `ratedLevel_integerValue` INTEGER, PRIMARY KEY(`itemId`, `checklistSectionDetailId`, `heldChecklistId`))");
        // Keyed by id alone. isObservational and showOnlyCompleted are the only required non-key
        // columns.
        db.O("CREATE TABLE IF NOT EXISTS `FendaRioDBTable` (`checklistName` TEXT, `id` TEXT NOT NULL, `imageUrl` TEXT, `learnerCount` INTEGER, `locationCount` INTEGER, `canAssignChecklist` INTEGER, `isObservational` INTEGER NOT NULL, `showOnlyCompleted` INTEGER NOT NULL, `fendaRio_customTimeZoneDate` INTEGER, `fendaRio_date` INTEGER, `fendaRio_dateInStandardFormat` TEXT, `fendaRio_dateInUserTimeZone` TEXT, `fendaRio_locale` TEXT, `fendaRio_timeInLocale` TEXT, `fendaRio_timeInStandardFormat` TEXT, `fendaRio_timeInUserTimeZone` TEXT, PRIMARY KEY(`id`))");
        // The key order here is learnerId, id, heldChecklistId, which differs from the column
        // order. The schema check in g records key positions in this key order, not in column
        // order.
        db.O("CREATE TABLE IF NOT EXISTS `ChecklistLearnerDBTable` (`id` TEXT NOT NULL, `checklistName` TEXT, `imageUrl` TEXT, `heldChecklistId` TEXT NOT NULL, `learnerId` TEXT NOT NULL, `checklistLearner_customTimeZoneDate` INTEGER, `checklistLearner_date` INTEGER, `checklistLearner_dateInStandardFormat` TEXT, `checklistLearner_dateInUserTimeZone` TEXT, `checklistLearner_locale` TEXT, `checklistLearner_timeInLocale` TEXT, `checklistLearner_timeInStandardFormat` TEXT, `checklistLearner_timeInUserTimeZone` TEXT, `learnerDetails_heldChecklistId` TEXT, `learnerDetails_isLocked` INTEGER, `learnerDetails_learnerId` TEXT, `learnerDetails_learnerName` TEXT, `learnerDetails_organization` TEXT, `learnerDetails_pictureURL` TEXT, `learnerDetails_source` TEXT, `learnerDetails_status` INTEGER, `learnerDetails_canEvaluate` INTEGER, `learnerDetails_dueDate_customTimeZoneDate` INTEGER, `learnerDetails_dueDate_date` INTEGER, `learnerDetails_dueDate_dateInStandardFormat` TEXT, `learnerDetails_dueDate_dateInUserTimeZone` TEXT, `learnerDetails_dueDate_locale` TEXT, `learnerDetails_dueDate_timeInLocale` TEXT, `learnerDetails_dueDate_timeInStandardFormat` TEXT, `learnerDetails_dueDate_timeInUserTimeZone` TEXT, `learnerDetails_completedOn_customTimeZoneDate` INTEGER, `learnerDetails_completedOn_date` INTEGER, `learnerDetails_completedOn_dateInStandardFormat` TEXT, `learnerDetails_completedOn_dateInUserTimeZone` TEXT, `learnerDetails_completedOn_locale` TEXT, `learnerDetails_completedOn_timeInLocale` TEXT, `learnerDetails_completedOn_timeInStandardFormat` TEXT, `learnerDetails_completedOn_timeInUserTimeZone` TEXT, `learnerDetails_location_displayName` TEXT, PRIMARY KEY(`learnerId`, `id`, `heldChecklistId`))");
        // Keyed by id alone. prevKey and nextKey are nullable, while checklistId, userId and
        // isObservational are required.
        db.O("CREATE TABLE IF NOT EXISTS `RemoteKeys` (`id` TEXT NOT NULL, `checklistId` TEXT NOT NULL, `userId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, `isObservational` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row under a fixed id. It is not among the twelve tables
        // that b drops or that g checks.
        db.O("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that single row when this runs again, instead of failing on
        // the duplicate id.
        db.O("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '863e816abe0c4d62580f92189c9adb3a')");
      }

      // Drops all twelve tables, then lets every registered callback's b run on the same db.
      // room_master_table is left in place.
      @Override
      public void b(l4.g_2 db) {
        // IF EXISTS keeps a table that is already missing from aborting the remaining drops.
        db.O("DROP TABLE IF EXISTS `download_tb`");
        db.O("DROP TABLE IF EXISTS `offline_impression_tb`");
        db.O("DROP TABLE IF EXISTS `AnalyticsLog`");
        db.O("DROP TABLE IF EXISTS `my_team_table`");
        db.O("DROP TABLE IF EXISTS `learnings_offline_data_table`");
        db.O("DROP TABLE IF EXISTS `ChecklistDetailDBTable`");
        db.O("DROP TABLE IF EXISTS `ChecklistAttachmentTable`");
        db.O("DROP TABLE IF EXISTS `ChecklistSectionDetailDBTable`");
        db.O("DROP TABLE IF EXISTS `ChecklistItemDetailTable`");
        db.O("DROP TABLE IF EXISTS `FendaRioDBTable`");
        db.O("DROP TABLE IF EXISTS `ChecklistLearnerDBTable`");
        db.O("DROP TABLE IF EXISTS `RemoteKeys`");
        // h may be null. In that case the drops still happen and no callback runs.
        final List<? extends RoomDatabase.b_2> _callbacks = SabaCloudDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      // Runs no SQL of its own. It only forwards db to each registered callback's a, and does
      // nothing when h is null.
      @Override
      public void c(l4.g_2 db) {
        final List<? extends RoomDatabase.b_2> _callbacks = SabaCloudDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Order matters here. The db is stored in field a first, then x(db) runs, and only then do
      // the callbacks' c run. Both x and the callbacks therefore run after a has been assigned.
      @Override
      public void d(l4.g_2 db) {
        SabaCloudDatabase_Impl.this.a = db;
        SabaCloudDatabase_Impl.this.x(db);
        final List<? extends RoomDatabase.b_2> _callbacks = SabaCloudDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      // Intentionally empty; nothing happens at this hook.
      @Override
      public void e(l4.g_2 db) {
      }

      @Override
      public void f(l4.g_2 db) {
        j4.b_2.b(db);
      }

      // Compares every table on disk with the schema expected for its entity.
      @Override
      public i_2.c_2 g(l4.g_2 db) {
        // Each of the twelve blocks below follows the same rule. The map is keyed by column name,
        // with capacity equal to the column count (9 here). The third argument is true exactly for
        // NOT NULL columns. The fourth is the column's 1-based position in the primary key, or 0
        // if it is not in the key. For example, download_id is true and 1, download_total_bytes is
        // true and 0, and download_title is false and 0.
        final HashMap<String, j4.f_2.a_2> _columnsDownload = new HashMap<String, j4.f_2.a_2>(9);
        _columnsDownload.put("download_id", new j4.f_2.a_2("download_id", "INTEGER", true, 1, null, 1));
        _columnsDownload.put("download_title", new j4.f_2.a_2("download_title", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_url", new j4.f_2.a_2("download_url", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_dir_path", new j4.f_2.a_2("download_dir_path", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_file_name", new j4.f_2.a_2("download_file_name", "TEXT", false, 0, null, 1));
        _columnsDownload.put("download_total_bytes", new j4.f_2.a_2("download_total_bytes", "INTEGER", true, 0, null, 1));
        _columnsDownload.put("download_status", new j4.f_2.a_2("download_status", "INTEGER", true, 0, null, 1));
        _columnsDownload.put("download_progress", new j4.f_2.a_2("download_progress", "INTEGER", true, 0, null, 1));
        _columnsDownload.put("download_context_json", new j4.f_2.a_2("download_context_json", "TEXT", false, 0, null, 1));
        // No table declares foreign keys or indices, so every foreign-key set and index set here
        // is created empty.
        final HashSet<j4.f_2.c_2> _foreignKeysDownload = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesDownload = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoDownload = new j4.f_2("download_tb", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        // j4.f_2.a reads the table's actual description from db. That description is what the
        // expected description is compared against on the next line.
        final j4.f_2 _existingDownload = j4.f_2.a(db, "download_tb");
        // Returns on the first mismatch. Only the first failing table, in this order, is reported,
        // and the tables after it are not examined.
        if (!_infoDownload.equals(_existingDownload)) {
          // The message gives the table name, a class name, then the expected and found
          // descriptions. The class name is only text and plays no part in the comparison.
          return new i_2.c_2(false, "download_tb(com.garrinix.screens.learning.downloads.data.DownloadInfoBean).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Three columns, with impression_id as key position 1 and the only required column.
        final HashMap<String, j4.f_2.a_2> _columnsOfflineImpression = new HashMap<String, j4.f_2.a_2>(3);
        _columnsOfflineImpression.put("impression_id", new j4.f_2.a_2("impression_id", "INTEGER", true, 1, null, 1));
        _columnsOfflineImpression.put("person_id", new j4.f_2.a_2("person_id", "TEXT", false, 0, null, 1));
        _columnsOfflineImpression.put("impression_post_data", new j4.f_2.a_2("impression_post_data", "TEXT", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysOfflineImpression = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesOfflineImpression = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoOfflineImpression = new j4.f_2("offline_impression_tb", _columnsOfflineImpression, _foreignKeysOfflineImpression, _indicesOfflineImpression);
        final j4.f_2 _existingOfflineImpression = j4.f_2.a(db, "offline_impression_tb");
        if (!_infoOfflineImpression.equals(_existingOfflineImpression)) {
          return new i_2.c_2(false, "offline_impression_tb(com.garrinix.spc.db.OfflineImpressionBean).\n"
                  + " Expected:\n" + _infoOfflineImpression + "\n"
                  + " Found:\n" + _existingOfflineImpression);
        }
        // Five columns. logId is key position 1, and date, type and moduleType are the other three
        // true entries, matching their NOT NULL.
        final HashMap<String, j4.f_2.a_2> _columnsAnalyticsLog = new HashMap<String, j4.f_2.a_2>(5);
        _columnsAnalyticsLog.put("logId", new j4.f_2.a_2("logId", "INTEGER", true, 1, null, 1));
        _columnsAnalyticsLog.put("date", new j4.f_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsAnalyticsLog.put("type", new j4.f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsAnalyticsLog.put("contentFormat", new j4.f_2.a_2("contentFormat", "TEXT", false, 0, null, 1));
        _columnsAnalyticsLog.put("moduleType", new j4.f_2.a_2("moduleType", "TEXT", true, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysAnalyticsLog = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesAnalyticsLog = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoAnalyticsLog = new j4.f_2("AnalyticsLog", _columnsAnalyticsLog, _foreignKeysAnalyticsLog, _indicesAnalyticsLog);
        final j4.f_2 _existingAnalyticsLog = j4.f_2.a(db, "AnalyticsLog");
        if (!_infoAnalyticsLog.equals(_existingAnalyticsLog)) {
          return new i_2.c_2(false, "AnalyticsLog(com.garrinix.analytics.AnalyticsLogBean).\n"
                  + " Expected:\n" + _infoAnalyticsLog + "\n"
                  + " Found:\n" + _existingAnalyticsLog);
        }
        // Nineteen columns. Only id is true, with key position 1; every other column is false and
        // 0.
        final HashMap<String, j4.f_2.a_2> _columnsMyTeamTable = new HashMap<String, j4.f_2.a_2>(19);
        _columnsMyTeamTable.put("id", new j4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMyTeamTable.put("isFromDirectManager", new j4.f_2.a_2("isFromDirectManager", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("pendingActivitiesCnt", new j4.f_2.a_2("pendingActivitiesCnt", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("upcomingActivitiesCnt", new j4.f_2.a_2("upcomingActivitiesCnt", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("overdueActivitiesCnt", new j4.f_2.a_2("overdueActivitiesCnt", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_personId", new j4.f_2.a_2("basicProfile_personId", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_firstName", new j4.f_2.a_2("basicProfile_firstName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_lastName", new j4.f_2.a_2("basicProfile_lastName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_fullName", new j4.f_2.a_2("basicProfile_fullName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_pictureURL", new j4.f_2.a_2("basicProfile_pictureURL", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_managerId", new j4.f_2.a_2("basicProfile_managerId", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeZoneName", new j4.f_2.a_2("basicProfile_timeZoneName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_directTeamCount", new j4.f_2.a_2("basicProfile_directTeamCount", "INTEGER", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeZoneJavaId", new j4.f_2.a_2("basicProfile_timeZoneJavaId", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_email", new j4.f_2.a_2("basicProfile_email", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_jobTitle", new j4.f_2.a_2("basicProfile_jobTitle", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_locationName", new j4.f_2.a_2("basicProfile_locationName", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeInTimeZone_locale", new j4.f_2.a_2("basicProfile_timeInTimeZone_locale", "TEXT", false, 0, null, 1));
        _columnsMyTeamTable.put("basicProfile_timeInTimeZone_timeInLocale", new j4.f_2.a_2("basicProfile_timeInTimeZone_timeInLocale", "TEXT", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysMyTeamTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesMyTeamTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoMyTeamTable = new j4.f_2("my_team_table", _columnsMyTeamTable, _foreignKeysMyTeamTable, _indicesMyTeamTable);
        final j4.f_2 _existingMyTeamTable = j4.f_2.a(db, "my_team_table");
        if (!_infoMyTeamTable.equals(_existingMyTeamTable)) {
          return new i_2.c_2(false, "my_team_table(com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults).\n"
                  + " Expected:\n" + _infoMyTeamTable + "\n"
                  + " Found:\n" + _existingMyTeamTable);
        }
        // Nine columns. Only id is true, with key position 1.
        final HashMap<String, j4.f_2.a_2> _columnsLearningsOfflineDataTable = new HashMap<String, j4.f_2.a_2>(9);
        _columnsLearningsOfflineDataTable.put("id", new j4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLearningsOfflineDataTable.put("CountInfo_learning", new j4.f_2.a_2("CountInfo_learning", "TEXT", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("LearningData_nOTCOMPLETED", new j4.f_2.a_2("LearningData_nOTCOMPLETED", "TEXT", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_currentPageNumber", new j4.f_2.a_2("Recommendation_currentPageNumber", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_currentPageSize", new j4.f_2.a_2("Recommendation_currentPageSize", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_next", new j4.f_2.a_2("Recommendation_next", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_previous", new j4.f_2.a_2("Recommendation_previous", "INTEGER", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_recommendedItems", new j4.f_2.a_2("Recommendation_recommendedItems", "TEXT", false, 0, null, 1));
        _columnsLearningsOfflineDataTable.put("Recommendation_size", new j4.f_2.a_2("Recommendation_size", "INTEGER", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysLearningsOfflineDataTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesLearningsOfflineDataTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoLearningsOfflineDataTable = new j4.f_2("learnings_offline_data_table", _columnsLearningsOfflineDataTable, _foreignKeysLearningsOfflineDataTable, _indicesLearningsOfflineDataTable);
        final j4.f_2 _existingLearningsOfflineDataTable = j4.f_2.a(db, "learnings_offline_data_table");
        if (!_infoLearningsOfflineDataTable.equals(_existingLearningsOfflineDataTable)) {
          return new i_2.c_2(false, "learnings_offline_data_table(com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean).\n"
                  + " Expected:\n" + _infoLearningsOfflineDataTable + "\n"
                  + " Found:\n" + _existingLearningsOfflineDataTable);
        }
        // Forty-six columns. heldChecklistId is the only key column, at position 1. Exactly eight
        // entries are true: overallChecklistSyncStatus, heldChecklistId, userId,
        // overallCommentSyncStatus, locked, isEvaluator, submitActionStatus and submitSyncStatus.
        // These are the eight NOT NULL columns in the CREATE statement.
        final HashMap<String, j4.f_2.a_2> _columnsChecklistDetailDBTable = new HashMap<String, j4.f_2.a_2>(46);
        _columnsChecklistDetailDBTable.put("overallChecklistSyncStatus", new j4.f_2.a_2("overallChecklistSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("checklistName", new j4.f_2.a_2("checklistName", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("heldChecklistId", new j4.f_2.a_2("heldChecklistId", "TEXT", true, 1, null, 1));
        _columnsChecklistDetailDBTable.put("userId", new j4.f_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("description", new j4.f_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("instructions", new j4.f_2.a_2("instructions", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("checklistType", new j4.f_2.a_2("checklistType", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("forceEvaluationOverallComment", new j4.f_2.a_2("forceEvaluationOverallComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("forceRating", new j4.f_2.a_2("forceRating", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("completeBeforeSubmit", new j4.f_2.a_2("completeBeforeSubmit", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("allowEvaluationAttachments", new j4.f_2.a_2("allowEvaluationAttachments", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("allowOverallComment", new j4.f_2.a_2("allowOverallComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("status", new j4.f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("actions", new j4.f_2.a_2("actions", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("percentComplete", new j4.f_2.a_2("percentComplete", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("overallComments", new j4.f_2.a_2("overallComments", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("overallCommentSyncStatus", new j4.f_2.a_2("overallCommentSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("evaluators", new j4.f_2.a_2("evaluators", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("locked", new j4.f_2.a_2("locked", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("imageUrl", new j4.f_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("drivenType", new j4.f_2.a_2("drivenType", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("assignedByDetails", new j4.f_2.a_2("assignedByDetails", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("isEvaluator", new j4.f_2.a_2("isEvaluator", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("submitActionStatus", new j4.f_2.a_2("submitActionStatus", "TEXT", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("submitSyncStatus", new j4.f_2.a_2("submitSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistDetailDBTable.put("Rating_ratingLevel", new j4.f_2.a_2("Rating_ratingLevel", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("Learner_fullName", new j4.f_2.a_2("Learner_fullName", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("Learner_id", new j4.f_2.a_2("Learner_id", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_customTimeZoneDate", new j4.f_2.a_2("CompletedOnDate_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_date", new j4.f_2.a_2("CompletedOnDate_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_dateInStandardFormat", new j4.f_2.a_2("CompletedOnDate_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_dateInUserTimeZone", new j4.f_2.a_2("CompletedOnDate_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_locale", new j4.f_2.a_2("CompletedOnDate_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_timeInLocale", new j4.f_2.a_2("CompletedOnDate_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_timeInStandardFormat", new j4.f_2.a_2("CompletedOnDate_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("CompletedOnDate_timeInUserTimeZone", new j4.f_2.a_2("CompletedOnDate_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_customTimeZoneDate", new j4.f_2.a_2("dueDate_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_date", new j4.f_2.a_2("dueDate_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_dateInStandardFormat", new j4.f_2.a_2("dueDate_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_dateInUserTimeZone", new j4.f_2.a_2("dueDate_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_locale", new j4.f_2.a_2("dueDate_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_timeInLocale", new j4.f_2.a_2("dueDate_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_timeInStandardFormat", new j4.f_2.a_2("dueDate_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("dueDate_timeInUserTimeZone", new j4.f_2.a_2("dueDate_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("lockedBy_displayName", new j4.f_2.a_2("lockedBy_displayName", "TEXT", false, 0, null, 1));
        _columnsChecklistDetailDBTable.put("lockedBy_lockId", new j4.f_2.a_2("lockedBy_lockId", "TEXT", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysChecklistDetailDBTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesChecklistDetailDBTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoChecklistDetailDBTable = new j4.f_2("ChecklistDetailDBTable", _columnsChecklistDetailDBTable, _foreignKeysChecklistDetailDBTable, _indicesChecklistDetailDBTable);
        final j4.f_2 _existingChecklistDetailDBTable = j4.f_2.a(db, "ChecklistDetailDBTable");
        if (!_infoChecklistDetailDBTable.equals(_existingChecklistDetailDBTable)) {
          return new i_2.c_2(false, "ChecklistDetailDBTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistDetailDBTable).\n"
                  + " Expected:\n" + _infoChecklistDetailDBTable + "\n"
                  + " Found:\n" + _existingChecklistDetailDBTable);
        }
        // Fourteen columns. attachmentId is key position 1 and heldChecklistId is 2, following
        // PRIMARY KEY(attachmentId, heldChecklistId). Swapping those positions would make the
        // check fail against a table built by a.
        final HashMap<String, j4.f_2.a_2> _columnsChecklistAttachmentTable = new HashMap<String, j4.f_2.a_2>(14);
        _columnsChecklistAttachmentTable.put("attachmentUniqueId", new j4.f_2.a_2("attachmentUniqueId", "TEXT", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("attachmentId", new j4.f_2.a_2("attachmentId", "TEXT", true, 1, null, 1));
        _columnsChecklistAttachmentTable.put("heldChecklistId", new j4.f_2.a_2("heldChecklistId", "TEXT", true, 2, null, 1));
        _columnsChecklistAttachmentTable.put("userId", new j4.f_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("checklistItemId", new j4.f_2.a_2("checklistItemId", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("extension", new j4.f_2.a_2("extension", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("file", new j4.f_2.a_2("file", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("url", new j4.f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("itemExpired", new j4.f_2.a_2("itemExpired", "INTEGER", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("resourceStream", new j4.f_2.a_2("resourceStream", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("name", new j4.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChecklistAttachmentTable.put("isUrlAttachment", new j4.f_2.a_2("isUrlAttachment", "INTEGER", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("attachmentType", new j4.f_2.a_2("attachmentType", "INTEGER", true, 0, null, 1));
        _columnsChecklistAttachmentTable.put("attachmentSyncStatus", new j4.f_2.a_2("attachmentSyncStatus", "INTEGER", true, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysChecklistAttachmentTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesChecklistAttachmentTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoChecklistAttachmentTable = new j4.f_2("ChecklistAttachmentTable", _columnsChecklistAttachmentTable, _foreignKeysChecklistAttachmentTable, _indicesChecklistAttachmentTable);
        final j4.f_2 _existingChecklistAttachmentTable = j4.f_2.a(db, "ChecklistAttachmentTable");
        if (!_infoChecklistAttachmentTable.equals(_existingChecklistAttachmentTable)) {
          return new i_2.c_2(false, "ChecklistAttachmentTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistAttachmentTable).\n"
                  + " Expected:\n" + _infoChecklistAttachmentTable + "\n"
                  + " Found:\n" + _existingChecklistAttachmentTable);
        }
        // Five columns. sectionId is key position 1 and heldChecklistId is 2, even though name
        // sits between them in the column order.
        final HashMap<String, j4.f_2.a_2> _columnsChecklistSectionDetailDBTable = new HashMap<String, j4.f_2.a_2>(5);
        _columnsChecklistSectionDetailDBTable.put("sectionUniqueId", new j4.f_2.a_2("sectionUniqueId", "TEXT", true, 0, null, 1));
        _columnsChecklistSectionDetailDBTable.put("sectionId", new j4.f_2.a_2("sectionId", "TEXT", true, 1, null, 1));
        _columnsChecklistSectionDetailDBTable.put("name", new j4.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChecklistSectionDetailDBTable.put("heldChecklistId", new j4.f_2.a_2("heldChecklistId", "TEXT", true, 2, null, 1));
        _columnsChecklistSectionDetailDBTable.put("userId", new j4.f_2.a_2("userId", "TEXT", true, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysChecklistSectionDetailDBTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesChecklistSectionDetailDBTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoChecklistSectionDetailDBTable = new j4.f_2("ChecklistSectionDetailDBTable", _columnsChecklistSectionDetailDBTable, _foreignKeysChecklistSectionDetailDBTable, _indicesChecklistSectionDetailDBTable);
        final j4.f_2 _existingChecklistSectionDetailDBTable = j4.f_2.a(db, "ChecklistSectionDetailDBTable");
        if (!_infoChecklistSectionDetailDBTable.equals(_existingChecklistSectionDetailDBTable)) {
          return new i_2.c_2(false, "ChecklistSectionDetailDBTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistSectionDetailDBTable).\n"
                  + " Expected:\n" + _infoChecklistSectionDetailDBTable + "\n"
                  + " Found:\n" + _existingChecklistSectionDetailDBTable);
        }
        // Twenty-three columns. itemId is key position 1, checklistSectionDetailId is 2 and
        // heldChecklistId is 3. The two unique-id columns and userId are true but 0, because they
        // are required yet outside the key.
        final HashMap<String, j4.f_2.a_2> _columnsChecklistItemDetailTable = new HashMap<String, j4.f_2.a_2>(23);
        _columnsChecklistItemDetailTable.put("sectionUniqueId", new j4.f_2.a_2("sectionUniqueId", "TEXT", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("attachmentUniqueId", new j4.f_2.a_2("attachmentUniqueId", "TEXT", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("itemId", new j4.f_2.a_2("itemId", "TEXT", true, 1, null, 1));
        _columnsChecklistItemDetailTable.put("checklistSectionDetailId", new j4.f_2.a_2("checklistSectionDetailId", "TEXT", true, 2, null, 1));
        _columnsChecklistItemDetailTable.put("heldChecklistId", new j4.f_2.a_2("heldChecklistId", "TEXT", true, 3, null, 1));
        _columnsChecklistItemDetailTable.put("userId", new j4.f_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("originalStatus", new j4.f_2.a_2("originalStatus", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("status", new j4.f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("checkBoxSyncStatus", new j4.f_2.a_2("checkBoxSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevelSyncStatus", new j4.f_2.a_2("ratedLevelSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("itemComments", new j4.f_2.a_2("itemComments", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("itemCommentSyncStatus", new j4.f_2.a_2("itemCommentSyncStatus", "INTEGER", true, 0, null, 1));
        _columnsChecklistItemDetailTable.put("taskEvaluators", new j4.f_2.a_2("taskEvaluators", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("actions", new j4.f_2.a_2("actions", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("forceEvaluationItemComment", new j4.f_2.a_2("forceEvaluationItemComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("allowEvaluationItemAttachments", new j4.f_2.a_2("allowEvaluationItemAttachments", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("allowOverallItemComment", new j4.f_2.a_2("allowOverallItemComment", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("taskName", new j4.f_2.a_2("taskName", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("taskDescription", new j4.f_2.a_2("taskDescription", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_name", new j4.f_2.a_2("ratedLevel_name", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_value", new j4.f_2.a_2("ratedLevel_value", "INTEGER", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_id", new j4.f_2.a_2("ratedLevel_id", "TEXT", false, 0, null, 1));
        _columnsChecklistItemDetailTable.put("ratedLevel_integerValue", new j4.f_2.a_2("ratedLevel_integerValue", "INTEGER", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysChecklistItemDetailTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesChecklistItemDetailTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoChecklistItemDetailTable = new j4.f_2("ChecklistItemDetailTable", _columnsChecklistItemDetailTable, _foreignKeysChecklistItemDetailTable, _indicesChecklistItemDetailTable);
        final j4.f_2 _existingChecklistItemDetailTable = j4.f_2.a(db, "ChecklistItemDetailTable");
        if (!_infoChecklistItemDetailTable.equals(_existingChecklistItemDetailTable)) {
          return new i_2.c_2(false, "ChecklistItemDetailTable(com.garrinix.screens.learning.checklist_new.data.database.table.ChecklistItemDetailTable).\n"
                  + " Expected:\n" + _infoChecklistItemDetailTable + "\n"
                  + " Found:\n" + _existingChecklistItemDetailTable);
        }
        // Sixteen columns. id is key position 1, while isObservational and showOnlyCompleted are
        // the other true entries.
        final HashMap<String, j4.f_2.a_2> _columnsFendaRioDBTable = new HashMap<String, j4.f_2.a_2>(16);
        _columnsFendaRioDBTable.put("checklistName", new j4.f_2.a_2("checklistName", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("id", new j4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsFendaRioDBTable.put("imageUrl", new j4.f_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("learnerCount", new j4.f_2.a_2("learnerCount", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("locationCount", new j4.f_2.a_2("locationCount", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("canAssignChecklist", new j4.f_2.a_2("canAssignChecklist", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("isObservational", new j4.f_2.a_2("isObservational", "INTEGER", true, 0, null, 1));
        _columnsFendaRioDBTable.put("showOnlyCompleted", new j4.f_2.a_2("showOnlyCompleted", "INTEGER", true, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_customTimeZoneDate", new j4.f_2.a_2("fendaRio_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_date", new j4.f_2.a_2("fendaRio_date", "INTEGER", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_dateInStandardFormat", new j4.f_2.a_2("fendaRio_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_dateInUserTimeZone", new j4.f_2.a_2("fendaRio_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_locale", new j4.f_2.a_2("fendaRio_locale", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_timeInLocale", new j4.f_2.a_2("fendaRio_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_timeInStandardFormat", new j4.f_2.a_2("fendaRio_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsFendaRioDBTable.put("fendaRio_timeInUserTimeZone", new j4.f_2.a_2("fendaRio_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysFendaRioDBTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesFendaRioDBTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoFendaRioDBTable = new j4.f_2("FendaRioDBTable", _columnsFendaRioDBTable, _foreignKeysFendaRioDBTable, _indicesFendaRioDBTable);
        final j4.f_2 _existingFendaRioDBTable = j4.f_2.a(db, "FendaRioDBTable");
        if (!_infoFendaRioDBTable.equals(_existingFendaRioDBTable)) {
          return new i_2.c_2(false, "FendaRioDBTable(com.garrinix.screens.fendaRio.database.FendaRioDBTable).\n"
                  + " Expected:\n" + _infoFendaRioDBTable + "\n"
                  + " Found:\n" + _existingFendaRioDBTable);
        }
        // Thirty-nine columns. Key positions follow the PRIMARY KEY order, not the order of the
        // puts: learnerId is 1, id is 2 and heldChecklistId is 3, even though id is put first.
        final HashMap<String, j4.f_2.a_2> _columnsChecklistLearnerDBTable = new HashMap<String, j4.f_2.a_2>(39);
        _columnsChecklistLearnerDBTable.put("id", new j4.f_2.a_2("id", "TEXT", true, 2, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistName", new j4.f_2.a_2("checklistName", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("imageUrl", new j4.f_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("heldChecklistId", new j4.f_2.a_2("heldChecklistId", "TEXT", true, 3, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerId", new j4.f_2.a_2("learnerId", "TEXT", true, 1, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_customTimeZoneDate", new j4.f_2.a_2("checklistLearner_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_date", new j4.f_2.a_2("checklistLearner_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_dateInStandardFormat", new j4.f_2.a_2("checklistLearner_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_dateInUserTimeZone", new j4.f_2.a_2("checklistLearner_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_locale", new j4.f_2.a_2("checklistLearner_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_timeInLocale", new j4.f_2.a_2("checklistLearner_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_timeInStandardFormat", new j4.f_2.a_2("checklistLearner_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("checklistLearner_timeInUserTimeZone", new j4.f_2.a_2("checklistLearner_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_heldChecklistId", new j4.f_2.a_2("learnerDetails_heldChecklistId", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_isLocked", new j4.f_2.a_2("learnerDetails_isLocked", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_learnerId", new j4.f_2.a_2("learnerDetails_learnerId", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_learnerName", new j4.f_2.a_2("learnerDetails_learnerName", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_organization", new j4.f_2.a_2("learnerDetails_organization", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_pictureURL", new j4.f_2.a_2("learnerDetails_pictureURL", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_source", new j4.f_2.a_2("learnerDetails_source", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_status", new j4.f_2.a_2("learnerDetails_status", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_canEvaluate", new j4.f_2.a_2("learnerDetails_canEvaluate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_customTimeZoneDate", new j4.f_2.a_2("learnerDetails_dueDate_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_date", new j4.f_2.a_2("learnerDetails_dueDate_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_dateInStandardFormat", new j4.f_2.a_2("learnerDetails_dueDate_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_dateInUserTimeZone", new j4.f_2.a_2("learnerDetails_dueDate_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_locale", new j4.f_2.a_2("learnerDetails_dueDate_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_timeInLocale", new j4.f_2.a_2("learnerDetails_dueDate_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_timeInStandardFormat", new j4.f_2.a_2("learnerDetails_dueDate_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_dueDate_timeInUserTimeZone", new j4.f_2.a_2("learnerDetails_dueDate_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_customTimeZoneDate", new j4.f_2.a_2("learnerDetails_completedOn_customTimeZoneDate", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_date", new j4.f_2.a_2("learnerDetails_completedOn_date", "INTEGER", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_dateInStandardFormat", new j4.f_2.a_2("learnerDetails_completedOn_dateInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_dateInUserTimeZone", new j4.f_2.a_2("learnerDetails_completedOn_dateInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_locale", new j4.f_2.a_2("learnerDetails_completedOn_locale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_timeInLocale", new j4.f_2.a_2("learnerDetails_completedOn_timeInLocale", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_timeInStandardFormat", new j4.f_2.a_2("learnerDetails_completedOn_timeInStandardFormat", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_completedOn_timeInUserTimeZone", new j4.f_2.a_2("learnerDetails_completedOn_timeInUserTimeZone", "TEXT", false, 0, null, 1));
        _columnsChecklistLearnerDBTable.put("learnerDetails_location_displayName", new j4.f_2.a_2("learnerDetails_location_displayName", "TEXT", false, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysChecklistLearnerDBTable = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesChecklistLearnerDBTable = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoChecklistLearnerDBTable = new j4.f_2("ChecklistLearnerDBTable", _columnsChecklistLearnerDBTable, _foreignKeysChecklistLearnerDBTable, _indicesChecklistLearnerDBTable);
        final j4.f_2 _existingChecklistLearnerDBTable = j4.f_2.a(db, "ChecklistLearnerDBTable");
        if (!_infoChecklistLearnerDBTable.equals(_existingChecklistLearnerDBTable)) {
          return new i_2.c_2(false, "ChecklistLearnerDBTable(com.garrinix.screens.fendaRio.database.ChecklistLearnerDBTable).\n"
                  + " Expected:\n" + _infoChecklistLearnerDBTable + "\n"
                  + " Found:\n" + _existingChecklistLearnerDBTable);
        }
        // Six columns. id is key position 1, and checklistId, userId and isObservational are true
        // and 0.
        final HashMap<String, j4.f_2.a_2> _columnsRemoteKeys = new HashMap<String, j4.f_2.a_2>(6);
        _columnsRemoteKeys.put("id", new j4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRemoteKeys.put("checklistId", new j4.f_2.a_2("checklistId", "TEXT", true, 0, null, 1));
        _columnsRemoteKeys.put("userId", new j4.f_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsRemoteKeys.put("prevKey", new j4.f_2.a_2("prevKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKeys.put("nextKey", new j4.f_2.a_2("nextKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKeys.put("isObservational", new j4.f_2.a_2("isObservational", "INTEGER", true, 0, null, 1));
        final HashSet<j4.f_2.c_2> _foreignKeysRemoteKeys = new HashSet<j4.f_2.c_2>(0);
        final HashSet<j4.f_2.e_2> _indicesRemoteKeys = new HashSet<j4.f_2.e_2>(0);
        final j4.f_2 _infoRemoteKeys = new j4.f_2("RemoteKeys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final j4.f_2 _existingRemoteKeys = j4.f_2.a(db, "RemoteKeys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new i_2.c_2(false, "RemoteKeys(com.garrinix.screens.fendaRio.database.RemoteKeys).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        // Reached only when all twelve tables match. No message accompanies success.
        return new i_2.c_2(true, null);
      }
    }, "863e816abe0c4d62580f92189c9adb3a", "8d0e14d6903be41e0a10bf934f7dda0b");
    // Combines config.a, config.b and the open callback above into the settings that config.c
    // turns into the helper.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.e_2 g() {
    // Both maps are empty because no table here has shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly, with the same spelling and case. All
    // twelve are listed and room_master_table is not.
    return new androidx.room.e_2(this, _shadowTablesMap, _viewTables, "download_tb","offline_impression_tb","AnalyticsLog","my_team_table","learnings_offline_data_table","ChecklistDetailDBTable","ChecklistAttachmentTable","ChecklistSectionDetailDBTable","ChecklistItemDetailTable","FendaRioDBTable","ChecklistLearnerDBTable","RemoteKeys");
  }

  // Maps each accessor's return type to the list supplied by the class that accessor constructs.
  // For example, AnalyticsStore is paired with ChecklistDetailDaoImpl because checklistDao()
  // builds a ChecklistDetailDaoImpl. A new accessor needs a matching entry here.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DownloadDaoImpl supplies its list through getEntityClasses, while the others use
    // getRequiredConverters or getDependencies. Each name is used as the implementation class
    // declares it.
    _typeConvertersMap.put(DownloadDao.class, DownloadDaoImpl.getEntityClasses());
    _typeConvertersMap.put(LearningsOfflineDao.class, LearningsOfflineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsStore.class, ChecklistDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MyTeamSearchDataSource.class, MyTeamSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardLearningsStore.class, DashboardLearningsStoreImpl.getDependencies());
    _typeConvertersMap.put(ChecklistOfflineDataDao.class, ChecklistOfflineDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChecklistDao.class, ChecklistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs. A new empty set is built on every call.
  @Override
  public Set<Class<? extends g4.a_2>> p() {
    final HashSet<Class<? extends g4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // autoMigrationSpecs is not read, and a new empty list is returned on every call.
  @Override
  public List<g4.b_2> j(
      final Map<Class<? extends g4.a_2>, g4.a_2> autoMigrationSpecs) {
    final List<g4.b_2> _autoMigrations = new ArrayList<g4.b_2>();
    return _autoMigrations;
  }

  // Double-checked lazy creation, repeated in all eight accessors. The unlocked read returns
  // quickly once the field is set. The lock is this, so all eight accessors share one lock with
  // anything else that synchronizes on the instance. Each accessor creates at most one
  // implementation per database object.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null before either enters.
        // Without this second check, each thread would build its own DownloadDaoImpl and the later
        // one would overwrite the earlier.
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        // Returned while still holding the lock, so the caller gets either the object just created
        // or the one another thread created first.
        return _downloadDao;
      }
    }
  }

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

  // Returns an AnalyticsStore, built as a ChecklistDetailDaoImpl, through the method named
  // checklistDao.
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

  @Override
  public DashboardLearningsStore dashboardLearningsStore() {
    if (_dashboardLearningsStore != null) {
      return _dashboardLearningsStore;
    } else {
      synchronized(this) {
        if(_dashboardLearningsStore == null) {
          _dashboardLearningsStore = new DashboardLearningsStoreImpl(this);
        }
        return _dashboardLearningsStore;
      }
    }
  }

  // Returns a ChecklistOfflineDataDao, built as a ChecklistOfflineDataDaoImpl, through the method
  // named analyticsDao.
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

  // Returns a ChecklistDao, built as a ChecklistDaoImpl, through the method named dashboardDao.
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
