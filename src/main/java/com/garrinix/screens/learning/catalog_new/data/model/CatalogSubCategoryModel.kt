package com.garrinix.screens.learning.catalog_new.data.model

import reflect.a_2
import reflect.b_2

/**
 * A JSON object without "subCategories" gets an empty list; the other three keys are required.
 */
@b_2(generateAdapter = true)
data class CatalogSubCategoryModel(
    @a_2(name = "subCategories")
    val categories: List<CatalogCategoryModel.CategoryModel> = ArrayList(),

    @a_2(name = "categoryName")
    val categoryName: String,

    @a_2(name = "hasMoreSubCategory")
    val hasMoreSubCategory: Boolean,

    @a_2(name = "totalSubCategory")
    val totalSubCategory: Int
)
