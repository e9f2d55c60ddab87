/*
 * Lets Room store ChecklistSyncStatus as its integer id and read it back; an unknown stored id
 * reads back as NONE instead of failing, so the column never yields null.
 */
package app.checklist.mapping

import androidx.room.TypeConverter
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus

/**
 * Enum converter for ChecklistSyncStatus
 * Stores as Integer in database
 */
class ChecklistSyncStatusConverter {
    @TypeConverter
    fun toDatabaseValue(entityProperty: ChecklistSyncStatus): Int {
        return entityProperty.id
    }

    @TypeConverter
    fun fromDatabaseValue(databaseValue: Int): ChecklistSyncStatus {
        return ChecklistSyncStatus.entries.find { it.id == databaseValue }
            ?: ChecklistSyncStatus.NONE
    }
}
