/*
 * Describes a search response as a list of results, each holding parallel column-name and value
 * lists, and reads name, job name and id out of them by column position.
 */
package com.garrinix.screens.admin.walkin.search.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPersonApiModel(
    @Json(name = "results")
    val results: List<Result>?
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "vals")
        val vals: Person
    ) {
        @JsonClass(generateAdapter = true)
        data class Person(
            @Json(name = "colNames")
            val colNames: List<String>?,
            @Json(name = "resultSet")
            val resultSet: List<Any>?
        ) {
            // Values are looked up in resultSet at the position of their column name.
            val name: String
                get() = colNames?.let { resultSet?.get(it.indexOf("name")) } as String

            /**
             * Example: colNames [id, name, jobname] and resultSet ["7", "Ann", null] give jobName
             * null, because this cast allows null where the name and id casts do not.
             */
            val jobName: String?
                get() = colNames?.let { resultSet?.get(it.indexOf("jobname")) } as String?

            val id: String
                get() = colNames?.indexOf("id")?.let { resultSet?.get(it) } as String
        }
    }
}
