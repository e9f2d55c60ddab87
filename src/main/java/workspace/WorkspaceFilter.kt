/*
 * Bundles a sort, a selection and a query string as one value.
 */
package workspace

data class WorkspaceFilter(val sort: String, val selection: String, val query: String)
