/*
 * A mutable holder for one education entry, pairing each displayed value with its ID, plus a
 * completion date as both text and Long, and the entry id.
 */
package app.di.injectors

import com.garrinix.screens.profile.data.ProfileUpdateRequestModel

data class EditEducationInfoUIModel(
    var institutionType: String? = null,
    var institutionTypeID: String? = null,
    var institute: String? = null,
    var instituteID: String? = null,
    var degree: String? = null,
    var degreeID: String? = null,
    var major: String? = null,
    var majorID: String? = null,
    var completionDate: String? = null,
    var completionDateLong: Long? = null,
    var completionPercent: ProfileUpdateRequestModel.CompletionPercent? = null,
    var educationId: String? = null
)
