/*
 * Holds one page of the checklist's people list: a flag telling whether another page exists and
 * the person entries, which may be null.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistPersonBean(
    @Json(name = "hasMoreResults") val hasMoreResults: Boolean,
    @Json(name = "results") val results: List<Results>?,
) {

    /**
     * One person row; isMandatory is transient and not a JSON property, so each parsed row starts
     * with it false and the caller may change it later.
     */
    @JsonClass(generateAdapter = true)
    data class Results(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "organization") val organization: String?,
        @Json(name = "location") val location: String?,
        @Json(name = "job") val job: String?,
        @Json(name = "hasAlreadyAssignedChecklist") val hasAlreadyAssignedChecklist: Boolean,
        @Json(name = "pictureURL") val pictureURL: String?,
        @Transient
        var isMandatory :Boolean=false
    )
}
