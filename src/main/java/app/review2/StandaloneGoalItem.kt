package app.review2

import com.garrinix.screens.obdalia.data.ReviewBookBean

/**
 * A standalone goal in the review page, keyed by the goal's id.
 */
data class StandaloneGoalItem(
    val goalDetail: ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail
) : ReviewGroupItem() {
    /**
     * Throws NullPointerException when the goal has no id. The key must never be null.
     */
    override fun getItemKey(): String = goalDetail.id!!
}
