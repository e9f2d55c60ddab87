/*
 * Maps PageListingData to and from a JSON object with keys children and after, in the same shape
 * as the ListingData adapter but with WorkspacePageBean elements. fromJson requires a non-null
 * children array and accepts a missing or null after; unknown keys are skipped. toJson writes both
 * keys in fixed order.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageListingDataJsonAdapter(moshi: Moshi) : JsonAdapter<PageListingData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("children", "after")

    private val listOfWorkspacePageBeanAdapter: JsonAdapter<List<WorkspacePageBean>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, WorkspacePageBean::class.java), emptySet(), "children"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "after")

    /**
     * Capacity 37 is 21 prefix characters, 15 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PageListingData").append(')')
    }

    override fun fromJson(reader: JsonReader): PageListingData {
        var children: List<WorkspacePageBean>? = null
        var after: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> children = listOfWorkspacePageBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("children", "children", reader)
                // A JSON null and an absent key both leave after null, so callers cannot tell them
                // apart.
                1 -> after = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // children is checked only here, after endObject, so a missing array fails once the whole
        // object has been consumed.
        return PageListingData(
            children = children ?: throw Util.missingProperty("children", "children", reader),
            after = after
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageListingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        listOfWorkspacePageBeanAdapter.toJson(writer, value_.children)
        writer.name("after")
        nullableIntAdapter.toJson(writer, value_.after)
        writer.endObject()
    }
}
