/*
 * Defines the recommendation item that Moshi maps from JSON, with nested actions and extended data
 * holding a profile card and an owner picture. imageUrlErrorDrawable is the only property with a
 * default, 0, which applies when the JSON omits it.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimRecommendationItem(
    val actions: List<Action>?,
    val itemId: String,
    val itemType: String,
    val name: String,
    val recommendationId: String,
    val description: String?,
    val extendedData: ExtendedData?,
    var imageUrlErrorDrawable: Int = 0
) {
    @JsonClass(generateAdapter = true)
    data class Action(
        val actionKey: String,
        val enabled: Boolean? = false,
        val primaryAction: Boolean? = false
    )

    @JsonClass(generateAdapter = true)
    data class ExtendedData(
        val profileCard: ProfileCard?,
        val ownerPicture: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class ProfileCard(
            val pictureURL: String?
        )
    }
}
