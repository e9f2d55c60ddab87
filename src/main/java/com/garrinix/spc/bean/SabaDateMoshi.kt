package com.garrinix.spc.bean

import reflect.a_2
import reflect.b_2

/**
 * Every field is nullable, so the adapter leaves any missing key as null instead of rejecting the
 * object.
 */
@b_2(generateAdapter = true)
data class SabaDateMoshi(
      @a_2(name = "customTimeZoneDate") val customTimeZoneDate: Int?,
      @a_2(name = "date") val date: Long?,
      @a_2(name = "dateInStandardFormat") val dateInStandardFormat: String?,
      @a_2(name = "dateInUserTimeZone") val dateInUserTimeZone: String?,
      @a_2(name = "locale") val locale: String?,
      @a_2(name = "timeInLocale") val timeInLocale: String?,
      @a_2(name = "timeInStandardFormat") val timeInStandardFormat: String?,
      @a_2(name = "timeInUserTimeZone") val timeInUserTimeZone: String?
)
