/*
 * Models one custom field decoded from JSON, and absent keys fall back to the defaults here, such
 * as a fresh Attribute(), empty strings and false. The five trailing properties have no @Json, yet
 * CustomFieldListBeanJsonAdapter still reads and writes them under their own names.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomFieldListBean(
    @Json(name = "attribute")
    val attribute: Attribute? = Attribute(),
    @Json(name = "choices")
    val choices: String? = "",
    @Json(name = "dataType")
    val dataType: String? = "",
    @Json(name = "defaultValue")
    var defaultValue: String? = "",
    @Json(name = "isLOV")
    val isLOV: Boolean? = false,
    @Json(name = "isProtected")
    val isProtected: Boolean? = false,
    var uiBooleanValue: Boolean? = false,
    var uiStringValue: String? = null,
    var selectedLovId:String?=null,
    var errorString:String?=null,
    var defaultApiValue:Any?=null
)
