/*
 * Lets Room store AttachmentType as its integer id and read it back; a stored id that matches no
 * entry reads back as ITEM_LEVEL rather than failing.
 */
package app.checklist.mapping

import androidx.room.TypeConverter
import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType

/**
 * Enum converter for AttachmentType
 * Stores as Integer in the database
 */
class AttachmentTypeConverter {
    @TypeConverter
    fun toDatabaseValue(entityProperty: AttachmentType): Int {
        return entityProperty.id
    }

    @TypeConverter
    fun fromDatabaseValue(databaseValue: Int): AttachmentType {
        return AttachmentType.entries.find { it.id == databaseValue }
            ?: AttachmentType.ITEM_LEVEL
    }
}
