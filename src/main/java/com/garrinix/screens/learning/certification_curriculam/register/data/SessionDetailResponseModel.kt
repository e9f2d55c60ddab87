/*
 * Describes the JSON body of a session detail response in a shape Moshi can build: a user timezone
 * and a location timezone, each with a display name and id, plus two session lists, one per
 * timezone. Each session keeps its start and end times as plain strings, has start and end dates
 * as SabaDateMoshi values, and holds a list of resources, each wrapping one resource with guid,
 * display name and id. Adapters are generated at compile time, and most fields are nullable, so
 * absent keys become null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any of the four top-level values may be absent, so callers must null-check both timezones and
 * both session lists before use.
 */
@JsonClass(generateAdapter = true)
data class SessionDetailResponseModel(
    @Json(name = "userTimezone")
    val userTimezone: UserTimezone?,
    @Json(name = "locationTimezone")
    val locationTimezone: LocationTimezone?,
    @Json(name = "sessionsInLocationTimezone")
    val sessionsInLocationTimezone: List<SessionsInLocationTimezone>?,
    @Json(name = "sessionsInUserTimezone")
    val sessionsInUserTimezone: List<SessionsInUserTimezone>?
) {
    @JsonClass(generateAdapter = true)
    data class UserTimezone(
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?
    )

    /**
     * Same shape as UserTimezone but a distinct type, so one cannot be passed where the other is
     * expected without copying fields.
     */
    @JsonClass(generateAdapter = true)
    data class LocationTimezone(
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?
    )

    /**
     * The resources list may itself be null and may also contain null entries, so iterating it
     * needs a null check per item or filterNotNull.
     */
    @JsonClass(generateAdapter = true)
    data class SessionsInLocationTimezone(
        @Json(name = "startTime")
        val startTime: String?,
        @Json(name = "endTime")
        val endTime: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "resources")
        val resources: List<Resources?>?,
        @Json(name = "startDate")
        val startDate: SabaDateMoshi?,
        @Json(name = "endDate")
        val endDate: SabaDateMoshi?,
        @Json(name = "sessionName")
        val sessionName: String?
    ) {
        /**
         * disabled and resourceType are the only non-nullable fields in the model, so if either
         * key is missing or null in any resource, the generated adapter throws JsonDataException
         * and the whole response fails to parse.
         */
        @JsonClass(generateAdapter = true)
        data class Resources(
            @Json(name = "type")
            val type: String?,
            @Json(name = "resourceStartDate")
            val resourceStartDate: String?,
            @Json(name = "resourceEndDate")
            val resourceEndDate: String?,
            @Json(name = "disabled")
            val disabled: Boolean,
            @Json(name = "resourceType")
            val resourceType: Int,
            @Json(name = "resource")
            val resource: Resource?
        ) {
            @JsonClass(generateAdapter = true)
            data class Resource(
                @Json(name = "guid")
                val guid: String?,
                @Json(name = "displayName")
                val displayName: String?,
                @Json(name = "id")
                val id: String?
            )
        }
    }

    /**
     * Mirrors SessionsInLocationTimezone field for field but has its own nested types, so code
     * handling both lists must map each one separately.
     */
    @JsonClass(generateAdapter = true)
    data class SessionsInUserTimezone(
        @Json(name = "startTime")
        val startTime: String?,
        @Json(name = "endTime")
        val endTime: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "resources")
        val resources: List<Resources?>?,
        @Json(name = "startDate")
        val startDate: SabaDateMoshi?,
        @Json(name = "endDate")
        val endDate: SabaDateMoshi?,
        @Json(name = "sessionName")
        val sessionName: String?
    ) {
        /**
         * Same required disabled and resourceType rule as the location-timezone Resources.
         */
        @JsonClass(generateAdapter = true)
        data class Resources(
            @Json(name = "type")
            val type: String?,
            @Json(name = "resourceStartDate")
            val resourceStartDate: String?,
            @Json(name = "resourceEndDate")
            val resourceEndDate: String?,
            @Json(name = "disabled")
            val disabled: Boolean,
            @Json(name = "resourceType")
            val resourceType: Int,
            @Json(name = "resource")
            val resource: Resource?
        ) {
            @JsonClass(generateAdapter = true)
            data class Resource(
                @Json(name = "guid")
                val guid: String?,
                @Json(name = "displayName")
                val displayName: String?,
                @Json(name = "id")
                val id: String?
            )
        }
    }
}
