/*
 * Describes one page of a class listing in JSON. It holds the paging fields startIndex,
 * itemsPerPage, totalResults and hasMoreResults, plus a list of Result entries, and each Result
 * carries nested Delivery, Language, Location, Money and OffTemp objects. Every property is
 * nullable, so an absent key deserializes to null rather than failing. The @JsonClass annotations
 * ask Moshi's code generator to build an adapter for each of these classes.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassListForSelectClassModel(
    @Json(name = "hasMoreResults")
    val hasMoreResults: Boolean?,
    @Json(name = "itemsPerPage")
    val itemsPerPage: Int?,
    @Json(name = "results")
    val results: List<Result>?,
    @Json(name = "startIndex")
    val startIndex: Int?,
    @Json(name = "totalResults")
    val totalResults: Int?
)
{
    /**
     * One class offering within the page. availableSeat and wtListed are kept as raw values, and
     * nothing here checks them.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "availableSeat")
        val availableSeat: Int?,
        @Json(name = "delivery")
        val delivery: Delivery?,
        @Json(name = "durationString")
        val durationString: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "language")
        val language: Language?,
        @Json(name = "location")
        val location: Location?,
        @Json(name = "money")
        val money: Money?,
        @Json(name = "offTemp")
        val offTemp: OffTemp?,
        @Json(name = "partNo")
        val partNo: String?,
        @Json(name = "wtListed")
        val wtListed: List<String>?
    ) {
        @JsonClass(generateAdapter = true)
        data class Delivery(
            @Json(name = "baseDeliveryType")
            val baseDeliveryType: Int?,
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "id")
            val id: String?
        )

        @JsonClass(generateAdapter = true)
        data class Language(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "id")
            val id: String?
        )

        @JsonClass(generateAdapter = true)
        data class Location(
            @Json(name = "displayName")
            val displayName: String?
        )

        /**
         * amount is a list of strings rather than a number, so a caller doing arithmetic has to
         * parse it first.
         */
        @JsonClass(generateAdapter = true)
        data class Money(
            @Json(name = "amount")
            val amount: List<String>?,
            @Json(name = "string")
            val string: String?
        )

        @JsonClass(generateAdapter = true)
        data class OffTemp(
            @Json(name = "id")
            val id: String?
        )
    }
}
