/*
 * Holds the registration-question payload that Moshi parses for an offering: a list of custom
 * fields, each of which may carry a list of values to pick from. CustomField mixes server-supplied
 * properties with mutable var properties (uiBooleanValue, uiStringValue, selectedLovId,
 * defaultApiValue) that start at their defaults and can be written after parsing. Lov is
 * Parcelable, so single options can be put into Android bundles and intents.
 */
package com.garrinix.screens.learning.registerDrop.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationQuestionsModel(
    @Json(name = "offeringName") val offeringName: String?,
    @Json(name = "customFields") val customFields: List<CustomField>?,
    @Json(name = "hasLovEditPriv") val hasLovEditPriv: Boolean?,
    @Json(name = "offeringId") val offeringId: String?
) {
    /**
     * The first five properties come from the server without defaults, while the rest have
     * defaults that the generated adapter falls back to when a key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class CustomField(
        @Json(name = "displayName") val displayName: String,
        @Json(name = "isRequired") val isRequired: Boolean,
        @Json(name = "listOfVals") val listOfVals: ListOfVals?,
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: Int,
        var uiBooleanValue: Boolean? = false,
        var uiStringValue: String? = null,
        var selectedLovId: String? = null,
        val errorString: String? = null,
        var defaultApiValue: Any? = null
    ) {

        @JsonClass(generateAdapter = true)
        data class ListOfVals(
            @Json(name = "lovId") val lovId: String,
            @Json(name = "lovList") val lovList: List<Lov>?
        ) {

            /**
             * isCustomFieldFlow is a transient field, so JSON parsing skips it and it stays false
             * unless set afterwards.
             */
            @JsonClass(generateAdapter = true)
            @Parcelize
            data class Lov(
                @Json(name = "displayName") val displayName: String?,
                @Json(name = "id") val id: String?,
                @Json(name = "name") val name: String?,
                @field:Transient var isCustomFieldFlow: Boolean = false
            ) : Parcelable {
                fun getIdentifier(): String? {
                    return id
                }
            }
        }

        override fun toString(): String {
            return "CustomField(displayName=$displayName, isRequired=$isRequired, listOfVals=$listOfVals, name=$name, type=$type, uiBooleanValue=$uiBooleanValue, uiStringValue=$uiStringValue, selectedLovId=$selectedLovId, errorString=$errorString, defaultApiValue=$defaultApiValue)"
        }
    }
}
