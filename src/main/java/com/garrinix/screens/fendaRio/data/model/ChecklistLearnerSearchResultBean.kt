/*
 * A JSON model for one checklist learner search result, with a mapping to a
 * ChecklistLearnerDBTable row.
 */
package com.garrinix.screens.fendaRio.data.model

import app.learning.remotekeys.ChecklistLearnerDBTable
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistLearnerSearchResultBean  (

    @Json(name = "checklistName")
    val checklistName: String?,

    @Json(name = "dueDate")
    val dueDate: SabaDateMoshi?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "learnerChecklistDetails")
    val learnerChecklistDetails: LearnerChecklistDetails?,

    ) {
    /**
     * Copies the fields across unchanged. The !! throws a NullPointerException when id is null, so
     * a result without an id cannot be turned into a row.
     */
    fun toLearnerItem() =
        ChecklistLearnerDBTable(
            id = id!!,
            checklistName = checklistName,
            dueDate = dueDate,
            imageUrl = imageUrl,
            learnerChecklistDetails = learnerChecklistDetails,
        )

}
