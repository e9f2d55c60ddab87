/*
 * Maps one recommended content item from JSON through Moshi-generated adapters, with nested types
 * for the author, the user's own rating and its picture. Fields after learnerStatus have defaults
 * and are mutable, so they can be filled in after parsing; lxpContentTOCBean is transient and
 * never read from or written to JSON.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lxp.LXPContentTOCBean
import app.model2.LocalizedDate

/**
 * contentInvId is the only non-null field without a default, so a payload lacking it fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
data class LxpContentModel(
    val actions: List<String>?,
    val categoryDetail: Map<String, String>?,
    val contentAuthorDetail: ContentAuthorDetail?,
    val contentFormat: String?,
    val contentInvId: String,
    val contentStatus: String?,
    val contentType: String?,
    val description: String?,
    val duration: String?,
    val fileType: String?,
    val imageURL: String?,
    val isSabaLxp: Boolean?,
    val language: String?,
    val link: String?,
    val lxpUserContentRating: LxpUserContentRating?,
    val mobileCompatibility: String?,
    @Json(name = "rating")
    val _rating: Double? = 0.0,
    val tags: List<String>?,
    val title: String?,
    val totalCount: Int?,
    val uniqueCount: Int?,
    val vendorId: String?,
    val vendorName: String?,
    val learnerStatus: String?,
    var imageURLErrorDrawable: Int? = null,
    var contextId: String? = null,
    var subscriptionId: String? = null,
    @Transient
    var lxpContentTOCBean: LXPContentTOCBean? = null
) {
    /**
     * The default 0.0 covers only a missing "rating" key; an explicit JSON null gives null, which
     * this getter turns into 0.0.
     */
    val rating: Double
        get() = _rating ?: 0.0


    /**
     * The JSON keys are snake_case, mapped by the Json names.
     */
    @JsonClass(generateAdapter = true)
    data class ContentAuthorDetail(
        @Json(name = "author_id") val authorId: String?,
        @Json(name = "author_image") val authorImage: String?,
        @Json(name = "author_name") val authorName: String?
    )

    @JsonClass(generateAdapter = true)
    data class LxpUserContentRating(
        val createDate: LocalizedDate?,
        val errMsg: String?,
        val fullName: String?,
        val pictureUrl: PictureUrl?,
        val rating: Double?,
        val ratingComment: String?,
        val updateDate: LocalizedDate?,
        val userId: String?
    )

    /**
     * url is non-null, so a pictureUrl object without it fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class PictureUrl(
        val url: String
    )
}
