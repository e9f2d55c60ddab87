/*
 * Reads and writes ResultsListBean.Result.CompletionStatus as a JSON object with a desc string and
 * a key integer. Both are nullable and neither has a default, so fromJson calls the constructor
 * directly with whatever was read. toJson emits the same two keys in the same order.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result.CompletionStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultsListBean_Result_CompletionStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletionStatus>() {

    /**
     * Index 0 is desc and index 1 is key, matching the when branches in fromJson.
     */
    private val options: Options = Options.of("desc", "key")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "desc"
    )
    /**
     * Boxed Int, so a JSON null or a missing key leaves key null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "key"
    )

    /**
     * Unknown keys are skipped along with their values, absent keys stay null, and a repeated key
     * keeps its last value. An empty object therefore gives CompletionStatus(null, null).
     */
    override fun fromJson(reader: JsonReader): CompletionStatus {
        reader.beginObject()

        var desc: String? = null
        var key: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> desc = stringAdapter.fromJson(reader)
                1 -> key = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompletionStatus(desc, key)
    }

    /**
     * A null value is rejected. Whether null desc or key are written out depends on the writer's
     * null setting.
     */
    override fun toJson(writer: JsonWriter, value_: CompletionStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("key")
        integerAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ResultsListBean.Result.CompletionStatus"})"
    }
}
