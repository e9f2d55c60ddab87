/*
 * A JSON model for one dashboard search result, which maps to a FendaRioDBTable row. id is
 * non-null here, unlike the other fields. The mapping copies every JSON field and adds two flags
 * that come from the caller, not from the response.
 */
package com.garrinix.screens.fendaRio.data.model

import app.learning.remotekeys.FendaRioDBTable
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FendaRioSearchResultBean(

    @Json(name = "checklistName")
    val checklistName: String?,

    @Json(name = "dueDate")
    val dueDate: SabaDateMoshi?,

    @Json(name = "id")
    val id: String,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "learnerCount")
    val learnerCount: Int?,

    @Json(name = "locationCount")
    val locationCount: Int?,

    @Json(name = "canAssignChecklist")
    val canAssignChecklist: Boolean?,
) {
    /**
     * isObservationalForm and showOnlyCompleted are stored on the row as given, so one search
     * result can produce rows that differ only in these flags.
     */
    fun toDashboardItem(isObservationalForm: Boolean,showOnlyCompleted :Boolean) = run {
        FendaRioDBTable(
            checklistName = checklistName,
            dueDate = dueDate,
            id = id,
            imageUrl = imageUrl,
            learnerCount = learnerCount,
            locationCount = locationCount,
            canAssignChecklist = canAssignChecklist,
            isObservational = isObservationalForm,
            showOnlyCompleted =showOnlyCompleted
        )
    }

}
