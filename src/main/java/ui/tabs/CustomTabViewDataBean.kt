package ui.tabs

/**
 * Only selected can change; the other fields are fixed once the tab is built.
 */
data class CustomTabViewDataBean(
    var selected: Boolean,
    val selectedColor: Int,
    val title: String,
    val unSelectedColor: Int,
    val tabId: Int
)
