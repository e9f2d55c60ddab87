/*
 * Holds one dashboard count card: a header with its total, an icon, and per-status items whose
 * counts arrive as display strings such as "07".
 */
package dashboard.counts

import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType

data class CommonCountModel(
    val headerName: String,
    val countType: CountType,
    val totalCount: Int,
    val headerImgRes: Int,
    val countItemList: List<CountItem>,
    var hideViewAllStrip: Boolean = false
) {
    data class CountItem(
        val id: String,
        val itemName: String,
        val itemCount: String,
        val imageRes: Int
    )
}
