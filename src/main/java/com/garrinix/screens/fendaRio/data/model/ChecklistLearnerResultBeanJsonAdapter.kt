/*
 * Converts ChecklistLearnerResultBean to and from a JSON object using Moshi, handing each field to
 * an adapter fetched once from the Moshi instance at construction. fromJson reads the object's
 * keys in a single pass, matches each key to a branch by index, and skips keys it does not know.
 * It builds the bean only after endObject, and fails if totalResults never appeared. toJson writes
 * the three keys in a fixed order and refuses a null bean.
 */
package com.garrinix.screens.fendaRio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistLearnerResultBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistLearnerResultBean>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasMoreResults", "totalResults", "results"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "hasMoreResults")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalResults")

    private val resultsAdapter: JsonAdapter<List<ChecklistLearnerSearchResultBean>> =
        moshi.adapter<List<ChecklistLearnerSearchResultBean>>(
            Types.newParameterizedType(
                List::class.java, ChecklistLearnerSearchResultBean::class.java
            ), emptySet(), "results"
        )

    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("ChecklistLearnerResultBean")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ChecklistLearnerResultBean {
        var hasMoreResults: Boolean? = null
        var totalResults: Int? = null
        var results: List<ChecklistLearnerSearchResultBean>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, for example an extra "pageSize" key.
            when (reader.selectName(this.options)) {
                0 -> hasMoreResults = booleanAdapter.fromJson(reader)
                // A null from the adapter becomes an error that names the field, because the
                // bean's totalResults is a non-null Int.
                1 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults", "totalResults", reader)
                2 -> results = resultsAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // This check covers an absent key, while the check in the loop covers a key that is
        // present with a null value.
        if (totalResults == null) {
            throw Util.missingProperty("totalResults", "totalResults", reader)
        }
        // hasMoreResults and results stay null when their keys are absent.
        return ChecklistLearnerResultBean(
            hasMoreResults,
            results = results,
            totalResults = totalResults
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistLearnerResultBean?) {
        // Nullable values need the nullSafe wrapper, which handles null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasMoreResults")
        booleanAdapter.toJson(writer, value_.hasMoreResults)
        writer.name("totalResults")
        intAdapter.toJson(writer, value_.totalResults)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
