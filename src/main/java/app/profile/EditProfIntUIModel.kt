/*
 * Mutable UI state holding two nullable groups: text, display-date string and Long date.
 */
package app.profile

data class EditProfIntUIModel (
    var shortAsp: String? = null,
    var shortAspDisplayDate: String? = null,
    var shortAspDate: Long? = null,
    var longAsp: String? = null,
    var longAspDisplayDate: String? = null,
    var longAspDate: Long? = null
)
