/*
 * Describes a query response in which each result carries one row as parallel lists of column
 * names and values, plus a local checked flag.
 */
package com.garrinix.screens.workspace.share.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharePersonApiModel(
    @Json(name = "results") val results: List<Result>
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "vals") val vals: Person
    ) {
        @JsonClass(generateAdapter = true)
        data class Person(
            @Json(name = "colNames") val colNames: List<String>,
            @Json(name = "resultSet") val resultSet: List<Any?>
        ) {
            var isChecked: Boolean = false

            // Values of the row are looked up by their column name
            val id: String
                get() = resultSet[colNames.indexOf("id")] as String
            val name: String
                get() = resultSet[colNames.indexOf("name")] as String
        }
    }
}
