/*
 * Models one team member in a team search response: a numeric id, a direct-manager flag, three
 * activity counts and a nested profile, which itself nests a locale and a time text.
 */
package com.garrinix.screens.myteam.myTeamNew.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id (0) and isFromDirectManager (false) have defaults, and id is the only non-nullable
 * property.
 */
@JsonClass(generateAdapter = true)
data class MyTeamSearchResults(
    val id: Int = 0,
    @Json(name = "isFromDirectManager") val isFromDirectManager:Boolean? = false,
    val basicProfile: BasicProfile?,
    @Json(name = "pendingActivitiesCnt") val pendingActivitiesCnt: Int?,
    @Json(name = "upcomingActivitiesCnt") val upcomingActivitiesCnt: Int?,
    @Json(name = "overdueActivitiesCnt") val overdueActivitiesCnt: Int?) {

    @JsonClass(generateAdapter = true)
    data class BasicProfile(
        @Json(name = "personId") val personId: String? ,
        @Json(name = "firstName") val firstName: String? ,
        @Json(name = "lastName") val lastName: String?,
        @Json(name = "fullName") val fullName:String?,
        @Json(name = "pictureURL") val pictureURL: String?,
        @Json(name = "managerId") val managerId: String? ,
        @Json(name = "timeZoneName") val timeZoneName: String? ,
        val timeInTimeZone: TimeInTimeZone?,
        @Json(name = "directTeamCount") val directTeamCount: Int?,
        @Json(name = "timeZoneJavaId") val timeZoneJavaId: String? ,
        @Json(name = "email") val email: String? ,
        @Json(name = "jobTitle") val jobTitle: String? ,
        @Json(name = "locationName") val locationName: String?
    ){
        @JsonClass(generateAdapter = true)
        data class TimeInTimeZone(
            @Json(name = "locale") val locale: String?,
            @Json(name = "timeInLocale") val timeInLocale: String?
        )
    }
}
