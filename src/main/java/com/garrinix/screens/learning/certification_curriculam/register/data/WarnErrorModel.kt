/*
 * Describes one warning or error record with every field nullable. @JsonClass pairs each class
 * with a Moshi adapter that handles its JSON.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarnErrorModel(
    val errType: Int?,
    val errWarnObj: ErrWarnObj?,
    val groupId: String?,
    val groupOwnerId: String?,
    val learnerId: String?,
    val offeringId: String?,
    val offeringName: String?
){
    @JsonClass(generateAdapter = true)
    data class ErrWarnObj(
        val displayName: String?,
        val id: String?
    )
}
