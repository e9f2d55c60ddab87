/*
 * Immutable list row data; isAction and isLink both default to false.
 */
package app.lxp.list

data class DetailListItem(val label: String, val desc: String, val isAction: Boolean = false, val isLink: Boolean = false)
