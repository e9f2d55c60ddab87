/*
 * Room entity for one cached checklist row, keyed by id. isObservational splits the table into two
 * slices that ChecklistDao pages and deletes separately, and toChecklistSearchBean maps a row to
 * the search result model.
 */
package app.learning.remotekeys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrinix.screens.fendaRio.data.model.FendaRioSearchResultBean
import com.garrinix.spc.bean.SabaDateMoshi

@Entity(tableName = "checklist_dashboard_table")
data class FendaRioDBTable(
    @ColumnInfo(name = "checklistName") val checklistName: String?,
    @ColumnInfo(name = "dueDate") val dueDate: SabaDateMoshi?,
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "imageUrl") val imageUrl: String?,
    @ColumnInfo(name = "learnerCount") val learnerCount: Int?,
    @ColumnInfo(name = "locationCount") val locationCount: Int?,
    @ColumnInfo(name = "canAssignChecklist") val canAssignChecklist: Boolean?,
    @ColumnInfo(name = "isObservational") val isObservational: Boolean,
    @ColumnInfo(name = "showOnlyCompleted") val showOnlyCompleted: Boolean
) {

    /**
     * isObservational and showOnlyCompleted stay with the row and are not passed on to the bean.
     */
    fun toChecklistSearchBean(): FendaRioSearchResultBean {
        return FendaRioSearchResultBean(
            checklistName = checklistName,
            dueDate = dueDate,
            id = id,
            imageUrl = imageUrl,
            learnerCount = learnerCount,
            locationCount = locationCount,
            canAssignChecklist = canAssignChecklist
        )
    }

}
