package app.core

/**
 * One page of a paged list: its items, whether the server holds more pages after it, its page
 * number and the total count of items.
 */
data class PageResult<T>(
    val items: List<T>,
    val hasMoreData: Boolean,
    val pageNo: Int,
    val totalCount: Int
)
