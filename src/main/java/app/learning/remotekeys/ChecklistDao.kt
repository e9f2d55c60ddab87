/*
 * Room access for two cached tables: checklist rows split by the observational flag, and learner
 * rows grouped under a checklist id. Inserts replace rows that share a primary key, the paging
 * queries return PagingSource objects, and the deletes clear either one slice or a whole table.
 */
package app.learning.remotekeys

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChecklistDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChecklists(checklists: List<FendaRioDBTable>)

    /**
     * The CASE gives 1 for a null dueDate and 0 otherwise, so due dates d2, null, d1 (d1 earlier)
     * come back as d1, d2, null; equal dates fall back to case-insensitive name order.
     */
    @Query(
        "SELECT * FROM checklist_dashboard_table WHERE isObservational = :isObservational " +
        "ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, " +
        "checklistName COLLATE NOCASE ASC"
    )
    fun pagingChecklists(isObservational: Boolean): PagingSource<Int, FendaRioDBTable>

    @Query("DELETE FROM checklist_dashboard_table WHERE isObservational = :isObservational")
    suspend fun deleteChecklists(isObservational: Boolean)

    @Query("DELETE FROM checklist_dashboard_table")
    suspend fun clearChecklists()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLearners(learners: List<ChecklistLearnerDBTable>)

    /**
     * This filters on id, not the primary key heldChecklistId, so one checklist id returns all of
     * its learner rows.
     */
    @Query(
        "SELECT * FROM checklist_learner_table WHERE id = :checklistId " +
        "ORDER BY checklistName COLLATE NOCASE ASC"
    )
    fun pagingLearners(checklistId: String): PagingSource<Int, ChecklistLearnerDBTable>

    @Query("DELETE FROM checklist_learner_table WHERE id = :checklistId")
    suspend fun deleteLearnersForChecklist(checklistId: String)

    @Query("DELETE FROM checklist_learner_table")
    suspend fun clearLearners()
}
