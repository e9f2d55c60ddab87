/*
 * Models one task record from JSON: completion and status fields, IDs, a list of nested Actions
 * and a nested Learner. Every property is nullable, so any key may be absent or null without
 * breaking construction.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskActionsBean(
    @Json(name = "completionStatus")
    val completionStatus: Int?,
    @Json(name = "regId")
    val regId: String?,
    @Json(name = "regModId")
    val regModId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "compStatusDesc")
    val compStatusDesc: String?,
    @Json(name = "learnerAttempts")
    val learnerAttempts: Int?,
    @Json(name = "signedOff")
    val signedOff: Boolean?,
    @Json(name = "assignmentId")
    val assignmentId: String?,
    @Json(name = "actions")
    val actions: List<Actions>?,
    @Json(name = "classId")
    val classId: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "learner")
    val learner: Learner?,
    @Json(name = "regModuleStatus")
    val regModuleStatus: String?
) {
    /**
     * One entry of the actions list, with name, method and id all nullable.
     */
    data class Actions(
        @Json(name = "name")
        val name: String?,
        @Json(name = "method")
        val method: String?,
        @Json(name = "id")
        val id: Int?
    )

    /**
     * Carries only the employeeID from the nested learner object.
     */
    data class Learner(
        @Json(name = "employeeID")
        val employeeID: String?
    )
}
