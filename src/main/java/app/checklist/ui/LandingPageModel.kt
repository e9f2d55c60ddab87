/*
 * Holds one landing page row; isSelected is mutable so the fragment can move the check mark in
 * place.
 */
package app.checklist.ui

data class LandingPageModel (
        val name: String?,
        var id: String? = null,
        var isSelected: Boolean


)
