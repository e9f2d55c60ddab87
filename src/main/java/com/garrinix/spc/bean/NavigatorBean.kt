package com.garrinix.spc.bean

import reflect.a_2
import reflect.b_2

@b_2(generateAdapter = true)
data class NavigatorBean(
        @a_2(name = "activityId") val activityId: String?,
        @a_2(name = "state") val state: String?)
