/*
 * Declares an abstract Room database that exposes eight data-access accessors and holds seven
 * nested schema migrations that step the stored schema from version 1 up to version 8. Each
 * migration is a Migration subclass. Its constructor fixes the start and end version, and its
 * migrate method issues raw SQL through SupportSQLiteDatabase.execSQL. The steps are meant to run
 * one after another: a database at version 5 opened by code expecting version 8 passes through
 * 5To6, 6To7 and 7To8 in that order. Each step assumes the tables the earlier ones left. Every
 * migration logs at least a finish message under one shared tag derived from the class.
 */
package com.garrinix.screens.learning.downloads.data;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.checklist.ChecklistOfflineDataDao;
import com.garrinix.util.LogUtil;
import app.download.DownloadDao;
import app.learning.remotekeys.ChecklistDao;
import learnings.LearningsOfflineDao;
import app.myteam.search.MyTeamSearchDataSource;
import app.learning.remotekeys.RemoteKeysDao;
import app.analytics.AnalyticsStore;
import app.dashboard.learnings.DashboardLearningsStore;

/**
 * Room database of the app's offline tables, with its schema migrations.
 */
public abstract class SabaCloudDatabase extends RoomDatabase {
    /**
     * Each accessor is abstract and has no body here, so a concrete subclass must return the store
     * for its table.
     */
    public abstract DownloadDao downloadDao();

    public abstract AnalyticsStore checklistDao();

    public abstract LearningsOfflineDao offlineImpressionDao();

    public abstract MyTeamSearchDataSource teamDao();

    public abstract ChecklistOfflineDataDao analyticsDao();

    public abstract ChecklistDao dashboardDao();

    public abstract RemoteKeysDao remoteKeysDao();

    public abstract DashboardLearningsStore dashboardLearningsStore();

    /**
     * Computed once at class load from the class's simple name, so the tag reads
     * "SabaCloudDatabase" and follows the class if it is renamed.
     */
    private static final String logTag = SabaCloudDatabase.class.getSimpleName();

    /**
     * Package-private accessor that the nested migration classes call for their log lines, so
     * every migration message shares one tag.
     */
    static String getLogTag()
    {
        return logTag;
    }

    /**
     * First step, from version 1 to 2. It replaces the OfflineImpression table with a new
     * offline_impression_tb and adds download_tb. The two constructor arguments passed to
     * Migration declare which versions it bridges.
     */
    public static class  Migration1To2 extends Migration
    {

