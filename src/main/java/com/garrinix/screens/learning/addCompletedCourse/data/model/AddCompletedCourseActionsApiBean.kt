/*
 * Holds the permission flags a server response reports for adding completed courses, decoded by
 * Moshi from the JSON keys named in each @Json annotation. Every property is nullable with no
 * default, so a key the JSON leaves out stays null; callers must tell null apart from false.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCompletedCourseActionsApiBean(
    @Json(name = "@type")
    val type: String?,
    @Json(name = "CAN_ADD_EXISTING_CATALOG_COURSE_TO_SELF")
    val canAddExistingCatalogCourseToSelf: Boolean?,
    @Json(name = "CAN_ADD_EXISTING_EXTERNAL_COURSE_TO_SELF")
    val canAddExistingExternalCourseToSelf: Boolean?,
    @Json(name = "CAN_ADD_ATTACHMENT_FOR_OTHERS")
    val canAddAttachmentForOthers: Boolean?,
    @Json(name = "CAN_ADD_EXISTING_CATALOG_COURSE_TO_OTHERS")
    val canAddExistingCatalogCourseToOthers: Boolean?,
    @Json(name = "CAN_ADD_EXISTING_EXTERNAL_COURSE_TO_OTHERS")
    val canAddExistingExternalCourseToOthers: Boolean?,
    @Json(name = "CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_OTHERS")
    val canAddExistingNewExternalCourseToOthers: Boolean?,
    @Json(name = "CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_SELF")
    val canAddExistingNewExternalCourseToSelf: Boolean?,
    @Json(name = "CAN_ADD_ATTACHMENT_FOR_SELF")
    val canAddAttachmentForSelf: Boolean?
)
