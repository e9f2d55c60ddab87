/*
 * Holds an API error code, an error code and an error message read from JSON; each defaults to
 * null when absent.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "apiErrorCode")
    val apiErrorCode: Int? = null,
    @Json(name = "errorCode")
    val errorCode: Int? = null,
    @Json(name = "errorMessage")
    val errorMessage: String? = null
)
