/*
 * Mutable personal-info form state: display names paired with their IDs, a birth timestamp with
 * display text, and a legal ID.
 */
package profile3

data class EditPersonalInfoUIModel(
    var genderName: String? = null,
    var genderID: String? = null,
    var birthDate: Long? = null,
    var disPlayDate: String? = null,
    var ethnicity: String? = null,
    var ethnicityID: String? = null,
    var personLegalID: String? = null,
    var religion: String? = null,
    var religionID: String? = null
)
