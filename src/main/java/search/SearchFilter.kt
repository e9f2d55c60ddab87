/*
 * Holds the display and paging state of a single search filter entry.
 */
package search

class SearchFilter {
    /**
     * Has no default, so it must be assigned before being read or Kotlin throws
     * UninitializedPropertyAccessException; filterValue below follows the same rule.
     */
    lateinit var filterName: String
    var isExpanded: Boolean = false
    var isEnabled: Boolean = false
    var isRadioButton: Boolean = false
    var sortOrder: Int = 0
    lateinit var filterValue: String
    var label: String? = null
    /**
     * Starts at -1, outside any valid index, until a choice is stored.
     */
    var selectedIndex: Int = -1
    /**
     * New filters page eight items at a time unless a caller changes it.
     */
    var pageSize: Int = DEFAULT_PAGE_SIZE
    var query: String = ""

    companion object {
        private const val DEFAULT_PAGE_SIZE = 8
    }
}
