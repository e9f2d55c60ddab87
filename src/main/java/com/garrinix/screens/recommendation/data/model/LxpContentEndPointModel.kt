/*
 * Holds one ribbon's content payload as read from JSON, with the cell type defaulting to SHIMMER
 * when not given and the ribbon id available through a non-null accessor.
 */
package com.garrinix.screens.recommendation.data.model

import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LxpContentEndPointModel(
    val contentCount: Int? = null,
    val hasMoreContent: Boolean?,
    val lxpContents: List<LxpContentModel>?,
    val tagNameList: List<String>?,
    @Json(name = "ribbonId") val _ribbonId: String?,
    @Json(name = "cellType") val _cellType: LxpRibbonParentAdapter.CellType? = LxpRibbonParentAdapter.CellType.SHIMMER
)
{
   /**
    * A null ribbon id becomes an empty string here.
    */
   fun getRibbonIdOrEmpty() = _ribbonId ?: ""
}
