/*
 * Reads and writes a ContentItemHelper object with Moshi. Title and id share one string adapter,
 * and children go through a list adapter whose elements are parsed by the node adapter, so reading
 * recurses down the tree. Keys missing from the JSON leave the matching field null.
 */
package com.garrinix.anywhere.player.service.manifest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [ContentItemHelperParent.ContentItemHelper].
 */
class ContentItemHelperParent_ContentItemHelperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentItemHelperParent.ContentItemHelper>() {

    /**
     * Indices 0, 1 and 2 here drive the when branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "children")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The parameterized type List<ContentItemHelperParent> lets Moshi build a list adapter for the
     * nested nodes.
     */
    private val childrenAdapter = moshi.adapter<List<ContentItemHelperParent>?>(
        Types.newParameterizedType(List::class.java, ContentItemHelperParent::class.java),
        emptySet(),
        "childrenList",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ContentItemHelperParent.ContentItemHelper)"

    override fun fromJson(reader: JsonReader): ContentItemHelperParent.ContentItemHelper? {
        var title: String? = null
        var id: String? = null
        var children: List<ContentItemHelperParent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, and unknown keys fall to -1 and are
                // skipped together with their values.
                2 -> children = childrenAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentItemHelperParent.ContentItemHelper(
            title = title,
            id = id,
            childrenList = children,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentItemHelperParent.ContentItemHelper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("children")
        // Writing always emits all three names, even when a field is null.
        childrenAdapter.toJson(writer, value.childrenList)
        writer.endObject()
    }
}
