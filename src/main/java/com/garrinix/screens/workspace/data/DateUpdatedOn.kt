package com.garrinix.screens.workspace.data

import com.garrinix.spc.bean.SabaDateMoshi
import reflect.Json
import reflect.JsonClass

/**
 * The JSON key "DateWithLocale" maps to date, which is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class DateUpdatedOn(
    @Json(name = "DateWithLocale")
    val date:SabaDateMoshi
)
