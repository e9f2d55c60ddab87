/*
 * Describes a search response as three nested immutable data classes. The top level holds a
 * has-more flag, a request id and a list of resource details, and each detail may hold an
 * additional-info block. Every property is nullable and has no default, so a key that is absent or
 * null in the JSON simply yields null. Because of generateAdapter = true, Moshi finds the adapters
 * in this package by the type's name and uses them to read and write these classes.
 */
package com.garrinix.screens.search.data.rebuild

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultBeanNew(
        @Json(name = "hasMoreRecords")
        val hasMoreRecords: Boolean?,
        @Json(name = "requestId")
        val requestId: String?,
        @Json(name = "resourceDetailList")
        val resourceDetailList: List<ResourceDetail?>?
) {
    /**
     * Both the list and its elements are nullable, so a JSON null inside resourceDetailList stays
     * as a null element and is not dropped.
     */
    @JsonClass(generateAdapter = true)
    data class ResourceDetail(
            @Json(name = "additionalInfo")
            val additionalInfo: AdditionalInfo?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "resourceImageURL")
            val resourceImageURL: String?,
            @Json(name = "resourceType")
            val resourceType: String?,
            @Json(name = "showRating")
            val showRating: Boolean?,
            @Json(name = "title")
            val title: String?
    ) {
        /**
         * Rating, like count and duration stay as strings exactly as sent. The key is spelled
         * likecount in lowercase. The three dates go through whatever adapter the Moshi instance
         * resolves for SabaDateMoshi.
         */
        @JsonClass(generateAdapter = true)
        data class AdditionalInfo(
                @Json(name = "averageRating")
                val averageRating: String?,
                @Json(name = "courseId")
                val courseId: String?,
                @Json(name="offeringTemplateNumber")
                val offeringTemplateNumber:String?,
                @Json(name = "firstMessageId")
                val firstMessageId: String?,
                @Json(name = "likecount")
                val likecount: String?,
                @Json(name = "updatedOn")
                val updatedOn: SabaDateMoshi?,
                @Json(name = "createdOn")
                val createdOn: SabaDateMoshi?,
                @Json(name = "dateField")
                val dateField: SabaDateMoshi?,
                @Json(name = "lxpContentFormatNumber")
                val lxpContentFormatNumber: String?,
                @Json(name = "lxpContentDuration")
                val lxpContentDuration: String?,
                @Json(name = "author")
                val author: String?,
                @Json(name = "ownerId")
                val ownerId: String?,
                @Json(name = "status")
                val status: String?,
                @Json(name = "statusDescription")
                val statusDescription: String?
        )
    }
}
