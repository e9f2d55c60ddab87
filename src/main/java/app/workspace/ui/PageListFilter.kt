/*
 * Pairs a page id with a selection string as one immutable value.
 */
package app.workspace.ui

data class PageListFilter(val pageId: String, val selection: String)
