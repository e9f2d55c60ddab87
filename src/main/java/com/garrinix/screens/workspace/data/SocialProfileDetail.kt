/*
 * Rating and engagement counts: averageRating may be null, while the three counts are required
 * integers.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialProfileDetail(
    @Json(name = "averageRating")
    val averageRating: Float?,

    @Json(name = "totalPeopleRated")
    val totalPeopleRated: Int,

    @Json(name = "totalComments")
    val totalComments: Int,

    @Json(name = "totalViewCount")
    val totalViewCount: Int
)
