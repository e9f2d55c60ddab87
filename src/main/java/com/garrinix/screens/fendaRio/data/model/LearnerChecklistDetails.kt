/*
 * Holds one learner's checklist record as Moshi reads it from JSON. Every property is nullable, so
 * an absent or null key leaves that field null instead of failing the parse.
 */
package com.garrinix.screens.fendaRio.data.model

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearnerChecklistDetails(
    @Json(name = "dueDate")
    val dueDate: SabaDateMoshi?,
    @Json(name = "completedOn")
    val completedOn: SabaDateMoshi?,
    @Json(name = "heldChecklistId")
    val heldChecklistId: String?,
    @Json(name = "isLocked")
    val isLocked: Boolean?,
    @Json(name = "learnerId")
    val learnerId: String?,
    @Json(name = "learnerName")
    val learnerName: String?,
    @Json(name = "location")
    val location: SuggestedOfferingModel.Location?,
    @Json(name = "organization")
    val organization: String?,
    @Json(name = "pictureURL")
    val pictureURL: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "canEvaluate")
    val canEvaluate: Boolean?,
)
