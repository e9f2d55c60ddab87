/*
 * Holds a required list of learning models and an optional integer after.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ListingData(
    val children: List<CatalogLearningModel.LearningModel>,
    val after: Int?
)
