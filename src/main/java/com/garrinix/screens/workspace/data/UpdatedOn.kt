/*
 * Holds a single required SabaDateMoshi taken from the JSON key DateWithLocale.
 */
package com.garrinix.screens.workspace.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedOn(
    @Json(name = "DateWithLocale")
    val date: SabaDateMoshi
)
