/*
 * Models one playlist section read from JSON: text fields, a playlist flag, lists of requirement
 * details, paths and actions, and a socialProfile object. Every property is nullable, so an absent
 * key becomes null and construction does not fail.
 */
package com.garrinix.screens.playlist.data.model.section

import com.garrinix.screens.playlist.data.model.common.Action
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistSectionResponse(
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "imageURL") val imageURL: String?,
    @Json(name = "learningEventId") val learningEventId: String?,
    @Json(name = "learningRequirementDetail") val learningRequirementDetail: List<LearningRequirementDetail>?,
    @Json(name = "paths") val paths: List<Path>?,
    @Json(name = "playlist") val playlist: Boolean?,
    @Json(name = "title") val title: String?,
    @Json(name = "actions") val actions: List<Action>?,
    @Json(name = "socialProfile") val socialProfile: SocialProfile?,
) {
    /**
     * Each requirement detail pairs an optional id with an optional Assignment, which carries only
     * its own id.
     */
    @JsonClass(generateAdapter = true)
    data class LearningRequirementDetail(
        @Json(name = "assignment") val assignment: Assignment?,
        @Json(name = "id") val id: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class Assignment(
            @Json(name = "id") val id: String?
        )
    }

    /**
     * Each path has an id and a nullable defaultPath flag.
     */
    @JsonClass(generateAdapter = true)
    data class Path(
        @Json(name = "defaultPath") val defaultPath: Boolean?,
        @Json(name = "id") val id: String?
    )
}
