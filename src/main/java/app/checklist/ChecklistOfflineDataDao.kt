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
     * LIMIT 1 yields the first matching row, or null when there is none.
     */
    @Query("SELECT * FROM checklist_hub_table WHERE heldChecklistId = :checklistId AND user_id = :userId LIMIT 1")
    suspend fun getChecklistDetail(checklistId: String, userId: String): ChecklistDetailRecord?

    @Transaction
    @Query("SELECT * FROM checklist_hub_table WHERE heldChecklistId = :checklistId AND user_id = :userId LIMIT 1")
    fun observeChecklistDetail(checklistId: String, userId: String): LiveData<ChecklistDetailWithSectionAndAttachment?>

    // ==================== CHECKLIST SECTION ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSectionDetails(checklistSectionDetailDBTable: List<ChecklistSectionKey>)

    /**
     * Clears sections for every user and checklist.
     */
    @Query("DELETE FROM checklist_section_table")
    suspend fun deleteAllSectionDetails()

    /**
     * Sets section_sync_status, while updateSyncStatusForChecklist below sets sync_status on the
     * same table; they are separate columns.
     */
    @Query("UPDATE checklist_section_table SET section_sync_status = :status WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun updateSectionSyncStatus(checklistId: String, userId: String, status: ChecklistSyncStatus): Int

    // ==================== CHECKLIST ITEMS ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemDetails(checklistItemDetailTable: List<ChecklistItemRecord>)

    /**
     * Items come grouped by section, then in item order, matching the on-screen sequence.
     */
    @Query("SELECT * FROM checklist_item_table WHERE heldChecklistId = :checklistId AND user_id = :userId ORDER BY sectionOrder, itemOrder")
    suspend fun getItemsForChecklist(checklistId: String, userId: String): List<ChecklistItemRecord>

    // ==================== UPDATE OPERATIONS ====================

    @Query("UPDATE checklist_item_table SET status = :status, sync_status = :syncStatus WHERE heldChecklistId = :checklistId AND user_id = :userId AND id = :itemId")
    suspend fun updateItemStatus(checklistId: String, userId: String, itemId: String, status: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Parameter order here is checklistId, itemId, userId, unlike updateItemStatus. Room binds by
     * name, so positional callers must follow this order.
     */
    @Query("UPDATE checklist_item_table SET sync_status = :syncStatus WHERE heldChecklistId = :checklistId AND user_id = :userId AND id = :itemId")
    suspend fun updateItemSyncStatus(checklistId: String, itemId: String?, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Returns the number of rows updated, which is 0 when nothing matches.
     */
    @Query("UPDATE checklist_item_table SET comments = :comment WHERE heldChecklistId = :checklistId AND user_id = :userId AND id = :itemId")
    suspend fun updateComments(checklistId: String, userId: String, itemId: String, comment: List<ChecklistDetailBean.Comments>): Int

    @Query("UPDATE checklist_section_table SET sync_status = :syncStatus WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun updateSyncStatusForChecklist(checklistId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    // ==================== SYNC OPERATIONS ====================

    @Query("SELECT COUNT(*) FROM checklist_item_table WHERE heldChecklistId = :checklistId AND sync_status = 'NOT_SYNC'")
    suspend fun countPendingSync(checklistId: String): Int

    /**
     * Includes SYNCING, so items left mid-sync are returned again, while countUnsyncedItems counts
     * NOT_SYNC only.
     */
    @Query("SELECT * FROM checklist_item_table WHERE heldChecklistId = :checklistId AND user_id = :userId AND (sync_status = 'NOT_SYNC' OR sync_status = 'SYNCING') ORDER BY sectionOrder, itemOrder")
    suspend fun getUnsyncedItems(checklistId: String, userId: String): List<ChecklistItemRecord>

    /**
     * Only checklists still NOT_SYNC are listed; SYNCING ones are left out.
     */
    @Query("SELECT heldChecklistId FROM checklist_hub_table WHERE user_id = :userId AND checklistSyncStatus = 'NOT_SYNC'")
    suspend fun getHeldChecklistIds(userId: String): List<String>


    @Query("UPDATE checklist_hub_table SET checklistSyncStatus = :syncStatus WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun updateChecklistSyncStatus(checklistId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    @Query("UPDATE checklist_item_table SET sync_status = :syncStatus WHERE heldChecklistId = :checklistId AND user_id = :userId AND id = :itemId")
    suspend fun updateItemStatusSync(checklistId: String, itemId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    // ==================== COMMENTS ====================

    @Query("UPDATE checklist_hub_table SET comments = :comment WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun insertComments(checklistId: String, userId: String, comment: List<ChecklistDetailBean.Comments>): Int

    // ==================== RATES ====================

    @Query("INSERT OR REPLACE INTO checklist_rate_table (heldChecklistId, item_id, rate_id, name, value, user_id, sync_status) VALUES (:heldChecklistId, :itemId, :rateId, :name, :value, :userId, :syncStatus)")
    suspend fun insertItemRate(name: String?, value: Int?, rateId: String?, integerValue: Int?, itemId: String, heldChecklistId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    // ==================== ATTACHMENTS ====================

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttachments(checklistAttachmentList: List<ChecklistAttachmentTable>)

    @Query("SELECT * FROM checklist_attachment_table WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun getAttachmentsList(checklistId: String, userId: String): List<ChecklistAttachmentTable>

    /**
     * Matches on checkItemId and attachment id with no checklist condition, so the same ids under
     * another checklist for this user are updated too.
     */
    @Query("UPDATE checklist_attachment_table SET sync_status = :syncStatus WHERE checkItemId = :itemId AND attachment_id = :attachmentId AND user_id = :userId")
    suspend fun updateAttachmentSyncStatus(itemId: String, attachmentId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * No user condition: attachments for this item are removed for all users.
     */
    @Query("DELETE FROM checklist_attachment_table WHERE checkItemId = :itemId")
    suspend fun deleteItemAttachments(itemId: String): Int

    /**
     * Clears attachments for every user.
     */
    @Query("DELETE FROM checklist_attachment_table")
    suspend fun deleteAllAttachments()

    // ==================== OFFLINE SUBMIT ====================

    @Query("UPDATE checklist_hub_table SET offlineSubmitActionStatus = :status WHERE heldChecklistId = :heldChecklistId AND user_id = :userId")
    suspend fun updateOfflineSubmitStatus(heldChecklistId: String, userId: String, status: OfflineSubmitActionStatus): Int

    /**
     * Null when no hub row matches.
     */
    @Query("SELECT offlineSubmitActionStatus FROM checklist_hub_table WHERE heldChecklistId = :checklistId AND user_id = :userId LIMIT 1")
    suspend fun getOfflineSubmitStatus(checklistId: String, userId: String): OfflineSubmitActionStatus?

    @Query("DELETE FROM checklist_hub_table WHERE offlineSubmitActionStatus IN ('HELD_FAILED_RETRYING', 'HELD_SUCCESSFULLY_SUBMITTED')")
    suspend fun deleteAllHeldSubmissions()

    // ==================== LOOKUPS AND CLEANUP ====================

    @Query("SELECT * FROM checklist_item_table WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun getItemDetails(checklistId: String, userId: String): List<ChecklistItemRecord>

    @Query("SELECT * FROM checklist_attachment_table WHERE heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun getAttachments(checklistId: String, userId: String): List<ChecklistAttachmentTable>

    /**
     * No checklist condition: every row with this attachment id for the user is removed.
     */
    @Query("DELETE FROM checklist_attachment_table WHERE attachment_id = :attachmentId AND user_id = :userId")
    suspend fun deleteAttachment(attachmentId: String, userId: String): Int

    @Query("SELECT * FROM checklist_item_table WHERE heldChecklistId = :checklistId AND id = :itemId AND user_id = :userId LIMIT 1")
    suspend fun getChecklistItem(checklistId: String, userId: String, itemId: String): ChecklistItemRecord?

    @Query("UPDATE checklist_item_table SET sync_status = :syncStatus WHERE id = :itemId AND heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun updateItemSyncState(checklistId: String, itemId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    @Query("SELECT * FROM checklist_hub_table WHERE heldChecklistId = :checklistId AND user_id = :userId LIMIT 1")
    suspend fun getHeldChecklistDetail(checklistId: String, userId: String): ChecklistDetailRecord?

    @Query("UPDATE checklist_attachment_table SET sync_status = :syncStatus WHERE attachment_id = :attachmentId AND heldChecklistId = :checklistId AND user_id = :userId")
    suspend fun updateAttachmentSyncState(checklistId: String, attachmentId: String, userId: String, syncStatus: ChecklistSyncStatus): Int

    /**
     * Not suspend, so it blocks the caller, and Room rejects main-thread calls unless main-thread
     * queries are allowed.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM checklist_hub_table WHERE heldChecklistId = :checklistId AND user_id = :userId)")
    fun hasChecklistData(checklistId: String, userId: String): Boolean

    /**
     * Also blocking, so it must run off the main thread.
     */
    @Query("SELECT COUNT(*) FROM checklist_item_table WHERE heldChecklistId = :checklistId AND user_id = :userId AND sync_status = 'NOT_SYNC'")
    fun countUnsyncedItems(checklistId: String, userId: String): Int

    /**
     * Clears items for every user.
     */
    @Query("DELETE FROM checklist_item_table")
    suspend fun deleteAllItemDetails()

    /**
     * Clears comments for every user.
     */
    @Query("DELETE FROM checklist_comment_table")
    suspend fun deleteAllCommentDetails()

    // Removes cached items, comments, attachments and held submissions.
    suspend fun clearAllChecklistOfflineData() {
        // The deletes are not in one transaction, so each commits on its own and a failure partway
        // leaves the earlier ones done. Sections are not cleared here, and only held submissions
        // in the two listed statuses are removed.
        deleteAllItemDetails()
        deleteAllCommentDetails()
        deleteAllAttachments()
        deleteAllHeldSubmissions()
    }
}
