/*
 * Converts CustomValueModel to and from a JSON object, passing each of its two fields to a Moshi
 * adapter that is obtained once when this adapter is built. fromJson reads the object's keys into
 * local variables, skips keys it does not know, and builds the model only after the whole object
 * has been read. toJson writes both keys in a fixed order. The attributes key may be absent or
 * null, but sampleData must be present and non-null.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomValueModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomValueModel>() {
    /**
     * The index order here drives the branches in fromJson: "attributes" selects 0, "sampleData"
     * selects 1, and any other key selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "sampleData")

    private val attributesAdapter: JsonAdapter<List<CustomValueModel.Attribute>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomValueModel.Attribute::class.java
            ), emptySet(), "attributes")

    private val sampleDataAdapter: JsonAdapter<CustomValueModel.SampleData> =
        moshi.adapter(
            CustomValueModel.SampleData::class.java,
            emptySet(), "sampleData")

    override fun fromJson(reader: JsonReader): CustomValueModel {
        var attributes: List<CustomValueModel.Attribute>? = null
        var sampleData: CustomValueModel.SampleData? = null
        reader.beginObject()
        while (reader.hasNext())
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one, and a JSON
                // null gives a null list.
                0 -> attributes = attributesAdapter.fromJson(reader)
                // A JSON null for sampleData fails at once, and the error reports the key and the
                // reader's path.
                1 -> sampleData = sampleDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sampleData",
                            "sampleData", reader)
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the next
                    // hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        // If sampleData never appeared, the missing-property error is raised here, after the
        // closing brace has been read.
        return CustomValueModel(
            attributes,
            sampleData ?: throw Util.missingProperty("sampleData",
                "sampleData",reader)
        )
    }

    /**
     * A null model is rejected rather than written as JSON null, so nullable callers need the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: CustomValueModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("sampleData")
        sampleDataAdapter.toJson(writer, value.sampleData)
        writer.endObject()
    }

    /**
     * The 38 is only the builder's starting capacity, and the result reads
     * GeneratedJsonAdapter(CustomValueModel).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CustomValueModel")
        append(')')
    }
}
