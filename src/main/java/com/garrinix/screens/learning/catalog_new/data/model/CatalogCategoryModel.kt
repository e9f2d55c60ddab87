/*
 * Describes one page of catalog categories read from JSON, with paging fields next to the list;
 * each @JsonClass class pairs with its own adapter class in this package.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * categories is the only parameter with a default, so a payload that leaves it out yields an empty
 * list.
 */
@JsonClass(generateAdapter = true)
data class CatalogCategoryModel(
    @Json(name = "categories") val categories: List<CategoryModel> = ArrayList(),
    @Json(name = "hasMoreResults") val hasMoreResults: Boolean,
    @Json(name = "itemsPerPage") val itemsPerPage: String,
    @Json(name = "startIndex") val startIndex: Int,
    @Json(name = "totalResults") val totalResults: Int
) {
    @JsonClass(generateAdapter = true)
    data class CategoryModel(
        @Json(name = "hasChildren") val hasChildren: Boolean,
        @Json(name = "id") val id: String,
        @Json(name = "imageURL") val imageURL: String?,
        @Json(name = "name") val name: String
    )
}
