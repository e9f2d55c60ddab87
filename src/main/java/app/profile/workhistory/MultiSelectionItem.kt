/*
 * Id and display name of one option chosen in a multi-select list.
 */
package app.profile.workhistory

data class MultiSelectionItem(
    val id: String? = null,
    val name: String? = null,
)
