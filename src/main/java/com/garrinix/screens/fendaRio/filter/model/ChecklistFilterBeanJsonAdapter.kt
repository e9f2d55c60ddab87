/*
 * Reads and writes ChecklistFilterBean as a JSON object through Moshi. fromJson puts each known
 * key into a nullable local and skips unknown keys. It builds the bean only after the object
 * closes and all three keys have been seen; a null value or a missing key throws instead. toJson
 * writes the three keys in a fixed order through per-field adapters, which are fetched once from
 * the Moshi instance when the adapter is constructed.
 */
package com.garrinix.screens.fendaRio.filter.model

import com.garrinix.screens.filter.newFilter.data.FilterOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistFilterBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistFilterBean>() {
    /**
     * The key order here sets the indexes that selectName returns: 0, 1 and 2 in the when below,
     * and -1 for any other name.
     */
    private val options = JsonReader.Options.of("totalResults", "hasMoreResults", "results")

    private val totalResultsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalResults")
    private val hasMoreResultsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasMoreResults")
    /**
     * The parameterized type keeps the element type, so each list item is read and written by
     * Moshi's FilterOption adapter.
     */
    private val resultsAdapter: JsonAdapter<List<FilterOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterOption::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): ChecklistFilterBean {
        var totalResults: Int? = null
        var hasMoreResults: Boolean? = null
        var results: List<FilterOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalResults = totalResultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalResults", "totalResults", reader)

                1 -> hasMoreResults = hasMoreResultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasMoreResults", "hasMoreResults", reader)

                2 -> results = resultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a repeated key simply keeps its last value, while
        // any absent key throws.
        if (totalResults == null) throw Util.missingProperty("totalResults", "totalResults", reader)
        if (hasMoreResults == null) throw Util.missingProperty("hasMoreResults", "hasMoreResults", reader)
        if (results == null) throw Util.missingProperty("results", "results", reader)

        return ChecklistFilterBean(totalResults, hasMoreResults, results)
    }

    override fun toJson(writer: JsonWriter, value: ChecklistFilterBean?) {
        // The parameter is nullable only because JsonAdapter declares it that way; this adapter
        // rejects null and points callers to nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalResults")
        totalResultsAdapter.toJson(writer, value.totalResults)
        writer.name("hasMoreResults")
        hasMoreResultsAdapter.toJson(writer, value.hasMoreResults)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length of the finished string: 21 for "GeneratedJsonAdapter(",
        // 19 for the class name, and 1 for the closing parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ChecklistFilterBean").append(')')
        return sb.toString()
    }
}
