/*
 * Keeps one cached dashboard learnings response in learnings_offline_data_table and reads it back.
 * store() inserts or replaces a bean inside a transaction as a suspending call, clear() deletes
 * every row, and getLearnings() rebuilds a bean from the first row it finds, or returns null.
 * Nested lists are written as JSON text by the shared LearningsJsonConverter and parsed back by
 * the same object. The Recommendation fields are spread over six flat columns. The null rules in
 * bind() and the null checks in getLearnings() mirror each other, so a change on one side needs
 * the same change on the other.
 */
package app.dashboard.learnings;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean;
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.CountInfo;
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData;
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED;
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.Recommendation;
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.Recommendation.RecommendedItem;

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

public final class LearningsOfflineDao implements DashboardLearningsStore{
    private final RoomDatabase database;
    /**
     * Binds a bean to the nine placeholders in the column order given in createQuery. Position 1
     * is the id, 2 and 3 hold JSON lists, and 4 to 9 hold the flattened Recommendation.
     */
    private final EntityInsertionAdapter<DashboardLearningsApiResponseBean> insertAdapter;
    /**
     * Compiled once and shared, so clear() must acquire it before use and release it afterwards.
     */
    private final SharedSQLiteStatement deleteAdapter;
    /**
     * Writes JSON in bind() and parses it in getLearnings(), so stored text and parsing follow the
     * same rules.
     */
    private final LearningsJsonConverter converter = new LearningsJsonConverter();

