/*
 * Reads and writes a PrescriptionActionType as a JSON object whose four fields are all strings,
 * with one string adapter shared across them. fromJson collects each recognised name into a
 * nullable local, skips every other key, and then passes all four values to the constructor.
 * toJson emits them in the fixed order displayName, key, logicClassForPrescriptionActionType,
 * name. The Offering adapter asks Moshi for an adapter of this type for its prescriptionActionType
 * field.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel.Offering
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_Offering_PrescriptionActionTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Offering.PrescriptionActionType>() {
    /**
     * Positions 0 to 3 in this list are what the branches in fromJson match on, so the order must
     * stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "key",
        "logicClassForPrescriptionActionType", "name")

    /**
     * This single instance handles all four fields; the "displayName" argument only labels the
     * request.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayName")

    override fun fromJson(reader: JsonReader): Offering.PrescriptionActionType {
        reader.beginObject()
        var displayName: String? = null
        var key: String? = null
        var logicClassForPrescriptionActionType: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"key":"A","extra":1} sets key to "A", skips extra, and leaves the
                // other three fields null.
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> logicClassForPrescriptionActionType = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping the value consumes nested arrays or objects whole, so the loop
                    // resumes at the next sibling name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Offering.PrescriptionActionType(
            displayName = displayName,
            key = key,
            logicClassForPrescriptionActionType = logicClassForPrescriptionActionType,
            name = name)
    }

    override fun toJson(writer: JsonWriter, value: Offering.PrescriptionActionType?) {
        if (value == null) {
            // Null is rejected instead of written, leaving null handling to a nullSafe() wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("logicClassForPrescriptionActionType")
        stringAdapter.toJson(writer, value.logicClassForPrescriptionActionType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 76 is the exact text length: 21 for the prefix, 54 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append(
            "LearnerEvaluationModel.Offering.PrescriptionActionType").append(')')
    }
}
