/*
 * Holds a program's display name and id, both nullable, read through Moshi.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlendedProgramModel(
    val displayName: String?,
    val id: String?
)
