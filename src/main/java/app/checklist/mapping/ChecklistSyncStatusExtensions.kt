/*
 * Maps each ChecklistSyncStatus to the drawable and string resources used to show it. Every when
 * here is an exhaustive expression with no else branch, so adding a status constant breaks
 * compilation until all three functions give it resources.
 */
package app.checklist.mapping

import com.garrinix.R
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus

fun ChecklistSyncStatus.getIconRes(): Int = when (this) {
    ChecklistSyncStatus.SYNC_PENDING -> R.drawable.ic_clock_sm
    ChecklistSyncStatus.SYNC_IN_PROGRESS -> R.drawable.ic_sync_grey
    ChecklistSyncStatus.SYNC_FAILED -> R.drawable.ic_sync_failed
    // NONE gets exactly the same icon as SYNC_COMPLETED.
    ChecklistSyncStatus.NONE, ChecklistSyncStatus.SYNC_COMPLETED -> R.drawable.ic_check_circle_sm
}

fun ChecklistSyncStatus.getStatusTextRes(): Int = when (this) {
    ChecklistSyncStatus.SYNC_PENDING -> R.string.checklist_sync_pending
    ChecklistSyncStatus.SYNC_IN_PROGRESS -> R.string.checklist_sync_in_progress
    ChecklistSyncStatus.SYNC_FAILED -> R.string.checklist_sync_failed
    ChecklistSyncStatus.NONE, ChecklistSyncStatus.SYNC_COMPLETED -> R.string.checklist_sync_completed
}

fun ChecklistSyncStatus.getStatusDescriptionRes(): Int = when (this) {
    ChecklistSyncStatus.SYNC_PENDING -> R.string.checklist_sync_desc_pending
    ChecklistSyncStatus.SYNC_IN_PROGRESS -> R.string.checklist_sync_desc_in_progress
    ChecklistSyncStatus.SYNC_FAILED -> R.string.checklist_sync_desc_failed
    // Unlike the other states, these two reuse the short status string checklist_sync_completed as
    // their description.
    ChecklistSyncStatus.NONE, ChecklistSyncStatus.SYNC_COMPLETED -> R.string.checklist_sync_completed
}
