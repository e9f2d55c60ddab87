/*
 * Reads and writes a ContentItemHelperParent object with Moshi, handing the nested contentItem
 * value to an adapter taken from the Moshi instance. Reading builds the node only after the whole
 * object is consumed, and writing always emits the contentItem name.
 */
package com.garrinix.anywhere.player.service.manifest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ContentItemHelperParent]: reads only `contentItem` and skips every other name.
 */
class ContentItemHelperParentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentItemHelperParent>() {

    /**
     * selectName returns the index in this list, 0 for contentItem, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentItem")
    private val contentItemAdapter: JsonAdapter<ContentItemHelperParent.ContentItemHelper> =
        moshi.adapter(
            ContentItemHelperParent.ContentItemHelper::class.java,
            emptySet(),
            "contentItem",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentItemHelperParent)"

    override fun fromJson(reader: JsonReader): ContentItemHelperParent? {
        var contentItem: ContentItemHelperParent.ContentItemHelper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice the later value wins, and if it is absent contentItem
                // stays null.
                0 -> contentItem = contentItemAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed so the reader moves past the unknown name and its
                    // whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentItemHelperParent(
            contentItem = contentItem,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentItemHelperParent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentItem")
        contentItemAdapter.toJson(writer, value.contentItem)
        writer.endObject()
    }
}
