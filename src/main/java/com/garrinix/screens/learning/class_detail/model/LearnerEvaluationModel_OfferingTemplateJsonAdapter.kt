/*
 * Maps an OfferingTemplate to and from a three-field JSON object. A string adapter handles
 * displayName and id, and an untyped adapter handles offeringTemplateDetail. fromJson fills
 * nullable locals by matching names through the options table and then builds the template. toJson
 * writes the three fields in that same order.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel.OfferingTemplate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_OfferingTemplateJsonAdapter(moshi: Moshi) :
    JsonAdapter<OfferingTemplate>() {
    /**
     * Indexes 0 to 2 here line up with the when branches in fromJson, so adding or reordering
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName", "id", "offeringTemplateDetail")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "displayName")

    /**
     * offeringTemplateDetail has no fixed type, so any JSON value, nested objects included, is
     * kept as decoded.
     */
    private val offeringTemplateDetailAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "offeringTemplateDetail")

    override fun fromJson(reader: JsonReader): OfferingTemplate {
        reader.beginObject()
        var displayName: String? = null
        var id: String? = null
        var offeringTemplateDetail: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> offeringTemplateDetail = offeringTemplateDetailAdapter.fromJson(reader)
                -1 -> {
                    // The -1 result leaves the name unconsumed, so the name and then its whole
                    // value are skipped, and unknown keys never reach the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys stay null, so {"id":"x"} gives a template with only id set.
        return OfferingTemplate(
            displayName = displayName,
            id = id,
            offeringTemplateDetail = offeringTemplateDetail)
    }

    override fun toJson(writer: JsonWriter, value: OfferingTemplate?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("offeringTemplateDetail")
        offeringTemplateDetailAdapter.toJson(writer, value.offeringTemplateDetail)
        writer.endObject()
    }

    /**
     * 61 is the length of the text: 21 for the prefix, 39 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append(
            "LearnerEvaluationModel.OfferingTemplate").append(')')
    }
}
