/*
 * Room DAO that keeps each user's checklists offline: one detail row per checklist and user, plus
 * section, item and attachment rows keyed by heldChecklistId and userId. Local edits write their
 * data and set a matching sync status column to SYNC_PENDING (0). Sync code then finds those rows
 * through getHeldChecklistIds, getUnsyncedItems and the count queries, and moves each status on
 * with the update methods. A detail row holds four separate statuses: overall comment, overall
 * checklist, submit and submit action. Each item row holds three: checkbox, rating and comment.
 * Most updates return the number of rows changed, so 0 means no row matched.
 */
package app.checklist

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.checklist.model.ChecklistAttachmentTable
import app.checklist.model.ChecklistDetailRecord
import app.checklist.model.ChecklistItemRecord
import app.checklist.model.ChecklistSectionKey
import app.checklist3.ChecklistDetailWithSectionAndAttachment
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus

/**
 * DAO for checklist offline data operations.
 */
@Dao
interface ChecklistOfflineDataDao {

    // ==================== CHECKLIST DETAIL ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChecklistDetail(checklistDetailBean: ChecklistDetailRecord)

    /**
     * Returns the first row matching the checklist and user, or null if there is none;
     * observeChecklistDetail below reads the same row as LiveData together with its related
     * sections and attachments.
     */
    @Query("SELECT * FROM ChecklistDetailDBTable WHERE heldChecklistId = :checklistId AND userId = :userId LIMIT 1")
    suspend fun getChecklistDetail(checklistId: String, userId: String): ChecklistDetailRecord?

    @Transaction
    @Query("SELECT * FROM ChecklistDetailDBTable WHERE heldChecklistId = :checklistId AND userId = :userId LIMIT 1")
    fun observeChecklistDetail(checklistId: String, userId: String): LiveData<ChecklistDetailWithSectionAndAttachment?>

    // ==================== CHECKLIST SECTION ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSectionDetails(checklistSectionDetailDBTable: List<ChecklistSectionKey>)

    /**
     * Deletes section rows for every user and checklist; clearAllChecklistOfflineData does not
     * call it, so sections survive that cleanup.
     */
    @Query("DELETE FROM ChecklistSectionDetailDBTable")
    suspend fun deleteAllSectionDetails()

