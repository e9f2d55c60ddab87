package com.garrinix.screens.announcements

import reflect.a_2
import reflect.b_2

/**
 * All fields are nullable, so absent keys deserialize to null.
 */
@b_2(generateAdapter = true)
data class AnnouncementsBean(
    @a_2(name = "defaultMessage")
    val defaultMessage: String?,
    @a_2(name = "description")
    val description: String?,
    @a_2(name = "teamName")
    val teamName: String?,
    @a_2(name = "showDefaultMessage")
    val showDefaultMessage: String?
)
