/*
 * Describes one evaluator of a task as read from JSON by Moshi, with identity, contact and role
 * fields that are all nullable, plus a requestedOn date held in SabaDateMoshi.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskEvaluatorBean(
        @Json(name = "roles") val roles: List<String>?,
        @Json(name = "requestedOn") val requestedOn: SabaDateMoshi?,
        @Json(name = "id") val id: String?,
        @Json(name = "fullName") val fullName: String?,
        @Json(name = "userName") val userName: String?,
        @Json(name = "ownerId") val ownerId: String?,
        @Json(name = "contextId") val contextId: String?,
        @Json(name = "email") val email: String?,
        @Json(name = "evaluatorType") val evaluatorType: String?,
        @Json(name = "ownerVal") val ownerVal: String?,
        @Json(name = "evaluatorId") val evaluatorId: String?,
        @Json(name = "personPictureURL") val pictureUrl: String?,
        var isChecked: Boolean = false)
