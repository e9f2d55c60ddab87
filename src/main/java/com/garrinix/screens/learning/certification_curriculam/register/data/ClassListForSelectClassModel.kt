package com.garrinix.screens.learning.certification_curriculam.register.data

import reflect.a_2
import reflect.b_2

/**
 * Every field is nullable, so the constructor accepts a response with any key missing.
 */
@b_2(generateAdapter = true)
data class ClassListForSelectClassModel(
    @a_2(name = "hasMoreResults")
    val hasMoreResults: Boolean?,
    @a_2(name = "itemsPerPage")
    val itemsPerPage: Int?,
    @a_2(name = "results")
    val results: List<Result>?,
    @a_2(name = "startIndex")
    val startIndex: Int?,
    @a_2(name = "totalResults")
    val totalResults: Int?
)
{
    /**
     * Result and all its nested types also keep every field nullable, so a partial entry still
     * builds.
     */
    @b_2(generateAdapter = true)
    data class Result(
        @a_2(name = "availableSeat")
        val availableSeat: Int?,
        @a_2(name = "delivery")
        val delivery: Delivery?,
        @a_2(name = "durationString")
        val durationString: String?,
        @a_2(name = "id")
        val id: String?,
        @a_2(name = "language")
        val language: Language?,
        @a_2(name = "location")
        val location: Location?,
        @a_2(name = "money")
        val money: Money?,
        @a_2(name = "offTemp")
        val offTemp: OffTemp?,
        @a_2(name = "partNo")
        val partNo: String?,
        @a_2(name = "wtListed")
        val wtListed: List<String>?
    ) {
        @b_2(generateAdapter = true)
        data class Delivery(
            @a_2(name = "baseDeliveryType")
            val baseDeliveryType: Int?,
            @a_2(name = "displayName")
            val displayName: String?,
            @a_2(name = "id")
            val id: String?
        )

        @b_2(generateAdapter = true)
        data class Language(
            @a_2(name = "displayName")
            val displayName: String?,
            @a_2(name = "id")
            val id: String?
        )

        @b_2(generateAdapter = true)
        data class Location(
            @a_2(name = "displayName")
            val displayName: String?
        )

        @b_2(generateAdapter = true)
        data class Money(
            @a_2(name = "amount")
            val amount: List<String>?,
            @a_2(name = "string")
            val string: String?
        )

        @b_2(generateAdapter = true)
        data class OffTemp(
            @a_2(name = "id")
            val id: String?
        )
    }
}
