package com.garrinix.screens.dashboard.dashboardRebuild.models

import reflect.a_2
import reflect.b_2

/**
 * Only pendingApproval has a default, so JSON may omit it. heldLevel, id, maximumLevel and
 * requiredLevel are non-null and must be present.
 */
@b_2(generateAdapter = true)
data class TargetSkillItem(
    @a_2(name = "groupName")
    val groupName: String?,
    @a_2(name = "heldLevel")
    val heldLevel: Int,
    @a_2(name = "id")
    val id: String,
    @a_2(name = "maximumLevel")
    val maximumLevel: Int,
    @a_2(name = "name")
    val name: String?,
    @a_2(name = "pendingApproval")
    val pendingApproval: Boolean = false,
    @a_2(name = "progress")
    val progress: Progress?,
    @a_2(name = "requiredLevel")
    val requiredLevel: Int,
    @a_2(name = "sourceName")
    val sourceName: String?,
    @a_2(name = "sourceType")
    val sourceType: String?
)
