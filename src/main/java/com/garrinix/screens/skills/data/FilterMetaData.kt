/*
 * Holds four string-valued maps for skill filters, which Moshi reads and writes under the same
 * field names.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class FilterMetaData(
    val groupList: LinkedHashMap<String, String>,
    val sourceList: LinkedHashMap<String, String>,
    val typeList: LinkedHashMap<SkillType, String>,
    val toDoList: LinkedHashMap<String, String>
)
