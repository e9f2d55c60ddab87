/*
 * Room entity holding the previous and next page keys for a checklist. It is keyed by checklistId
 * alone, so a REPLACE insert for another user or flag overwrites the row.
 */
package app.learning.remotekeys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "checklist_remote_keys_table")
data class RemoteKeys(
    @ColumnInfo(name = "id") val id: String,
    @PrimaryKey @ColumnInfo(name = "checklistId") val checklistId: String,
    @ColumnInfo(name = "userId") val userId: String,
    @ColumnInfo(name = "prevKey") val prevKey: Int?,
    @ColumnInfo(name = "nextKey") val nextKey: Int?,
    @ColumnInfo(name = "isObservational") val isObservational: Boolean
)
