/*
 * Models the nested JSON of a profile response as Moshi data classes: profile holds elements, and
 * elements holds a Person array. Every property is nullable, so an absent key or a JSON null
 * leaves that property null instead of failing the parse. The adapter classes in this package read
 * and write each level by passing the nested value to the adapter for the level below.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BizProfileApiModel(
    @Json(name = "profile") val profile: Profile?
) {
    @JsonClass(generateAdapter = true)
    data class Profile(
        @Json(name = "elements") val elements: Elements?
    ) {
        @JsonClass(generateAdapter = true)
        data class Elements(
            @Json(name = "Person") val personList: List<Person>?
        ) {
            @JsonClass(generateAdapter = true)
            data class Person(
                @Json(name = "id") val employeeId: String?,
                @Json(name = "fullName") val fullName: String?,
                @Json(name = "businessCardTitle") val title: String?,
                @Json(name = "directManager") val directManager: DirectManager?,
                @Json(name = "email") val email: String?,
                @Json(name = "workphone") val workPhone: String?,
                @Json(name = "pictureUrl") val pictureUrl: String?,
                @Json(name = "fullPictureUrl") val fullPictureUrl: String?,
                @Json(name = "org") val org: Org?,
                @Json(name = "username") val username: String?
            ) {
                @JsonClass(generateAdapter = true)
                data class DirectManager(
                    @Json(name = "id") val id: String?,
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "name") val name: String?
                )

                @JsonClass(generateAdapter = true)
                data class Org(
                    @Json(name = "id") val id: String?,
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "name") val name: String?
                )
            }
        }
    }
}
