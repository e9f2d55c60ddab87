/*
 * Maps a JSON object to a Scoring and back. All four fields are required: mustPass, passingScore,
 * showTopicResult and type (from the "@type" key). fromJson dispatches on the key's index, reads
 * each value through a boolean, int or string adapter, and throws as soon as any value is a JSON
 * null. After the object closes it throws for the first absent field, then passes the four values
 * to the Scoring constructor in its parameter order. toJson writes the keys back in the same order
 * as the name table.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.Scoring
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentBeanMVVM_PlayerExam_ScoringJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.Scoring>() {
    /**
     * The order of this list, not the order of the local variables below, decides which case
     * handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mustPass"
    , "passingScore"
    , "showTopicResult",
            "@type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "mustPass")

    /**
     * passingScore is read as a JSON number into an Int; this adapter does not check its range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "passingScore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Scoring {
        var result: Scoring
        reader.beginObject()
        var passingScore: Int? = null
        var mustPass: Boolean? = null
        var showTopicResult: Boolean? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The value is stored first and checked afterwards, so a null never survives
                    // past this case.
                    mustPass = booleanAdapter.fromJson(reader)
                    if (mustPass == null) {
                        throw (Util.unexpectedNull("mustPass", "mustPass", reader))
                    }
                }
                1 -> {
                    passingScore = intAdapter.fromJson(reader)
                    if (passingScore == null) {
                        throw (Util.unexpectedNull("passingScore", "passingScore", reader))
                    }
                }
                2 -> {
                    showTopicResult = booleanAdapter.fromJson(reader)
                    if (showTopicResult == null) {
                        throw (Util.unexpectedNull("showTopicResult", "showTopicResult", reader))
                    }
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw (Util.unexpectedNull("type", "@type", reader))
                    }
                }
                -1 -> {
                    // Unrecognised keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks fire only for keys that never appeared. For example,
        // {"mustPass":true,"passingScore":70,"@type":"x"} fails on showTopicResult.
        if (mustPass == null) throw Util.missingProperty("mustPass", "mustPass", reader)
        if (passingScore == null) throw Util.missingProperty("passingScore", "passingScore", reader)
        if (showTopicResult == null) throw Util.missingProperty("showTopicResult", "showTopicResult", reader)
        if (type == null) throw Util.missingProperty("type", "@type", reader)

        result = Scoring(mustPass, passingScore, showTopicResult, type)
        return result
    }

    override fun toJson(writer: JsonWriter, value: Scoring?) {
        // Null is rejected; use nullSafe() for nullable Scoring values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mustPass")
        booleanAdapter.toJson(writer, value.mustPass)
        writer.name("passingScore")
        intAdapter.toJson(writer, value.passingScore)
        writer.name("showTopicResult")
        booleanAdapter.toJson(writer, value.showTopicResult)
        writer.name("@type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // This only sets the builder's initial capacity and does not change the returned text.
        val SDKVersion = 59
        val sdk = StringBuilder(SDKVersion)
        sdk.append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.Scoring").append(')')

        val sb = sdk.toString()
        return sb
    }
}
