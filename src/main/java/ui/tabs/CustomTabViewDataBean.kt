package ui.tabs

/**
 * Only isCurrentlySelected can change; the other fields are fixed once the tab is built.
 */
data class CustomTabViewDataBean(
    var isCurrentlySelected: Boolean,
    val selectedColor: Int,
    val title: String,
    val unSelectedColor: Int,
    val tabID: Int
)
