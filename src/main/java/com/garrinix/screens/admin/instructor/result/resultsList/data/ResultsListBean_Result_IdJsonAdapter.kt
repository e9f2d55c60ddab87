/*
 * Reads and writes ResultsListBean.Result.Id as a JSON object holding three nullable strings. The
 * property type is stored under the JSON key "@type". One string adapter handles all three keys.
 * None has a default, so fromJson calls the constructor directly.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result.Id
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultsListBean_Result_IdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Id>() {

    private val options: Options = Options.of("displayName", "id", "@type")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "displayName"
    )

    /**
     * Missing keys give null properties and unknown keys are skipped with their values. For
     * example, {"id": "x", "extra": 1} yields Id(null, "x", null).
     */
    override fun fromJson(reader: JsonReader): Id {
        reader.beginObject()

        var displayName: String? = null
        var id: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Id(displayName, id, type)
    }

    /**
     * The keys written mirror those read, so an Id written here reads back with the same three
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: Id?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // type goes out as "@type", the key fromJson reads it from.
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ResultsListBean.Result.Id"})"
    }
}