    /**
     * Sets the overall comment's sync status, while updateSyncStatusForChecklist below sets the
     * checklist's overall one on the same row; they are separate columns.
     */
    @Query("UPDATE ChecklistDetailDBTable SET overallCommentSyncStatus = :status WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun updateSectionSyncStatus(checklistId: String, userId: String, status: ChecklistSyncStatus): Int

    // ==================== CHECKLIST ITEMS ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemDetails(checklistItemDetailTable: List<ChecklistItemRecord>)

    /**
     * Items come in the order they were stored (rowid): the server's order, by section, then item.
     */
    @Query("SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = :checklistId AND userId = :userId AND (itemCommentSyncStatus = 0 OR itemCommentSyncStatus = 1) ORDER BY rowid")
    suspend fun getItemsForChecklist(checklistId: String, userId: String): List<ChecklistItemRecord>

    // ==================== UPDATE OPERATIONS ====================

    @Query("UPDATE ChecklistItemDetailTable SET status = :status, checkBoxSyncStatus = :syncStatus WHERE heldChecklistId = :checklistId AND userId = :userId AND itemId = :itemId")
    suspend fun updateItemStatus(checklistId: String, userId: String, itemId: String, status: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Changes only the checkbox sync column and leaves status alone; with a null itemId the SQL
     * comparison is never true, so no row changes and 0 is returned.
     */
    @Query("UPDATE ChecklistItemDetailTable SET checkBoxSyncStatus = :syncStatus WHERE heldChecklistId = :checklistId AND userId = :userId AND itemId = :itemId")
    suspend fun updateItemSyncStatus(checklistId: String, itemId: String?, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Setting itemCommentSyncStatus to 0 marks the edit pending, so countPendingSync and
     * getHeldChecklistIds pick it up and getItemsForChecklist still returns the item.
     */
    @Query("UPDATE ChecklistItemDetailTable SET itemComments = :comment, itemCommentSyncStatus = 0 WHERE heldChecklistId = :checklistId AND userId = :userId AND itemId = :itemId")
    suspend fun updateComments(checklistId: String, userId: String, itemId: String, comment: List<ChecklistDetailBean.Comments>): Int

    /**
     * Writes overallChecklistSyncStatus, a column that no query in this DAO filters on, unlike
     * submitSyncStatus and overallCommentSyncStatus.
     */
    @Query("UPDATE ChecklistDetailDBTable SET overallChecklistSyncStatus = :syncStatus WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun updateSyncStatusForChecklist(checklistId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    // ==================== SYNC OPERATIONS ====================

    @Query("SELECT COUNT(*) FROM ChecklistItemDetailTable WHERE heldChecklistId = :checklistId AND (checkBoxSyncStatus = 0 OR ratedLevelSyncStatus = 0 OR itemCommentSyncStatus = 0)")
    suspend fun countPendingSync(checklistId: String): Int

    /**
     * Rating sync statuses by id: SYNC_PENDING (0) and also SYNC_IN_PROGRESS (1), so items left
     * mid-sync are returned again, while countUnsyncedItems counts pending (0) statuses only.
     */
    @Query("SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = :checklistId AND userId = :userId AND (ratedLevelSyncStatus = 0 OR ratedLevelSyncStatus = 1) ORDER BY rowid")
    suspend fun getUnsyncedItems(checklistId: String, userId: String): List<ChecklistItemRecord>

    /**
     * The checklists holding a change stored offline that is still SYNC_PENDING (id 0): a submit,
     * an overall comment, an item's check, rating or comment, or an attachment.
     */
    @Query("SELECT heldChecklistId FROM ChecklistDetailDBTable AS d WHERE userId = :userId AND (submitSyncStatus = 0 OR overallCommentSyncStatus = 0 OR EXISTS (SELECT 1 FROM ChecklistItemDetailTable AS i WHERE i.heldChecklistId = d.heldChecklistId AND i.userId = d.userId AND (i.checkBoxSyncStatus = 0 OR i.ratedLevelSyncStatus = 0 OR i.itemCommentSyncStatus = 0)) OR EXISTS (SELECT 1 FROM ChecklistAttachmentTable AS a WHERE a.heldChecklistId = d.heldChecklistId AND a.userId = d.userId AND a.attachmentSyncStatus = 0))")
    suspend fun getHeldChecklistIds(userId: String): List<String>


    /**
     * Writes submitSyncStatus; any value other than 0 or 1 makes getOfflineSubmitStatus return
     * null, and any value other than 0 stops the submit from listing the checklist in
     * getHeldChecklistIds.
     */
    @Query("UPDATE ChecklistDetailDBTable SET submitSyncStatus = :syncStatus WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun updateChecklistSyncStatus(checklistId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Moves an item's comment status along; getItemsForChecklist returns items only while this
     * column is 0 or 1, so another value hides the item from that list.
     */
    @Query("UPDATE ChecklistItemDetailTable SET itemCommentSyncStatus = :syncStatus WHERE heldChecklistId = :checklistId AND userId = :userId AND itemId = :itemId")
    suspend fun updateItemStatusSync(checklistId: String, itemId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    // ==================== COMMENTS ====================

    @Query("UPDATE ChecklistDetailDBTable SET overallComments = :comment, overallCommentSyncStatus = 0 WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun insertComments(checklistId: String, userId: String, comment: List<ChecklistDetailBean.Comments>): Int

    // ==================== RATES ====================

    @Query("UPDATE ChecklistItemDetailTable SET ratedLevel_name = :name, ratedLevel_value = :value, ratedLevel_id = :rateId, ratedLevel_integerValue = :integerValue, ratedLevelSyncStatus = :syncStatus WHERE heldChecklistId = :heldChecklistId AND itemId = :itemId AND userId = :userId")
    suspend fun insertItemRate(name: String?, value: Int?, rateId: String?, integerValue: Int?, itemId: String, heldChecklistId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Counts rated rows for the item across every checklist and user; for example, the same itemId
     * rated in two held checklists gives 2.
     */
    @Query("SELECT COUNT(*) FROM ChecklistItemDetailTable WHERE itemId = :itemId AND ratedLevel_id IS NOT NULL")
    suspend fun countItemRatings(itemId: String): Int

    // ==================== ATTACHMENTS ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttachments(checklistAttachmentList: List<ChecklistAttachmentTable>)

    /**
     * No ORDER BY, so attachment order is whatever SQLite returns; getAttachments below runs the
     * same query.
     */
    @Query("SELECT * FROM ChecklistAttachmentTable WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun getAttachmentsList(checklistId: String, userId: String): List<ChecklistAttachmentTable>

    /**
     * Matches on checklistItemId and attachment id with no checklist condition, so the same ids under
     * another checklist for this user are updated too.
     */
    @Query("UPDATE ChecklistAttachmentTable SET attachmentSyncStatus = :syncStatus WHERE checklistItemId = :itemId AND attachmentId = :attachmentId AND userId = :userId")
    suspend fun updateAttachmentSyncStatus(itemId: String, attachmentId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Removes the item's attachments for every user and checklist, whatever their sync status.
     */
    @Query("DELETE FROM ChecklistAttachmentTable WHERE checklistItemId = :itemId")
    suspend fun deleteItemAttachments(itemId: String): Int

    /**
     * Deletes every attachment row, pending or not, for all users.
     */
    @Query("DELETE FROM ChecklistAttachmentTable")
    suspend fun deleteAllAttachments()

    // ==================== OFFLINE SUBMIT ====================

    @Query("UPDATE ChecklistDetailDBTable SET submitActionStatus = :status, submitSyncStatus = 0 WHERE heldChecklistId = :heldChecklistId AND userId = :userId")
    suspend fun updateOfflineSubmitStatus(heldChecklistId: String, userId: String, status: OfflineSubmitActionStatus): Int

    /**
     * Null when no hub row matches or no submit is held for sync.
     */
    @Query("SELECT submitActionStatus FROM ChecklistDetailDBTable WHERE heldChecklistId = :checklistId AND userId = :userId AND (submitSyncStatus = 0 OR submitSyncStatus = 1) LIMIT 1")
    suspend fun getOfflineSubmitStatus(checklistId: String, userId: String): OfflineSubmitActionStatus?

    @Query("DELETE FROM ChecklistDetailDBTable WHERE submitActionStatus IN ('UNSUCCESSFUL', 'SUCCESSFUL')")
    suspend fun deleteAllHeldSubmissions()

    // ==================== LOOKUPS AND CLEANUP ====================

    @Query("SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun getItemDetails(checklistId: String, userId: String): List<ChecklistItemRecord>

    /**
     * Same SQL and result as getAttachmentsList.
     */
    @Query("SELECT * FROM ChecklistAttachmentTable WHERE heldChecklistId = :checklistId AND userId = :userId")
    suspend fun getAttachments(checklistId: String, userId: String): List<ChecklistAttachmentTable>

    /**
     * Matches by attachment id within the user only, so a matching id under any of that user's
     * checklists is deleted too.
     */
    @Query("DELETE FROM ChecklistAttachmentTable WHERE attachmentId = :attachmentId AND userId = :userId")
    suspend fun deleteAttachment(attachmentId: String, userId: String): Int

    /**
     * Null when the item is not stored for this checklist and user.
     */
    @Query("SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = :checklistId AND itemId = :itemId AND userId = :userId LIMIT 1")
    suspend fun getChecklistItem(checklistId: String, userId: String, itemId: String): ChecklistItemRecord?

    @Query("UPDATE ChecklistItemDetailTable SET ratedLevelSyncStatus = :syncStatus WHERE itemId = :itemId AND heldChecklistId = :checklistId AND userId = :userId")
    suspend fun updateItemSyncState(checklistId: String, itemId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Same query as getChecklistDetail, returning the same row or null.
     */
    @Query("SELECT * FROM ChecklistDetailDBTable WHERE heldChecklistId = :checklistId AND userId = :userId LIMIT 1")
    suspend fun getHeldChecklistDetail(checklistId: String, userId: String): ChecklistDetailRecord?

    @Query("UPDATE ChecklistAttachmentTable SET attachmentSyncStatus = :syncStatus WHERE attachmentId = :attachmentId AND heldChecklistId = :checklistId AND userId = :userId")
    suspend fun updateAttachmentSyncState(checklistId: String, attachmentId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Not suspend, so Room requires it to be called off the main thread; true as soon as a detail
     * row exists, even with no items stored.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM ChecklistDetailDBTable WHERE heldChecklistId = :checklistId AND userId = :userId)")
    fun hasChecklistData(checklistId: String, userId: String): Boolean

    /**
     * Same conditions as countPendingSync but limited to one user; blocking like hasChecklistData.
     */
    @Query("SELECT COUNT(*) FROM ChecklistItemDetailTable WHERE heldChecklistId = :checklistId AND userId = :userId AND (checkBoxSyncStatus = 0 OR ratedLevelSyncStatus = 0 OR itemCommentSyncStatus = 0)")
    fun countUnsyncedItems(checklistId: String, userId: String): Int

    /**
     * Removes item rows for every user, and their item comments with them.
     */
    @Query("DELETE FROM ChecklistItemDetailTable")
    suspend fun deleteAllItemDetails()

    /**
     * Clears the overall comments of every user's checklists (item comments go with the items).
     */
    @Query("UPDATE ChecklistDetailDBTable SET overallComments = NULL")
    suspend fun deleteAllCommentDetails()

    // Removes cached items, comments, attachments and held submissions.
    suspend fun clearAllChecklistOfflineData() {
        // Each delete runs as its own statement with no shared transaction, so if a later one
        // throws, the earlier ones stay applied.
        deleteAllItemDetails()
        // Runs before deleteAllHeldSubmissions, so detail rows that survive that delete still lose
        // their overall comments.
        deleteAllCommentDetails()
        deleteAllAttachments()
        // Detail rows whose submit action is still neither SUCCESSFUL nor UNSUCCESSFUL are kept,
        // along with their section rows.
        deleteAllHeldSubmissions()
    }
}
