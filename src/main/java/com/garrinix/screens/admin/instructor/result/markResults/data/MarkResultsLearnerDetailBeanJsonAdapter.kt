/*
 * Converts MarkResultsLearnerDetailBean to and from JSON, matching only the results key and
 * handing the list to an adapter that moshi supplies for List of Result. Reading walks the object
 * once, skips unknown keys and builds the bean only after endObject, while writing emits a single
 * results field.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MarkResultsLearnerDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkResultsLearnerDetailBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val resultsAdapter: JsonAdapter<List<MarkResultsLearnerDetailBean.Result>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MarkResultsLearnerDetailBean.Result::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): MarkResultsLearnerDetailBean {
        var results: List<MarkResultsLearnerDetailBean.Result>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for results throws here, and if the key appears twice the last
                // value wins.
                0 -> results =
                    resultsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("results", "results", reader)
            }
        }
        reader.endObject()
        // A payload with no results key fails here instead of building a bean with a null list.
        return MarkResultsLearnerDetailBean(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkResultsLearnerDetailBean?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean").append(')')
    }
}
