/*
 * Holds an announcement's four nullable text fields, mapped by Moshi from same-named JSON keys;
 * showDefaultMessage is text, not a boolean.
 */
package com.garrinix.screens.announcements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementsBean(
    @Json(name = "defaultMessage")
    val defaultMessage: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "teamName")
    val teamName: String?,
    @Json(name = "showDefaultMessage")
    val showDefaultMessage: String?
)
