/*
 * Moshi models for a goal response, where the JSON root holds a "Map" object with optional update
 * metadata and a goalBasic block. In goalBasic, attributeList maps attribute keys to field
 * descriptors, and actions lists optional actions. Each class gets a generated adapter. Fields
 * marked @Transient are skipped when reading and writing JSON, so after parsing they keep their
 * defaults until code sets them.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Root Response
@JsonClass(generateAdapter = true)
data class GoalResponse(
    @Json(name = "Map") val map: GoalMap
) {

    /**
     * A missing updateMetadata parses as null, but a missing or null goalBasic makes the generated
     * adapter throw.
     */
    @JsonClass(generateAdapter = true)
    data class GoalMap(
        @Json(name = "updateMetadata") val updateMetadata: UpdateMetadata?,
        @Json(name = "goalBasic") val goalBasic: GoalBasic
    ) {

        /**
         * All three fields are non-null, so a metadata object that lacks any of them fails the
         * whole parse instead of yielding null.
         */
        @JsonClass(generateAdapter = true)
        data class UpdateMetadata(
            @Json(name = "timestamp") val timestamp: String,
            @Json(name = "locale") val locale: Locale,
            @Json(name = "primaryKey") val primaryKey: PrimaryKey
        ) {
            @JsonClass(generateAdapter = true)
            data class Locale(
                @Json(name = "id") val id: String,
                @Json(name = "displayName") val displayName: String
            )

            @JsonClass(generateAdapter = true)
            data class PrimaryKey(
                @Json(name = "id") val id: String,
                @Json(name = "prefix") val prefix: String
            )
        }

        /**
         * customValues is never filled from JSON and starts as null, while attributeList and
         * actions may be absent.
         */
        @JsonClass(generateAdapter = true)
        data class GoalBasic(
            @Json(name = "attributeList") val attributeList: Map<String, ObjectDetail>?,
            @Transient var customValues: Map<String, ObjectDetail>? = null,
            @Json(name = "actions") val actions: List<Action>?
        ) {

            /**
             * value is typed Any?, so Moshi gives the raw JSON type, with numbers read as Double,
             * strings as String and objects as Map. The four plain Boolean flags must be present.
             * The transient fields hold UI state, and uiBooleanValue starts as false.
             */
            @JsonClass(generateAdapter = true)
            data class ObjectDetail(
                @Json(name = "type") val type: String,
                @Json(name = "ptype") val ptype: String,
                @Json(name = "value") val value: Any?,
                @Json(name = "label") val label: String?,
                @Json(name = "display") val display: Boolean,
                @Json(name = "options") val options: List<Option>?,
                @Json(name = "lov") val lov: Boolean,
                @Json(name = "required") val required: Boolean,
                @Json(name = "disabled") val disabled: Boolean,
                @Json(name = "size") val size: Int?,
                @Json(name = "minimum") val minimum: Int?,
                @Json(name = "maximum") val maximum: Int?,
                @Json(name = "lovEditable") val lovEditable: Boolean?,
                @Json(name = "referenceId") val referenceId: String?,


                @Transient var uiBooleanValue: Boolean? = false,
                @Transient var uiStringValue: String? = null,
                @Transient var lovValueMap: Map<String?, String?>? = null,
                @Transient var selectedLovId: String? = null,
                @Transient var errorString: String? = null,
                @Transient var defaultApiValue: Any? = null,
                @Transient var attributeName: String? = null,
            )

            /**
             * addAttribute is optional, but disabled must be present for each option.
             */
            @JsonClass(generateAdapter = true)
            data class Option(
                @Json(name = "id") val id: String,
                @Json(name = "value") val value: String,
                @Json(name = "addAttribute") val addAttribute: AddAttribute?,
                @Json(name = "disabled") val disabled: Boolean
            )

            /**
             * Both fields are full ObjectDetail objects, so the same required-field rules apply
             * when they are parsed.
             */
            @JsonClass(generateAdapter = true)
            data class AddAttribute(
                @Json(name = "weight") val weight: ObjectDetail,
                @Json(name = "excludeFromReviews") val excludeFromReviews: ObjectDetail
            )
        }

        /**
         * Both fields must be present, or the parse fails.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "enabled") val enabled: Boolean,
            @Json(name = "actionKey") val actionKey: String
        )
    }
}
