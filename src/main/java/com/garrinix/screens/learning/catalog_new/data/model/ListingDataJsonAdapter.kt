/*
 * Moves ListingData between JSON and objects through Moshi, reading children as a list of
 * LearningModel and after as a boxed Int. children is required: a JSON null throws as soon as it
 * is read, and an absent key throws once the object ends. after may be null or absent. Unknown
 * names are skipped together with their values.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingDataJsonAdapter(moshi: Moshi) : JsonAdapter<ListingData>() {

    /**
     * In the selectName results below, index 0 is children and index 1 is after.
     */
    private val options = JsonReader.Options.of("children", "after")

    private val childrenAdapter: JsonAdapter<List<CatalogLearningModel.LearningModel>> = moshi.adapter<List<CatalogLearningModel.LearningModel>>(
        Types.newParameterizedType(List::class.java, CatalogLearningModel.LearningModel::class.java),
        emptySet(),
        "children"
    )

    private val afterAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "after"
    )

    override fun fromJson(reader: JsonReader): ListingData {
        var children: List<CatalogLearningModel.LearningModel>? = null
        var after: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    children = childrenAdapter.fromJson(reader)
                    if (children == null) {
                        throw Util.unexpectedNull("children", "children", reader)
                    }
                }
                1 -> after = afterAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> { /* skip unknown */ }
            }
        }
        reader.endObject()

        // Covers the case where the children key never appeared, because a present null was
        // already rejected inside the loop.
        if (children == null) {
            throw Util.missingProperty("children", "children", reader)
        }

        return ListingData(children, after)
    }

    /**
     * Writes both names on every call and hands a null after to afterAdapter as it is.
     */
    override fun toJson(writer: JsonWriter, value: ListingData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        childrenAdapter.toJson(writer, value.children)
        writer.name("after")
        afterAdapter.toJson(writer, value.after)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ListingData)"
}
