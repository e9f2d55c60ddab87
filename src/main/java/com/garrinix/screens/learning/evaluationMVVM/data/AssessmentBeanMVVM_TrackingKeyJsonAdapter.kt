/*
 * Reads and writes a TrackingKey as a JSON object of three required strings, where the JSON key
 * "@type" feeds the Kotlin property type. fromJson collects each field into a local, skips keys it
 * does not know, and builds the object only after endObject, throwing if any field is absent or
 * null. toJson writes the keys in a fixed order: contextId, subscriptionId, "@type".
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AssessmentBeanMVVM_TrackingKeyJsonAdapter(moshi: Moshi) :
        JsonAdapter<AssessmentBeanMVVM.TrackingKey>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 tested in fromJson, so reordering them
     * without changing the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contextId", "subscriptionId", "@type")

    /**
     * This one String adapter serves all three fields, even though it is requested under the name
     * contextId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "contextId")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.TrackingKey").append(')')
    }

    override fun fromJson(reader: JsonReader): AssessmentBeanMVVM.TrackingKey {
        var contextId: String? = null
        var subscriptionId: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contextId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contextId", "contextId", reader)
                1 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                // The error gives the Kotlin name type and the JSON name @type, because this is
                // the only field where the two differ.
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "@type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"contextId":"a","subscriptionId":"b"} is read without trouble but fails
        // here with a missing-property error for type.
        return AssessmentBeanMVVM.TrackingKey(
            contextId = contextId ?: throw Util.missingProperty("contextId", "contextId", reader),
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
            type = type ?: throw Util.missingProperty("type", "@type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssessmentBeanMVVM.TrackingKey?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contextId")
        stringAdapter.toJson(writer, value.contextId)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("@type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
