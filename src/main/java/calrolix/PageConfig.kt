/*
 * Holds paging settings, with a page size defaulting to 10 and a maximum limit defaulting to zero.
 */
package calrolix

data class PageConfig(
    val pageSize: Int = 10,
    val maxLimit: Int = 0
 )
