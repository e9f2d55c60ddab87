/*
 * Reads and writes RegistrationQuestionsModel as a JSON object by hand, using one adapter per
 * property type taken from the given Moshi instance at construction. fromJson matches keys against
 * a fixed name table, and toJson emits the same four keys in the same order.
 */
package com.garrinix.screens.learning.registerDrop.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RegistrationQuestionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationQuestionsModel>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so this order must
     * stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offeringName", "customFields", "hasLovEditPriv", "offeringId")

    /**
     * Shared by both string properties, offeringName and offeringId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            kotlin.String::class.java,
            emptySet(), "offeringName")

    private val customFieldsAdapter: JsonAdapter<List<RegistrationQuestionsModel.CustomField>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    RegistrationQuestionsModel.CustomField::class.java),
            emptySet(), "customFields")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null is stored as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            kotlin.Boolean::class.javaObjectType,
            emptySet(), "hasLovEditPriv")

    override fun toString(): String = "GeneratedJsonAdapter(" + "RegistrationQuestionsModel" + ")"

    /**
     * No property is checked for being required, so a missing or null key just leaves it null, and
     * a repeated key keeps its last value. For example, {"offeringId":"7","extra":1} yields a
     * model with only offeringId set.
     */
    override fun fromJson(reader: JsonReader): RegistrationQuestionsModel {
        var offeringName: String? = null
        var customFields: List<RegistrationQuestionsModel.CustomField>? = null
        var hasLovEditPriv: Boolean? = null
        var offeringId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offeringName = stringAdapter.fromJson(reader)
                1 -> customFields = customFieldsAdapter.fromJson(reader)
                2 -> hasLovEditPriv = booleanAdapter.fromJson(reader)
                3 -> offeringId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RegistrationQuestionsModel(
                offeringName= offeringName,
                customFields= customFields,
                hasLovEditPriv= hasLovEditPriv,
                offeringId= offeringId
        )
    }

    /**
     * Writes all four names even when a value is null, and whether those null entries reach the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationQuestionsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offeringName")
        stringAdapter.toJson(writer, value_.offeringName)
        writer.name("customFields")
        customFieldsAdapter.toJson(writer, value_.customFields)
        writer.name("hasLovEditPriv")
        booleanAdapter.toJson(writer, value_.hasLovEditPriv)
        writer.name("offeringId")
        stringAdapter.toJson(writer, value_.offeringId)
        writer.endObject()
    }
}
