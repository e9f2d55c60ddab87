package com.garrinix.screens.learning.certification_curriculam.register.data

import reflect.b_2

/**
 * Both fields are nullable, so either key may be absent.
 */
@b_2(generateAdapter = true)
data class BlendedProgramModel(
    val displayName: String?,
    val id: String?
)
