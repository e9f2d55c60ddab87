/*
 * Reads a JSON object into a Topic and writes one back. A single string adapter serves id, name
 * and "@type", and a boolean adapter serves isExpanded. id, name and type are required: a JSON
 * null for any of them throws while reading, and a missing key throws after the object closes.
 * isExpanded is optional and is copied onto the built Topic only when present.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentBeanMVVM_PlayerExam_QuestionBean_TopicJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic>() {
    /**
     * selectName returns a name's position in this list, and cases 0 to 3 in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "@type",
            "isExpanded")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isExpanded")

    override fun fromJson(reader: JsonReader): Topic {
        var result: Topic
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var isExpanded: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws immediately; an absent key is detected only after
                    // the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "@type",
                        reader)
                3 -> {
                    isExpanded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpanded",
                            "isExpanded", reader)
                    continue
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in the order id, name, type; only the first missing one is reported.
        id ?: throw Util.missingProperty("id", "id", reader)
        name ?: throw Util.missingProperty("name", "name", reader)
        type ?: throw Util.missingProperty("type", "@type", reader)
        // isExpanded is not a constructor argument, so it is assigned after construction.
        result = Topic(id, name, type)
        return result.also {
            // When the key was absent, the value the Topic holds after construction is written
            // back unchanged. For example, {"isExpanded": true} sets it to true.
            result.isExpanded = isExpanded ?: result.isExpanded
        }
    }

    override fun toJson(writer: JsonWriter, value: Topic?) {
        // Null Topics are refused here; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("@type")
        stringAdapter.toJson(writer, value.type)
        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value.isExpanded)
        writer.endObject()
    }

    override fun toString(): String {
        // This only sizes the builder's buffer; the result is fixed text naming the target type.
        val SDKVersion = 70
        val sdk = StringBuilder(SDKVersion)
        sdk.append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic").append(')')

        val sb = sdk.toString()
        return sb
    }
}
