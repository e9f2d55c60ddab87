/*
 * Holds the catalog's ribbons as a plain list of CatalogRibbon entries. Each ribbon maps four JSON
 * keys to fields, and the other three fields have defaults.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class CatalogMetaModel : ArrayList<CatalogMetaModel.CatalogRibbon>() {

    @JsonClass(generateAdapter = true)
   data class CatalogRibbon(
            @Json(name = "endPointUrl") var endPointUrl: String,
            @Json(name = "sequenceNumber") val sequenceNumber: Int,
            @Json(name = "title") val title: String,
            @Json(name = "type") val type: String,

            var updatedEndPointUrl : String = "",
            var viewType: CatalogRibbonAdapter.CellType = CatalogRibbonAdapter.CellType.EMPTY,
            var data: List<Any> = mutableListOf()

    )

}
