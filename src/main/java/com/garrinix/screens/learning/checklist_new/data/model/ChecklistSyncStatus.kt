/*
 * Sync states for a checklist, each paired with an integer code.
 */
package com.garrinix.screens.learning.checklist_new.data.model

enum class ChecklistSyncStatus(val id: Int) {
  NONE(-1),
  SYNC_PENDING(0),
  SYNC_IN_PROGRESS(1),
  SYNC_FAILED(2),
  SYNC_COMPLETED(3)
}
