/*
 * Room entity for one learner row under a checklist, keyed by heldChecklistId rather than id.
 * toLearnerSearchBean copies the five display fields into a ChecklistLearnerSearchResultBean.
 */
package app.learning.remotekeys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean
import com.garrinix.screens.fendaRio.data.model.LearnerChecklistDetails
import com.garrinix.spc.bean.SabaDateMoshi

@Entity(tableName = "checklist_learner_table")
data class ChecklistLearnerDBTable(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "checklistName") val checklistName: String?,
    @ColumnInfo(name = "dueDate") val dueDate: SabaDateMoshi?,
    @ColumnInfo(name = "imageUrl") val imageUrl: String?,
    @ColumnInfo(name = "learnerChecklistDetails") val learnerChecklistDetails: LearnerChecklistDetails?,
    // Held checklist and learner ids default to the values carried by the details, or empty.
    @PrimaryKey @ColumnInfo(name = "heldChecklistId") val heldChecklistId: String = learnerChecklistDetails?.heldChecklistId ?: "",
    @ColumnInfo(name = "learnerId") val learnerId: String = learnerChecklistDetails?.learnerId ?: ""
) {

    /**
     * heldChecklistId and learnerId are not copied; the bean gets only the constructor's display
     * fields.
     */
    fun toLearnerSearchBean(): ChecklistLearnerSearchResultBean {
        return ChecklistLearnerSearchResultBean(
            checklistName = checklistName,
            dueDate = dueDate,
            id = id,
            imageUrl = imageUrl,
            learnerChecklistDetails = learnerChecklistDetails
        )
    }

}
