/*
 * Converts a learner entry of a results list between JSON and ResultsListBean.Result.Learner,
 * using the keys displayName, id and @type. fromJson matches each key through the precomputed
 * options table and skips any other key together with its value, while toJson always writes all
 * three keys in a fixed order. One shared nullable String adapter handles every field, so a
 * missing key and a JSON null both leave that property null.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultsListBean_Result_LearnerJsonAdapter(moshi: Moshi) : JsonAdapter<ResultsListBean.Result.Learner>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName", "id", "@type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): ResultsListBean.Result.Learner {
        var displayName: String? = null
        var _id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 displayName, 1 id, 2 @type) or -1
            // for any other name; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> _id = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultsListBean.Result.Learner(
            displayName = displayName,
            id = _id,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultsListBean.Result.Learner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ResultsListBean.Result.Learner").append(')')
    }
}