    public LearningsOfflineDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DashboardLearningsApiResponseBean>(database){
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0. INSERT OR REPLACE deletes a row
                // that clashes on a unique key before inserting, so storing again with the same id
                // overwrites the old row rather than failing.
                return "INSERT OR REPLACE INTO `learnings_offline_data_table` (`id`,`CountInfo_learning`,`LearningData_nOTCOMPLETED`,`Recommendation_currentPageNumber`,`Recommendation_currentPageSize`,`Recommendation_next`,`Recommendation_previous`,`Recommendation_recommendedItems`,`Recommendation_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DashboardLearningsApiResponseBean apiResponseBean) {
                statement.bindLong(1, apiResponseBean.getId());
                // A missing CountInfo and a null converter result both leave column 2 NULL, which
                // getLearnings() reads back as a null CountInfo.
                if (apiResponseBean.getCountInfo()!=null){
                    String summery = converter.toJsonSummaries(apiResponseBean.getCountInfo().getLearning());
                    if (summery == null){
                        statement.bindNull(2);
                    }else {
                        statement.bindString(2,summery);
                    }
                }else {
                    statement.bindNull(2);
                }
                // Column 3 follows the same rule: NULL here comes back as a null LearningData.
                if (apiResponseBean.getLearningData()!=null){
                    String notCompleted = converter.toJsonNotCompleted(apiResponseBean.getLearningData().getNOTCOMPLETED());
                    if (notCompleted==null){
                        statement.bindNull(3);
                    }else {
                        statement.bindString(3,notCompleted);
                    }
                }else {
                    statement.bindNull(3);
                }
                // Booleans are stored as 1 or 0. For example, next true and previous false bind 1
                // to column 6 and 0 to column 7, and getLearnings() turns them back with != 0.
                if (apiResponseBean.getRecommendation()!=null){
                    statement.bindLong(4, apiResponseBean.getRecommendation().getCurrentPageNumber());
                    statement.bindLong(5, apiResponseBean.getRecommendation().getCurrentPageSize());
                    statement.bindLong(6, apiResponseBean.getRecommendation().getNext()?1L:0L );
                    statement.bindLong(7, apiResponseBean.getRecommendation().getPrevious()?1L:0L );
                    String recommended = converter.toJsonRecommended(apiResponseBean.getRecommendation().getRecommendedItems());
                    if (recommended == null){
                        statement.bindNull(8);
                    }else {
                        statement.bindString(8,recommended);
                    }
                    statement.bindLong(9, apiResponseBean.getRecommendation().getSize());
                }else {
                    // Without a Recommendation all six of its columns are NULL, which is exactly
                    // the case getLearnings() maps back to a null Recommendation.
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every row in the table.
                String sql = "DELETE FROM learnings_offline_data_table";
                return sql;
            }
        };
    }

    @Override
    public Object store(final DashboardLearningsApiResponseBean learnings, Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable as a transaction. The returned Object follows
        // Kotlin's suspend-call convention, and the Unit result is delivered through $completion.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This call comes before the try so that endTransaction() in finally runs even when the insert
                // throws. setTransactionSuccessful() is reached only after the insert succeeds.
                LearningsOfflineDao.this.database.beginTransaction();

                try {
                    // insert() binds the bean through bind() above and executes the INSERT OR
                    // REPLACE.
                    LearningsOfflineDao.this.insertAdapter.insert(learnings);
                    LearningsOfflineDao.this.database.setTransactionSuccessful();
                    Unit result = Unit.INSTANCE;
                    return result;
                } finally {
                    LearningsOfflineDao.this.database.endTransaction();
                }

            }
        }, $completion);
    }

    @Override
    public void clear() {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();

        try {
            // The delete commits only if setTransactionSuccessful() is reached. Otherwise
            // endTransaction() rolls it back.
            this.database.beginTransaction();

            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement taken from acquire() is handed back in the outer finally, even when
            // execution throws.
            this.deleteAdapter.release(_stmt);
        }

    }

    @Override
    public DashboardLearningsApiResponseBean getLearnings() {
        // This pooled query takes zero bind arguments and must be released, which the finally
        // block does.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM learnings_offline_data_table",0 );
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db= this.database;
        RoomSQLiteQuery query = sql;
        DashboardLearningsApiResponseBean response=null;
        // false skips copying the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(db, sql, false, null);

        try {
            // Each lookup throws if its column is absent, before any row is read, so a table
            // missing any of the nine columns fails the whole read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int countInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CountInfo_learning");
            int learningDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "LearningData_nOTCOMPLETED");
            int pageNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Recommendation_currentPageNumber");
            int pageSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Recommendation_currentPageSize");
            int nextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Recommendation_next");
            int previousIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Recommendation_previous");
            int recommendedItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Recommendation_recommendedItems");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Recommendation_size");
            // Only the first row is used. An empty table yields null, and any further rows are
            // ignored.
            if (cursor.moveToFirst()) {
                CountInfo countInfo;
                int id = cursor.getInt(idIndex);
                String summeries;
                // A NULL column gives a null CountInfo. Otherwise the stored JSON is parsed into
                // the summary list and wrapped.
                if (!cursor.isNull(countInfoIndex)) {
                    if (cursor.isNull(countInfoIndex)) {
                        summeries = null;
                    } else {
                        summeries = cursor.getString(countInfoIndex);
                    }
                    List<CountInfo.Summary> summaries = converter.fromJsonSummaries(summeries);
                    countInfo = new CountInfo(summaries);
                }else {
                    countInfo = null;
                }
                LearningData data;
                // The not-completed list follows the same pattern as CountInfo.
                if (!cursor.isNull(learningDataIndex)) {
                    if (cursor.isNull(learningDataIndex)) {
                        summeries = null;
                    } else {
                        summeries = cursor.getString(learningDataIndex);
                    }
                    List<NOTCOMPLETED> completeds = converter.fromJsonNotCompleted(summeries);
                    data = new LearningData(completeds);
                }else {
                    data = null;
                }
                Recommendation recommendation;
                // Recommendation is null only when all six of its columns are NULL, matching the
                // all-NULL branch in bind(). If any one of them is set, a Recommendation is built
                // from all six.
                if (cursor.isNull(pageNumberIndex) && cursor.isNull(pageSizeIndex) && cursor.isNull(nextIndex) && cursor.isNull(previousIndex) && cursor.isNull(recommendedItemsIndex) && cursor.isNull(sizeIndex)) {
                    recommendation = null;
                } else {
                    int currentPageNumber = cursor.getInt(pageNumberIndex);
                    int currentPageSize = cursor.getInt(pageSizeIndex);
                    // Any non-zero value reads as true, so a stored 1 gives true and 0 gives
                    // false.
                    boolean next = cursor.getInt(nextIndex) != 0;
                    boolean previous = cursor.getInt(previousIndex) != 0;
                    if (cursor.isNull(recommendedItemsIndex)) {
                        summeries = null;
                    } else {
                        summeries = cursor.getString(recommendedItemsIndex);
                    }

                    // A NULL items column passes null to the converter. The other five columns are
                    // read with getInt.
                    List<RecommendedItem> items = converter.fromJsonRecommended(summeries);
                    int size = cursor.getInt(sizeIndex);
                    recommendation = new Recommendation(currentPageNumber, currentPageSize, next, previous, items, size);
                }

                // For example, a row with id 7, both JSON columns NULL and all Recommendation
                // columns NULL gives a bean with id 7 and three null parts.
                response = new DashboardLearningsApiResponseBean(id, countInfo, data, recommendation);
            }

            return response;
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the pooled query
            // is returned in every case.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns an empty list, so no other classes are reported as dependencies of this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
