/*
 * Describes the JSON payload of a workspace page-detail response so that Moshi's generated
 * adapters can parse it into nested data classes. The root object holds a RestPageDetail object,
 * which holds the page's details, its social counters, an optional attachment list and the allowed
 * social actions. Each attachment's fields sit one level deeper, under a CustomMap object.
 * Properties typed as nullable become null when their key is absent or null, while non-null
 * properties make the generated adapter throw instead.
 */
package com.garrinix.screens.workspace.data.moshi

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageDetailBeanResponse(@Json(name = "RestPageDetail") val restPageDetail: PageDetailBean?) {

    /**
     * pageDetail, socialProfileDetail and socialActions are non-null, so a missing key fails
     * parsing of the whole response, while a missing pageAttachments only yields null.
     */
    @JsonClass(generateAdapter = true)
    data class PageDetailBean(
        @Json(name = "pageDetail") val pageDetail: PageDetail,
        @Json(name = "socialProfileDetail") val socialProfileDetail: SocialProfileDetail,
        @Json(name = "pageAttachments") val pageAttachments: List<PageAttachment>?,
        @Json(name = "socialActions") val socialActions: SocialActions
    ) {
        /**
         * Each flag is nullable, so an absent flag reads as null rather than false, and callers
         * must decide how to treat it.
         */
        @JsonClass(generateAdapter = true)
        data class SocialActions(
            @Json(name = "comment") val comment: Boolean?,
            @Json(name = "like") val like: Boolean?,
            @Json(name = "share") val share: Boolean?,
            @Json(name = "unlike") val unlike: Boolean?
        )

        @JsonClass(generateAdapter = true)
        data class SocialProfileDetail(
            @Json(name = "averageRating") val averageRating: Double?,
            @Json(name = "totalComments") val totalComments: Int?,
            @Json(name = "totalPeopleRated") val totalPeopleRated: Int?,
            @Json(name = "totalViewCount") val totalViewCount: Int?
        )

        @JsonClass(generateAdapter = true)
        data class PageAttachment(@Json(name = "CustomMap") val customMap: WorkspacePageAttachmentBean
        ) {
            @JsonClass(generateAdapter = true)
            data class WorkspacePageAttachmentBean(
                @Json(name = "id") val id: String?,
                @Json(name = "name") val attachmentName: String?,
                @Json(name = "uRL") val url: String?,
                @Json(name = "extension") val fileExtension: String?,
                @Json(name = "resourceStream") val resourceStream: ResourceStream?,
                val isUrlAttachment: Boolean = false
            ) {
                @JsonClass(generateAdapter = true)
                data class ResourceStream(
                    @Json(name = "contentType") val contentType: String?
                )
            }
        }

        /**
         * coOwners, editors and viewers are read from keys of the same name, and their var
         * declarations let them be reassigned after parsing; createdOn, createdBy and status are
         * required, unlike updatedOn.
         */
        @JsonClass(generateAdapter = true)
        data class PageDetail(
            @Json(name = "id") val id: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "createdOn") val createdOn: SabaDatePageDetail,
            @Json(name = "updatedOn") val updatedOn: SabaDatePageDetail?,
            @Json(name = "createdBy") val createdBy: CreatedBy,
            @Json(name = "description") val description: String?,
            @Json(name = "owner") val owner: InfoObject?,
            @Json(name = "status") val status: String,
            @Json(name = "recommendationList") val recommendationList: List<InfoObject>?,
            var coOwners: List<InfoObject>?,
            var editors: List<InfoObject>?,
            var viewers: List<InfoObject>?
        ) {
            /**
             * The date value is nested one level deeper, under a DateWithLocale key, rather than
             * stored directly on createdOn or updatedOn.
             */
            @JsonClass(generateAdapter = true)
            data class SabaDatePageDetail(@Json(name = "DateWithLocale") val date: SabaDateMoshi)

            /**
             * All three fields are non-null, so a createdBy object that lacks id, name or type
             * makes parsing throw.
             */
            @JsonClass(generateAdapter = true)
            data class CreatedBy(
                @Json(name = "id") val id: String,
                @Json(name = "name") val name: String,
                @Json(name = "type") val type: String,

            )
        }

    }
}
