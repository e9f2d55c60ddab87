/*
 * Converts one ResultExam to and from a JSON object whose only recognised key is "topics", and
 * hands the list of Topics to the Moshi list adapter for that element type. fromJson reads the
 * object, ignores any other keys, and fails unless "topics" is present and non-null. toJson writes
 * that single key back, so a round trip keeps only this field.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AssessmentBeanMVVM_ResultExamJsonAdapter(moshi: Moshi) : JsonAdapter<AssessmentBeanMVVM.ResultExam>() {
    /**
     * selectName returns 0 for "topics" and -1 for any other key, which selects the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topics")

    private val topicsAdapter: JsonAdapter<List<AssessmentBeanMVVM.ResultExam.Topics>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AssessmentBeanMVVM.ResultExam.Topics::class.java),
            emptySet(), "topics")

    /**
     * The capacity of 51 is the exact length: 21 characters of prefix, 29 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.ResultExam").append(')')
    }

    override fun fromJson(reader: JsonReader): AssessmentBeanMVVM.ResultExam {
        var topics: List<AssessmentBeanMVVM.ResultExam.Topics>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and if the key repeats, the last value
                // wins.
                0 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics",
                        "topics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssessmentBeanMVVM.ResultExam(
            topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssessmentBeanMVVM.ResultExam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        topicsAdapter.toJson(writer, value.topics)
        writer.endObject()
    }
}
