/*
 * Maps one ResultExam.Topics to and from a JSON object with a single "questions" key that holds a
 * list of PlayerExam.QuestionBean, whose elements are handled by the list adapter obtained from
 * Moshi. fromJson skips unknown keys and rejects a missing or null list, while an empty array is
 * accepted as an empty list. toJson writes only "questions", and it throws on a null value unless
 * the adapter is wrapped with nullSafe.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AssessmentBeanMVVM_ResultExam_TopicsJsonAdapter(moshi: Moshi) :
        JsonAdapter<AssessmentBeanMVVM.ResultExam.Topics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questions")

    private val questionsAdapter: JsonAdapter<List<AssessmentBeanMVVM.PlayerExam.QuestionBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AssessmentBeanMVVM.PlayerExam.QuestionBean::class.java),
            emptySet(), "questions")

    /**
     * The capacity is 58, which is 21 for the prefix, 36 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.ResultExam.Topics").append(')')
    }

    override fun fromJson(reader: JsonReader): AssessmentBeanMVVM.ResultExam.Topics {
        var questions: List<AssessmentBeanMVVM.PlayerExam.QuestionBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questions = questionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questions", "questions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, so it fires even when every other key
        // in the object parsed cleanly.
        return AssessmentBeanMVVM.ResultExam.Topics(
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssessmentBeanMVVM.ResultExam.Topics?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