        public Migration1To2()
        {
            super(1,2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {

            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 1 to 2 in progress....");

            // IF EXISTS lets the drop succeed even when OfflineImpression was never created. Any
            // rows it held are lost, not copied into offline_impression_tb.
            database.execSQL("DROP TABLE IF EXISTS OfflineImpression");

            // download_id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of
            // the table's rowid. Total bytes, progress and status are NOT NULL, so each insert
            // must supply them.
            String downloadsTableSQL = "CREATE TABLE download_tb (\n"
                    + "  download_total_bytes INTEGER not NULL,\n"
                    + "  download_progress INTEGER NOT NULL,\n"
                    + "  download_dir_path TEXT,\n"
                    + "  download_context_json TEXT,\n"
                    + "  download_file_name TEXT,\n"
                    + "  download_id INTEGER PRIMARY KEY NOT NULL,\n"
                    + "  download_title TEXT,\n"
                    + "  download_url TEXT,\n"
                    + "  download_status INTEGER NOT NULL\n"
                    + ");";


            String impressionTableSQL ="CREATE TABLE offline_impression_tb (impression_id INTEGER PRIMARY KEY NOT NULL,person_id TEXT,impression_post_data TEXT);";

            // Both CREATE statements lack IF NOT EXISTS, so if either table is already present
            // execSQL throws and this step does not complete.
            database.execSQL(downloadsTableSQL);
            database.execSQL(impressionTableSQL);

            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 1 to 2 finished.");
        }
    }

    /**
     * Version 2 to 3 adds the DASHBOARD table keyed by userId, one row per user holding learning,
     * goal and meeting counts and status text. Migration5To6 drops this table again, so it exists
     * only at schema versions 3 to 5.
     */
    public static class Migration2To3 extends Migration{
        public Migration2To3()
        {
            super(2,3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 2 to 3 in progress....");
            // IF NOT EXISTS turns this statement into a no-op when DASHBOARD is already present,
            // unlike the creates in Migration1To2. A TEXT primary key in SQLite accepts NULL
            // unless declared NOT NULL, which is why userId carries the constraint.
            String dashboardTableSQL = "CREATE TABLE IF NOT EXISTS `DASHBOARD` " +
                    "(`userId` TEXT NOT NULL, " +
                    "`learningList` TEXT, " +
                    "`goalList` TEXT, " +
                    "`learning_totalCount` INTEGER, " +
                    "`learning_countOn` INTEGER, " +
                    "`learning_countOff` INTEGER, " +
                    "`learning_statusOn` TEXT, " +
                    "`learning_statusOff` TEXT, " +
                    "`goal_totalCount` INTEGER, " +
                    "`goal_countOn` INTEGER, " +
                    "`goal_countOff` INTEGER, " +
                    "`goal_statusOn` TEXT, " +
                    "`goal_statusOff` TEXT, " +
                    "`meeting_totalCount` INTEGER, " +
                    "`meeting_countOn` INTEGER, " +
                    "`meeting_countOff` INTEGER, " +
                    "`meeting_statusOn` TEXT, " +
                    "`meeting_statusOff` TEXT, " +
                    "PRIMARY KEY(`userId`))";

            database.execSQL(dashboardTableSQL);
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 2 to 3 finished.");
        }
    }

    /**
     * Version 3 to 4 adds AnalyticsLog, one row per event with an integer id and required type,
     * date and moduleType text. contentFormat may be null.
     */
    public static class Migration3To4 extends Migration{
        public Migration3To4()
        {
            super(3,4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 3 to 4 in progress....");
            String AnalyticsLogTableSQL = "CREATE TABLE IF NOT EXISTS `AnalyticsLog` " +
                    "(`logId` INTEGER PRIMARY KEY NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`date` TEXT NOT NULL," +
                    "`contentFormat` TEXT," +
                    "`moduleType` TEXT NOT NULL)";

            database.execSQL(AnalyticsLogTableSQL);
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 3 to 4 finished.");
        }
    }

    /**
     * Version 4 to 5 adds the team-member table and the offline learnings table. Unlike the other
     * steps, it logs only the finish message.
     */
    public static class Migration4To5 extends Migration{
        public Migration4To5()
        {
            super(4,5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // AUTOINCREMENT makes SQLite hand out ids above any id ever used in this table, so ids
            // of deleted rows are not reused, and it records the highest id in sqlite_sequence.
            // Columns sharing a prefix such as basicProfile_ hold one member's profile flattened
            // into the same row.
            String MyTeamTable = "CREATE TABLE IF NOT EXISTS `my_team_table`" +
                    " ( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isFromDirectManager` INTEGER," +
                    " `pendingActivitiesCnt` INTEGER, `upcomingActivitiesCnt` INTEGER, " +
                    "`overdueActivitiesCnt` INTEGER, `basicProfile_personId` TEXT, " +
                    "`basicProfile_firstName` TEXT, `basicProfile_lastName` TEXT, " +
                    "`basicProfile_fullName` TEXT, `basicProfile_pictureURL` TEXT, " +
                    "`basicProfile_managerId` TEXT, `basicProfile_timeZoneName` TEXT, " +
                    "`basicProfile_directTeamCount` INTEGER, `basicProfile_timeZoneJavaId` TEXT, " +
                    "`basicProfile_email` TEXT, `basicProfile_jobTitle` TEXT, `basicProfile_locationName` TEXT," +
                    " `basicProfile_timeInTimeZone_locale` TEXT, `basicProfile_timeInTimeZone_timeInLocale` TEXT)";

            // One autoincrement id plus nullable columns. The Recommendation_ columns keep paging
            // numbers and the recommended items as text, beside the count and not-completed data.
            String learningsTable = "CREATE TABLE IF NOT EXISTS `learnings_offline_data_table` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "`CountInfo_learning` TEXT," +
                    "`LearningData_nOTCOMPLETED` TEXT," +
                    "`Recommendation_currentPageNumber` INTEGER," +
                    "`Recommendation_currentPageSize` INTEGER," +
                    "`Recommendation_next` INTEGER," +
                    "`Recommendation_previous` INTEGER," +
                    "`Recommendation_recommendedItems` TEXT," +
                    "`Recommendation_size` INTEGER)";

            // The team table is created first. Both statements use IF NOT EXISTS, so a table that
            // already exists is left as it is, with its rows.
            database.execSQL(MyTeamTable);
            database.execSQL(learningsTable);
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 4 to 5 finished.");
        }
    }

    /**
     * Version 5 to 6 discards the DASHBOARD table and adds four checklist tables for detail,
     * sections, items and attachments. Each of the four carries userId and heldChecklistId.
     */
    public static class Migration5To6 extends Migration
    {
        public Migration5To6(){
            super(5,6);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database){
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 5 to 6 in progress....");
            // Dropping DASHBOARD deletes its rows, and nothing here copies them elsewhere, so
            // per-user dashboard counts stored at version 5 are gone after the upgrade.
            String DROP_Dashboard_TABLE= "DROP TABLE IF EXISTS `DASHBOARD`";
            database.execSQL(DROP_Dashboard_TABLE);
            // One row per held checklist, keyed by heldChecklistId alone. The SyncStatus columns
            // are NOT NULL integers, so each insert must give values for the overall, comment and
            // submit statuses. The CompletedOnDate_ and dueDate_ groups each store one date
            // flattened into several columns.
            String checkListDetailDBTable = "CREATE TABLE IF NOT EXISTS `ChecklistDetailDBTable` (" +
                    " `heldChecklistId` TEXT PRIMARY KEY NOT NULL," +
                    " `overallChecklistSyncStatus` INTEGER NOT NULL," +
                    " `checklistName` TEXT," +
                    " `userId` TEXT NOT NULL," +
                    " `description` TEXT," +
                    " `instructions` TEXT," +
                    " `Rating_ratingLevel` TEXT," +
                    " `checklistType` TEXT," +
                    " `forceEvaluationOverallComment` INTEGER," +
                    " `completeBeforeSubmit` INTEGER," +
                    " `allowEvaluationAttachments` INTEGER," +
                    " `allowOverallComment` INTEGER," +
                    " `Learner_fullName` TEXT," +
                    " `Learner_id` TEXT," +
                    " `status` TEXT," +
                    " `CompletedOnDate_customTimeZoneDate` INTEGER," +
                    " `CompletedOnDate_date` INTEGER," +
                    " `CompletedOnDate_dateInStandardFormat` TEXT," +
                    " `CompletedOnDate_dateInUserTimeZone` TEXT," +
                    " `CompletedOnDate_locale` TEXT," +
                    " `CompletedOnDate_timeInLocale` TEXT," +
                    " `CompletedOnDate_timeInStandardFormat` TEXT," +
                    " `CompletedOnDate_timeInUserTimeZone` TEXT," +
                    " `dueDate_customTimeZoneDate` INTEGER," +
                    " `dueDate_date` INTEGER," +
                    " `dueDate_dateInStandardFormat` TEXT," +
                    " `dueDate_dateInUserTimeZone` TEXT," +
                    " `dueDate_locale` TEXT," +
                    " `dueDate_timeInLocale` TEXT," +
                    " `dueDate_timeInStandardFormat` TEXT," +
                    " `dueDate_timeInUserTimeZone` TEXT," +
                    " `lockedBy_displayName` TEXT," +
                    " `lockedBy_lockId` TEXT," +
                    " `actions` TEXT," +
                    " `percentComplete` TEXT," +
                    " `overallComments` TEXT," +
                    " `overallCommentSyncStatus` INTEGER NOT NULL," +
                    " `evaluators` TEXT," +
                    " `locked` INTEGER NOT NULL," +
                    " `imageUrl` TEXT," +
                    " `drivenType` TEXT," +
                    " `assignedByDetails` TEXT," +
                    " `isEvaluator` INTEGER NOT NULL," +
                    " `submitActionStatus` TEXT NOT NULL," +
                    " `submitSyncStatus` INTEGER NOT NULL)";

            // Keyed by the pair sectionId and heldChecklistId, so a sectionId may occur once per
            // checklist. For example, S1 can appear under checklists A and B, but a second S1 row
            // for A conflicts with the first. Key columns are NOT NULL because SQLite otherwise
            // lets NULL into a non-integer primary key.
            String checklistSectionDetailDBTable = "CREATE TABLE IF NOT EXISTS `ChecklistSectionDetailDBTable` (" +
                    " `sectionUniqueId` TEXT NOT NULL," +
                    " `sectionId` TEXT NOT NULL," +
                    " `name` TEXT," +
                    " `userId` TEXT NOT NULL," +
                    " `heldChecklistId` TEXT NOT NULL," +
                    " PRIMARY KEY(`sectionId`," +
                    "`heldChecklistId`))";

            // The key is itemId, checklistSectionDetailId and heldChecklistId together, so an item
            // is unique within one section of one checklist. The ratedLevel_ columns describe the
            // chosen rating. The rating, the checkbox and the item comment each have their own NOT
            // NULL sync status.
            String checkListItemDetailTable = "CREATE TABLE IF NOT EXISTS `ChecklistItemDetailTable` " +
                    "( `sectionUniqueId` TEXT NOT NULL," +
                    " `attachmentUniqueId` TEXT NOT NULL," +
                    " `itemId` TEXT NOT NULL," +
                    " `checklistSectionDetailId` TEXT NOT NULL," +
                    " `userId` TEXT NOT NULL," +
                    " `heldChecklistId` TEXT NOT NULL," +
                    " `originalStatus` TEXT," +
                    " `status` TEXT," +
                    " `checkBoxSyncStatus` INTEGER NOT NULL," +
                    " `ratedLevel_name` TEXT," +
                    " `ratedLevel_value` INTEGER," +
                    " `ratedLevel_id` TEXT," +
                    " `ratedLevel_integerValue` INTEGER," +
                    " `ratedLevelSyncStatus` INTEGER NOT NULL," +
                    " `itemComments` TEXT," +
                    " `itemCommentSyncStatus` INTEGER NOT NULL," +
                    " `taskEvaluators` TEXT," +
                    " `actions` TEXT," +
                    " `forceEvaluationItemComment` INTEGER," +
                    " `allowEvaluationItemAttachments` INTEGER," +
                    " `allowOverallItemComment` INTEGER," +
                    " `taskName` TEXT," +
                    " `taskDescription` TEXT," +
                    " PRIMARY KEY(`itemId`," +
                    "`checklistSectionDetailId`," +
                    "`heldChecklistId`))";

            // Keyed by attachmentId and heldChecklistId. checklistItemId may be null, so a row
            // need not point at an item. isUrlAttachment, attachmentType and attachmentSyncStatus
            // must be set on every insert.
            String checkListAttachmentTable = "CREATE TABLE IF NOT EXISTS `ChecklistAttachmentTable` " +
                    "( `attachmentUniqueId` TEXT NOT NULL," +
                    " `attachmentId` TEXT NOT NULL," +
                    " `checklistItemId` TEXT," +
                    " `userId` TEXT NOT NULL," +
                    " `heldChecklistId` TEXT NOT NULL," +
                    " `extension` TEXT," +
                    " `file` TEXT," +
                    " `url` TEXT," +
                    " `itemExpired` INTEGER," +
                    " `resourceStream` TEXT," +
                    " `name` TEXT," +
                    " `isUrlAttachment` INTEGER NOT NULL," +
                    " `attachmentType` INTEGER NOT NULL," +
                    " `attachmentSyncStatus` INTEGER NOT NULL," +
                    " PRIMARY KEY(`attachmentId`," +
                    "`heldChecklistId`))";

            // None of the four tables declares a foreign key, so the order of these creates does
            // not matter to SQLite. Each statement uses IF NOT EXISTS.
            database.execSQL(checkListDetailDBTable);
            database.execSQL(checklistSectionDetailDBTable);
            database.execSQL(checkListItemDetailTable);
            database.execSQL(checkListAttachmentTable);
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 5 to 6 finished.");
        }
    }

    /**
     * Version 6 to 7 adds two checklist listing tables and RemoteKeys. RemoteKeys stores nullable
     * integer prevKey and nextKey per id, alongside checklistId, userId and isObservational.
     */
    public static class Migration6To7 extends Migration{
        public Migration6To7()
        {
            super(6,7);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 6 to 7 in progress....");
            String fendaRioDBTable = "CREATE TABLE IF NOT EXISTS `FendaRioDBTable` " +
                    "(`id` TEXT PRIMARY KEY NOT NULL," +
                    "`checklistName` TEXT," +
                    "`fendaRio_customTimeZoneDate` INTEGER," +
                    "`fendaRio_date` INTEGER," +
                    "`fendaRio_dateInStandardFormat` TEXT," +
                    "`fendaRio_dateInUserTimeZone` TEXT," +
                    "`fendaRio_locale` TEXT," +
                    "`fendaRio_timeInLocale` TEXT," +
                    "`fendaRio_timeInStandardFormat` TEXT," +
                    "`fendaRio_timeInUserTimeZone` TEXT," +
                    "`imageUrl` TEXT," +
                    "`learnerCount` INTEGER," +
                    "`locationCount` INTEGER," +
                    "`canAssignChecklist` INTEGER," +
                    "`isObservational` INTEGER NOT NULL," +
                    "`showOnlyCompleted` INTEGER NOT NULL)";

            // Keyed by learnerId, id and heldChecklistId together, so one learner can appear under
            // several checklists and several ids. The learnerDetails_dueDate_ and
            // learnerDetails_completedOn_ groups flatten two dates into the same row.
            String checklistLearnerDBTable = "CREATE TABLE IF NOT EXISTS `ChecklistLearnerDBTable`" +
                    " (`learnerId` TEXT NOT NULL," +
                    "`heldChecklistId` TEXT NOT NULL," +
                    "`id` TEXT NOT NULL," +
                    "`checklistName` TEXT," +
                    "`checklistLearner_customTimeZoneDate` INTEGER," +
                    "`checklistLearner_date` INTEGER," +
                    "`checklistLearner_dateInStandardFormat` TEXT," +
                    "`checklistLearner_dateInUserTimeZone` TEXT," +
                    "`checklistLearner_locale` TEXT," +
                    "`checklistLearner_timeInLocale` TEXT," +
                    "`checklistLearner_timeInStandardFormat` TEXT," +
                    "`checklistLearner_timeInUserTimeZone` TEXT," +
                    "`imageUrl` TEXT," +
                    "`learnerDetails_dueDate_customTimeZoneDate` INTEGER," +
                    "`learnerDetails_dueDate_date` INTEGER," +
                    "`learnerDetails_dueDate_dateInStandardFormat` TEXT," +
                    "`learnerDetails_dueDate_dateInUserTimeZone` TEXT," +
                    "`learnerDetails_dueDate_locale` TEXT," +
                    "`learnerDetails_dueDate_timeInLocale` TEXT," +
                    "`learnerDetails_dueDate_timeInStandardFormat` TEXT," +
                    "`learnerDetails_dueDate_timeInUserTimeZone` TEXT," +
                    "`learnerDetails_completedOn_customTimeZoneDate` INTEGER," +
                    "`learnerDetails_completedOn_date` INTEGER," +
                    "`learnerDetails_completedOn_dateInStandardFormat` TEXT," +
                    "`learnerDetails_completedOn_dateInUserTimeZone` TEXT," +
                    "`learnerDetails_completedOn_locale` TEXT," +
                    "`learnerDetails_completedOn_timeInLocale` TEXT," +
                    "`learnerDetails_completedOn_timeInStandardFormat` TEXT," +
                    "`learnerDetails_completedOn_timeInUserTimeZone` TEXT," +
                    "`learnerDetails_heldChecklistId` TEXT," +
                    "`learnerDetails_isLocked` INTEGER," +
                    "`learnerDetails_learnerId` TEXT," +
                    "`learnerDetails_learnerName` TEXT," +
                    "`learnerDetails_location_displayName` TEXT," +
                    "`learnerDetails_organization` TEXT," +
                    "`learnerDetails_pictureURL` TEXT," +
                    "`learnerDetails_source` TEXT," +
                    "`learnerDetails_status` INTEGER," +
                    "`learnerDetails_canEvaluate` INTEGER," +
                    " PRIMARY KEY(`learnerId`," +
                    "`id`," +
                    "`heldChecklistId`))";

            // id is the sole key, so a second row with the same id conflicts with the first even
            // when checklistId or userId differ.
            String remoteKeysDBTable = "CREATE TABLE IF NOT EXISTS `RemoteKeys` " +
                    "(`id` TEXT PRIMARY KEY NOT NULL," +
                    "`checklistId` TEXT NOT NULL," +
                    "`userId` TEXT NOT NULL," +
                    "`prevKey` INTEGER," +
                    "`nextKey` INTEGER," +
                    "`isObservational` INTEGER NOT NULL)";
            // All three statements use IF NOT EXISTS, so a table already present keeps its
            // existing columns and rows and is not reshaped to match these definitions.
            database.execSQL(fendaRioDBTable);
            database.execSQL(checklistLearnerDBTable);
            database.execSQL(remoteKeysDBTable);

            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 6 to 7 finished.");
        }
    }

    /**
     * Version 7 to 8 adds one column to ChecklistDetailDBTable, which must already exist from
     * Migration5To6.
     */
    public static class Migration7To8 extends Migration{
        public Migration7To8()
        {
            super(7,8);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 7 to 8 in progress....");
            // The new column is nullable with no default, so rows stored before the upgrade read
            // forceRating as NULL. For example, a checklist saved at version 7 keeps all its
            // values and gains forceRating NULL. If the column already exists, SQLite rejects the
            // ALTER and execSQL throws.
            String addColumnOfForceRating = "ALTER TABLE ChecklistDetailDBTable ADD COLUMN `forceRating` INTEGER";
            database.execSQL(addColumnOfForceRating);
            LogUtil.logLong(SabaCloudDatabase.getLogTag(), "Room migration 7 to 8 finished.");
        }
    }
}
