/*
 * Describes the JSON shape of one learner evaluation record for Moshi to decode, with nested types
 * for the evaluator, offering, offering template and registration. Moshi's code generator builds
 * an adapter for each annotated class, and the outer adapter hands each nested object to its own
 * adapter when it reaches that key. Every property is nullable with no default, so a key that is
 * absent or null in the JSON yields null instead of a decoding failure.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields typed Any? accept any JSON value and reach callers as Moshi's plain decoded forms (maps,
 * lists, strings, doubles, booleans or null), so they must be type-checked before use. The Int?
 * fields, status and contentFormat, need integral numbers; a fractional value makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class LearnerEvaluationModel(
    @Json(name = "certification")
    val certification: Any?,
    @Json(name = "contentFormat")
    val contentFormat: Int?,
    @Json(name = "contextId")
    val contextId: String?,
    @Json(name = "dateCompleted")
    val dateCompleted: SabaDateMoshi?,
    @Json(name = "dateExpired")
    val dateExpired: SabaDateMoshi?,
    @Json(name = "dateSubmitted")
    val dateSubmitted: SabaDateMoshi?,
    @Json(name = "evalDeepLinkURL")
    val evalDeepLinkURL: Any?,
    @Json(name = "evaluationName")
    val evaluationName: String?,
    @Json(name = "evaluator")
    val evaluator: Evaluator?,
    @Json(name = "heldCertification")
    val heldCertification: Any?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "isActive")
    val isActive: Boolean?,
    @Json(name = "learner")
    val learner: Any?,
    @Json(name = "offering")
    val offering: Offering?,
    @Json(name = "offeringTemplate")
    val offeringTemplate: OfferingTemplate?,
    @Json(name = "registration")
    val registration: Registration?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "subscriptionId")
    val subscriptionId: String?
) {
    /**
     * Decoded from the evaluator object; activitySourceType and prescriptionActionType each go
     * through their own generated adapter and stay null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class Evaluator(
        @Json(name = "activitySourceType")
        val activitySourceType: ActivitySourceType?,
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "locale")
        val locale: Any?,
        @Json(name = "prescriptionActionType")
        val prescriptionActionType: PrescriptionActionType?,
        @Json(name = "sourceType")
        val sourceType: String?
    ) {
        /**
         * sourceType is an Int here, while the enclosing Evaluator's sourceType is a String, so
         * the two cannot be compared directly.
         */
        @JsonClass(generateAdapter = true)
        data class ActivitySourceType(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "key")
            val key: String?,
            @Json(name = "listId")
            val listId: String?,
            @Json(name = "sourceType")
            val sourceType: Int?
        )

        /**
         * Has the same fields as Offering.PrescriptionActionType but is a distinct class, so
         * data-class equality between the two is always false.
         */
        @JsonClass(generateAdapter = true)
        data class PrescriptionActionType(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "key")
            val key: String?,
            @Json(name = "logicClassForPrescriptionActionType")
            val logicClassForPrescriptionActionType: String?,
            @Json(name = "name")
            val name: String?
        )
    }

    /**
     * detail and locale are untyped, so their contents arrive as raw decoded JSON values.
     */
    @JsonClass(generateAdapter = true)
    data class Offering(
        @Json(name = "detail")
        val detail: Any?,
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "locale")
        val locale: Any?,
        @Json(name = "prescriptionActionType")
        val prescriptionActionType: PrescriptionActionType?,
        @Json(name = "primaryKey")
        val primaryKey: PrimaryKey?
    ) {
        /**
         * Matches Evaluator.PrescriptionActionType field for field, yet each is bound only to the
         * key at its own nesting level.
         */
        @JsonClass(generateAdapter = true)
        data class PrescriptionActionType(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "key")
            val key: String?,
            @Json(name = "logicClassForPrescriptionActionType")
            val logicClassForPrescriptionActionType: String?,
            @Json(name = "name")
            val name: String?
        )

        /**
         * Holds an id with a prefix; Registration.PrimaryKey has the same two fields but is a
         * separate type.
         */
        @JsonClass(generateAdapter = true)
        data class PrimaryKey(
            @Json(name = "id")
            val id: String?,
            @Json(name = "prefix")
            val prefix: String?
        )
    }

    /**
     * offeringTemplateDetail is untyped, so only displayName and id can be read without casting.
     */
    @JsonClass(generateAdapter = true)
    data class OfferingTemplate(
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "offeringTemplateDetail")
        val offeringTemplateDetail: Any?
    )

    /**
     * displayName is Any? here, unlike the String? displayName on the other nested types, so a
     * caller that wants text must check its runtime type first.
     */
    @JsonClass(generateAdapter = true)
    data class Registration(
        @Json(name = "displayName")
        val displayName: Any?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "primaryKey")
        val primaryKey: PrimaryKey?
    ) {
        /**
         * Decoded from registration.primaryKey; if the JSON object lacks either key, that field is
         * null.
         */
        @JsonClass(generateAdapter = true)
        data class PrimaryKey(
            @Json(name = "id")
            val id: String?,
            @Json(name = "prefix")
            val prefix: String?
        )
    }
}
