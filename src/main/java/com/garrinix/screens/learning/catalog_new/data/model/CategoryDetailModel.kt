/*
 * Describes one page of category content read from JSON: whether more records exist, the resource
 * items and a total count. The raw fields are nullable, and getters supply fallbacks for them.
 * Each ResourceItem must carry id, title and type, and takes true for showWeb2Actions when that
 * key is absent.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDetailModel(
    @Json(name = "hasMoreRecords") val _hasMoreRecords: Boolean?,
    @Json(name = "resourceList") val _resourceList: List<ResourceItem>?,
    @Json(name = "totalRecords") val _totalRecords: Int?,
) {
    val isHasMoreRecords: Boolean get() = _hasMoreRecords ?: false
    /**
     * Returns a new empty list on each call when the list is null, so callers of this getter never
     * see null.
     */
    val resourceListOrEmpty: List<ResourceItem> get() = _resourceList ?: ArrayList()

    @JsonClass(generateAdapter = true)
    data class ResourceItem(
        @Json(name = "description") val description: String?,
        @Json(name = "id") val id: String,
        @Json(name = "rating") val rating: String?,
        @Json(name = "title") val title: String,
        @Json(name = "type") val type: String,
        @Json(name = "imageURL") val imageUrl: String?,
        @Json(name = "price") val price: String?,
        @Json(name = "numberOfClasses") val numberOfClasses: Int?,
        @Json(name = "showweb2_0_actions") val showWeb2Actions: Boolean = true,
        @Json(name = "status") val status: String?,
        @Json(name = "likes") val likes: String?,
    ) {
        // Rating with one decimal place; "0.0" when missing, blank or not a number
        val formattedRating: String get() = rating?.takeIf { it.isNotBlank() }?.let {
            try { String.format("%.1f", it.toDouble()) } catch (e: NumberFormatException) { "0.0" }
        } ?: "0.0"

        val numberOfClassesOrZero: Int get() = numberOfClasses ?: 0
    }
}
