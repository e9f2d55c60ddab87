/*
 * Converts OfVals objects to and from JSON objects with two optional string fields, displayValue
 * and idValue, through Moshi's streaming reader and writer. One nullable string adapter serves
 * both fields. toJson always writes both keys in a fixed order, and fromJson matches incoming keys
 * by index against a prebuilt options table.
 */
package com.garrinix.screens.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GlobalSearchCategoryBean_Context_Filter_OfValsJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalSearchCategoryBean.Context.Filter.OfVals>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "displayValue", "idValue")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayValue")

    override fun toJson(writer: JsonWriter, value_: GlobalSearchCategoryBean.Context.Filter.OfVals?) {
        // A null root value is rejected here; callers that need JSON null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayValue")
        stringAdapter.toJson(writer, value_.displayValue)
        writer.name("idValue")
        stringAdapter.toJson(writer, value_.idValue)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GlobalSearchCategoryBean.Context.Filter.OfVals {
        reader.beginObject()
        var displayValue: String? = null
        var idValue: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for displayValue, 1 for idValue and -1 for any other key, which
            // is skipped together with its value. A key that is absent or null leaves its field
            // null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayValue = stringAdapter.fromJson(reader)
                1 -> idValue = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GlobalSearchCategoryBean.Context.Filter.OfVals(
                displayValue = displayValue,
                idValue = idValue
        )
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").
                append("GlobalSearchCategoryBean.Context.Filter.OfVals").
        append(')')
    }}
