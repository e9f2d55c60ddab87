/*
 * Mutable form state for one external work-history entry, filled by the view model. Dates are kept
 * both as display text and as Long values, and only the Long values go into the update request.
 */
package app.profile.workhistory

data class EditExternalHistoryUIModel(
    var id: String? = null,
    var title: String? = null,
    var employer: String? = null,
    var employerID: String? = null,
    var location: String? = null,
    var startDate: String? = null,
    var startDateLong: Long? = null,
    var endDate: String? = null,
    var endDateLong: Long? = null,
    var scope: String? = null,
    var industry: List<MultiSelectionItem>? = null,
    var geography: List<MultiSelectionItem>? = null,
)
