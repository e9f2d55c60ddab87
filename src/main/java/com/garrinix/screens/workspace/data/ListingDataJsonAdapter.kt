/*
 * Maps ListingData to and from a JSON object with keys children and after. children is required
 * and non-null, and is read as a list through an adapter that moshi builds for List of
 * WorkspaceBean. after may be absent or null. Unknown keys are skipped, and toJson always emits
 * both keys in that order.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingDataJsonAdapter(moshi: Moshi) : JsonAdapter<ListingData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("children", "after")

    private val listOfWorkspaceBeanAdapter: JsonAdapter<List<WorkspaceBean>> = moshi.adapter(Types.newParameterizedType(
        List::class.java,
        WorkspaceBean::class.java), emptySet(), "children")

    /**
     * The boxed Int type gives an adapter that accepts null, unlike the primitive one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "after")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ListingData").append(')')
    }

    override fun fromJson(reader: JsonReader): ListingData {
        var children: List<WorkspaceBean>? = null
        var after: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> children = listOfWorkspaceBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("children", "children", reader)
                // There is no null check here, so a JSON null and a missing key both leave after
                // as null.
                1 -> after = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListingData(
            children = children ?: throw Util.missingProperty("children", "children", reader),
            after = after
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        listOfWorkspaceBeanAdapter.toJson(writer, value_.children)
        writer.name("after")
        // A null after goes through the nullable adapter; whether the key survives depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.after)
        writer.endObject()
    }
}
