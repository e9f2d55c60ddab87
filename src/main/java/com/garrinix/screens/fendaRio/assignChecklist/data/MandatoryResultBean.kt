package com.garrinix.screens.fendaRio.assignChecklist.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class holds no state and only scopes the nested PlanReference type.
 */
class MandatoryResultBean {
    /**
     * Holds plan reference data
     * @property planId Unique identifier of the plan
     */
    @JsonClass(generateAdapter = true)
    data class PlanReference(
        @Json(name = "id") val planId: String?,
    )
}
