/*
 * Moshi models for recommendation ribbon metadata and the user's progress summary. Each RibbonMeta
 * starts with the SHIMMER cell type and no items. cellType and lxpItems are var, so they can be
 * replaced after parsing.
 */
package com.garrinix.screens.recommendation.data.model

import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RibbonMetaModel(
    val ribbonMeta: List<RibbonMeta>?,
    val userProgressInfo: UserProgressInfo?,
) {
    @JsonClass(generateAdapter = true)
    data class RibbonMeta(
        val endpoint: String,
        val ribbonID: String,
        val interestName: String?,
        val ribbonType: String,
        var cellType: LxpRibbonParentAdapter.CellType? = LxpRibbonParentAdapter.CellType.SHIMMER,
        var lxpItems: MutableList<LxpContentModel>? = null,
        val endpointPaginated : String = ""
    )


    @JsonClass(generateAdapter = true)
    data class UserProgressInfo(
        val latestInProgressContent: String?,
        val totalCompleted: Int
    )
}
