/*
 * Lists skill progress bands, matched in JSON by exact constant name.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SkillType {
    All,
    BELOWAVERAGE,
    AVERAGE,
    ABOVEAVERAGE
}
