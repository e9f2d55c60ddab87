/*
 * Converts ListingData to and from a JSON object with Moshi, using two property adapters looked up
 * once when the adapter is built. fromJson collects values key by key and builds the object after
 * the closing brace. toJson writes both keys in a fixed order.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingDataJsonAdapter(moshi: Moshi) : JsonAdapter<ListingData>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches below:
     * 0 is children, 1 is after.
     */
    private val options = JsonReader.Options.of("children",
            "after")

    private val childrenAdapter = moshi.adapter<List<TaskCommentsBean>>(Types.newParameterizedType(List::class.java, TaskCommentsBean::class.java), emptySet(), "children")

    private val afterAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "after")

    override fun fromJson(reader: JsonReader): ListingData {
        reader.beginObject()
        var children: List<TaskCommentsBean>? = null
        var after: Int? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for children fails here, and a missing children key fails when the
                // object is built below; after may be absent and stays null.
                0 -> children = childrenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
                1 -> after = afterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ListingData(children ?: throw Util.missingProperty("children", "children", reader), after)
    }

    override fun toJson(writer: JsonWriter, value_: ListingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)
        writer.name("after")
        afterAdapter.toJson(writer, value_.after)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for ListingData and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ListingData").append(')')
    }
}
