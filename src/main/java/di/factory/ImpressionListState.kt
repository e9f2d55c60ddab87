/*
 * Holds the impressions gathered so far for one list, plus whether the server reported more pages.
 */
package di.factory

import com.garrinix.screens.impression.data.ImpressionBean

class ImpressionListState {
    val impressions = ArrayList<ImpressionBean>()
    var hasMore: Boolean = false
}
