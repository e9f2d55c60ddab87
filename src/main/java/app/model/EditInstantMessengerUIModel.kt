/*
 * A plain data holder for one instant messenger entry; every field is mutable and nullable.
 */
package app.model

import com.garrinix.screens.profile.data.ProfileUpdateRequestModel

data class EditInstantMessengerUIModel(
    var imTypeName: String? = null,
    var imTypeID: String? = null,
    var imAlias: String? = null,
    var isPreferred: Boolean? = null,
    var flags: ProfileUpdateRequestModel.Flags? = null,
    var id: String? = null
)
