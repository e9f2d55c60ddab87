/*
 * Describes the JSON shape of a playlist comment reply as nested data classes. A wrapper under
 * "RateDetailWrapper" holds a more-data flag and a list of comments. Each comment carries text, a
 * creation date, an id, an author name, an image and a rating. Every property is nullable, so a
 * missing key yields null instead of failing.
 */
package com.garrinix.screens.playlist.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistCommentResponse(
  @Json(name = "RateDetailWrapper")
  val commentDetailResponse: CommentDetailResponse?
) {
  @JsonClass(generateAdapter = true)
  data class CommentDetailResponse(
    @Json(name = "hasMoreData")
    val hasMoreData: Boolean?,
    @Json(name = "ratingCommentsDetailsList")
    val ratingCommentsDetailsList: List<RatingCommentsDetails>?
  ) {
    @JsonClass(generateAdapter = true)
    data class RatingCommentsDetails(
      @Json(name = "comment")
      val comment: String?,
      @Json(name = "createdOn")
      val createdOn: CreatedOn?,
      @Json(name = "id")
      val id: String?,
      @Json(name = "person")
      val person: Person?,
      @Json(name = "profileImage")
      val profileImage: String?,
      @Json(name = "rating")
      val rating: String?
    ) {
      /**
       * createdOn adds one more object level, and the date itself sits under its "DateWithLocale"
       * key.
       */
      @JsonClass(generateAdapter = true)
      data class CreatedOn(
        @Json(name = "DateWithLocale")
        val dateWithLocale: SabaDateMoshi?
      )

      /**
       * The author is an object with a single "name" key, not a plain string.
       */
      @JsonClass(generateAdapter = true)
      data class Person(
        @Json(name = "name")
        val name: String?
      )
    }
  }
}
