/*
 * Holds a profile with a single nullable person whose id, contact, title and picture fields are
 * all nullable strings, so any key may be absent from the JSON.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BizProfileModel(
        val person: Person?
){
    @JsonClass(generateAdapter = true)
    data class Person(
        val id: String?,
        val fullName: String?,
        val businessCardTitle: String?,
        val managerName: String?,
        val email: String?,
        val workPhone: String?,
        val pictureUrl:String?,
        val organization: String?
    )
}
