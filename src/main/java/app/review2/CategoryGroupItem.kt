/*
 * Holds one category row of the goals list: its counts, whether it is expanded, and its nested
 * goals. categoryId is its diff key.
 */
package app.review2

import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail

data class CategoryGroupItem(
    val categoryId: String,
    val categoryName: String,
    val goalCount: Int,
    val maxCount: Int,
    val isExpanded: Boolean, // UI STATE
    val goals: List<FutureGoalBasicDetail>
) : ReviewGroupItem() {

    override fun getItemKey(): String = categoryId
}
