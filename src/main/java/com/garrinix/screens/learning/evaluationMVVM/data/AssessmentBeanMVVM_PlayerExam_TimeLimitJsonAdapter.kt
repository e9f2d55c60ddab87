/*
 * Reads and writes a TimeLimit as a JSON object with three required keys: mode as a string, and
 * timeLimit and timeoutWarning as numbers held in Long. Values go through a string adapter and a
 * long adapter, both taken from Moshi when the adapter is built. JSON nulls throw while reading,
 * absent keys throw after the object ends, and unknown keys are skipped. toJson writes the same
 * three keys in the same order.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.TimeLimit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentBeanMVVM_PlayerExam_TimeLimitJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.TimeLimit>() {
    /**
     * Indices 0, 1 and 2 map to mode, timeLimit and timeoutWarning in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "timeLimit",
            "timeoutWarning")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mode")

    /**
     * Shared by timeLimit and timeoutWarning.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "timeLimit")

    override fun fromJson(reader: JsonReader): TimeLimit {
        var result: TimeLimit
        reader.beginObject()
        var mode1: String? = null
        var timeLimit: Long? = null
        var timeoutWarning: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for mode throws here, with the property and key names in the
                    // message.
                    mode1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                }
                1 -> timeLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeLimit", "timeLimit",
                        reader)
                2 -> timeoutWarning = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeoutWarning",
                        "timeoutWarning", reader)
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in the order mode, timeLimit, timeoutWarning. For example,
        // {"mode":"x","timeLimit":60} reports timeoutWarning as missing.
        mode1 ?: throw Util.missingProperty("mode", "mode", reader)
        timeLimit ?: throw Util.missingProperty("timeLimit", "timeLimit", reader)
        timeoutWarning ?: throw Util.missingProperty("timeoutWarning", "timeoutWarning",
                reader)

        // After the null checks above, both numbers are already Long here.
        result= TimeLimit(mode1, timeLimit.toLong(), timeoutWarning.toLong())
        return result
    }

    override fun toJson(writer: JsonWriter, value: AssessmentBeanMVVM.PlayerExam.TimeLimit?) {
        // Null TimeLimits are refused; callers wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("timeLimit")
        longAdapter.toJson(writer, value.timeLimit)
        writer.name("timeoutWarning")
        longAdapter.toJson(writer, value.timeoutWarning)
        writer.endObject()
    }

    override fun toString(): String {
        // This only sizes the builder's buffer; the result names the target type either way.
        val SDKVersion = 61
        val sdk = StringBuilder(SDKVersion)
        sdk.append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.TimeLimit")
                .append(')')

        val sb = sdk.toString()
        return sb
    }
}
