/*
 * Holds the sub-categories of one named category along with a flag saying more exist and a total
 * count, mapped to JSON by the names in the @Json annotations.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogSubCategoryModel(
    @Json(name = "subCategories")
    val categories: List<CatalogCategoryModel.CategoryModel> = ArrayList(),

    @Json(name = "categoryName")
    val categoryName: String,

    @Json(name = "hasMoreSubCategory")
    val hasMoreSubCategory: Boolean,

    @Json(name = "totalSubCategory")
    val totalSubCategory: Int
)
