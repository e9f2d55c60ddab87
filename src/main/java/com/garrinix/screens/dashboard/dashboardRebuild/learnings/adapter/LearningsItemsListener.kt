package com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean

/**
 * Interface for handling interactions with learning items and sections.
 */
interface LearningsItemsListener {
    /**
     * Called when a "View All" link is clicked for a section.
     * @param cellTypeOrdinal Ordinal of the section's cell type
     */
    fun onViewAllClick(cellTypeOrdinal: Int)

    /**
     * Called when a learning card is clicked.
     * @param cellType The type of section (Priority, In Progress, Not Started)
     * @param item The learning card that was clicked
     */
    fun onCardClick(cellType: LearningsAdapter.CellType,
                    item: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean
    )

    /**
     * A separate set of callbacks for recommendations. Implementing LearningsItemsListener does
     * not require these methods, and recommended items use their own bean type, not the ribbon
     * card type.
     */
    interface LearningsRecommendationListener {
        /**
         * Called when a recommended item is clicked.
         * @param recommendation The item that was clicked.
         */
        fun onRecommendationClick(
            recommendation: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
        )

        /**
         * Called when the recommendations are dismissed.
         */
        fun onDismiss()
    }
}
