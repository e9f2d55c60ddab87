package com.garrinix.screens.admin.sessiondetail.data

import reflect.a_2
import reflect.b_2

@b_2(generateAdapter = true)
data class AttendanceInfoModel(
    @a_2(name = "classId")
    val classId: String?,
    @a_2(name = "classSessionId")
    val classSessionId: String?,
    @a_2(name = "durationInMinutes")
    val durationInMinutes: List<Any>?,
    @a_2(name = "id")
    val id: String?,
    @a_2(name = "learnerId")
    val learnerId: String?,
    @a_2(name = "registrationId")
    val registrationId: String?,
    @a_2(name = "@type")
    val type: String = "com.garrinix.learning.services.registration.AttendanceInfo"
)
