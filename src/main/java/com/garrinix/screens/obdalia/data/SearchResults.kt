/*
 * Models one search hit: a required itemId plus an optional name, type, status and due date, and
 * an AdditionalInfo block that names a reviewee and a reviewer by id.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResults(
    @Json(name = "itemId") val itemId: String,
    @Json(name = "itemName") val itemName: String?,
    @Json(name = "itemType") val itemType: String?,
    @Json(name = "itemStatus") val itemStatus: String?,
    @Json(name = "dueDate") val dueDate: SabaDateMoshi?,
    @Json(name = "additionalInfo") val additionalInfo: AdditionalInfo?
) {
    /**
     * The JSON keys here are snake_case while the properties are camelCase. The adapter matches on
     * these literal key strings, not on the property names.
     */
    @JsonClass(generateAdapter = true)
    data class AdditionalInfo(
        @Json(name = "revieweeName") val revieweeName: String?,
        @Json(name = "reviewee_id") val revieweeId: String?,
        @Json(name = "reviewer_id") val reviewerId: String?
    )
}
