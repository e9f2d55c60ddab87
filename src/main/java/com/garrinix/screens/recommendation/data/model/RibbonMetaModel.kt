package com.garrinix.screens.recommendation.data.model

import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import reflect.b_2

/**
 * cellType and lxpItems are var, so a parsed RibbonMeta can have them replaced later.
 */
@b_2(generateAdapter = true)
data class RibbonMetaModel(
    val ribbonMeta: List<RibbonMeta>?,
    val userProgressInfo: UserProgressInfo?,
) {
    /**
     * When the keys are absent, cellType starts as SHIMMER, lxpItems as null and endpointPaginated
     * as empty.
     */
    @b_2(generateAdapter = true)
    data class RibbonMeta(
        val endpoint: String,
        val ribbonID: String,
        val interestName: String?,
        val ribbonType: String,
        var cellType: LxpRibbonParentAdapter.CellType? = LxpRibbonParentAdapter.CellType.SHIMMER,
        var lxpItems: MutableList<LxpContentModel>? = null,
        val endpointPaginated : String = ""
    )


    /**
     * totalCompleted is non-nullable, so a payload without it fails to parse.
     */
    @b_2(generateAdapter = true)
    data class UserProgressInfo(
        val latestInProgressContent: String?,
        val totalCompleted: Int
    )
}
