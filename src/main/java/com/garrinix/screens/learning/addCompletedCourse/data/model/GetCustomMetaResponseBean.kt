/*
 * Holds the two custom-field lists under the JSON keys COURSE and TRANSCRIPT, and each list
 * defaults to empty when its key is absent.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCustomMetaResponseBean(
    @Json(name = "COURSE")
    val courseComponentList: List<CustomFieldListBean>? = emptyList(),
    @Json(name = "TRANSCRIPT")
    val transcriptComponentList: List<CustomFieldListBean>? = emptyList()
)
