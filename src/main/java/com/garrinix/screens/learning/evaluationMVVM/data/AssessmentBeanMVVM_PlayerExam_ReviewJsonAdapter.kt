/*
 * Converts between a JSON object and a Review with three required fields: mode, type (from the
 * "@type" key) and unansweredAllowed. fromJson accepts the keys in any order and ignores unknown
 * ones. It rejects an explicit null as soon as it is read and a missing key after the object ends;
 * only then is the Review built. toJson writes the three keys back in a fixed order.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.Review
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentBeanMVVM_PlayerExam_ReviewJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.Review>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "@type",
            "unansweredAllowed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "unansweredAllowed")

    override fun fromJson(reader: JsonReader): Review {
        var result: Review
        reader.beginObject()
        var mode: String? = null
        var type: String? = null
        var unansweredAllowed: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // mode and type share one adapter. A JSON null throws immediately, with both
                    // the property name and the key in the message.
                    mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                }
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "@type", reader)
                2 -> {
                    unansweredAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "unansweredAllowed", "unansweredAllowed", reader)
                    continue
                }
                -1 -> {
                    reader.skipName()
                    // The unknown key's value is skipped whole, even if it is an object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in order. For example, {"mode":"x"} reports "@type" as missing and never
        // reaches the check for unansweredAllowed.
        mode ?: throw Util.missingProperty("mode", "mode", reader)
        type ?: throw Util.missingProperty("type", "@type", reader)
        unansweredAllowed ?: throw Util.missingProperty("unansweredAllowed",
                "unansweredAllowed", reader)
        // Arguments are passed in the constructor's order, which differs from nothing in the key
        // table but must be kept if either changes.
        result = Review(mode, type, unansweredAllowed)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AssessmentBeanMVVM.PlayerExam.Review?) {
        // A null Review is refused here; nullable values need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("@type")
        stringAdapter.toJson(writer, value.type)
        writer.name("unansweredAllowed")
        booleanAdapter.toJson(writer, value.unansweredAllowed)
        writer.endObject()
    }

    override fun toString(): String {
        val SDKVersion = 58
        val sdk = StringBuilder(SDKVersion)
        sdk.append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.Review")
                .append(')')

        val sb = sdk.toString()
        return sb
    }
}
