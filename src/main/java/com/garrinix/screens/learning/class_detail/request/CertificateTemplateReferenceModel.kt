/*
 * Holds a certificate template reference read from JSON: a required integer no, an optional
 * template id and url, and an optional list of items that each carry a required name and id.
 */
package com.garrinix.screens.learning.class_detail.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateTemplateReferenceModel(
    @Json(name = "itemList") val itemList: List<Item>?,
    @Json(name = "no") val no: Int,
    @Json(name = "certTempId") val certTempId: String?,
    @Json(name = "url") val url: String?,
)
{
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "displayName") val displayName: String,
        @Json(name = "id") val id: String
    )
}
