/*
 * Converts the path object to and from JSON with Moshi, reading the optional defaultPath flag and
 * id in any key order and ignoring other keys. Both fields stay null when missing, so callers must
 * handle null.
 */
package com.garrinix.screens.playlist.data.model.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaylistSectionResponse_PathJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistSectionResponse.Path>() {
    private val options: JsonReader.Options = JsonReader.Options.of("defaultPath", "id")

    /**
     * The boxed Boolean type is used so that a JSON null or an absent flag can be held as null.
     */
    private val defaultPathAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "defaultPath"
    )

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PlaylistSectionResponse.Path {
        reader.beginObject()
        var defaultPath: Boolean? = null
        var id: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one; indices 0 and 1 follow
            // the order in options.
            when (reader.selectName(options)) {
                0 -> defaultPath = defaultPathAdapter.fromJson(reader)
                1 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaylistSectionResponse.Path(defaultPath, id)
    }

    /**
     * Writes defaultPath then id; a null Path throws unless this adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistSectionResponse.Path?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("defaultPath")
        defaultPathAdapter.toJson(writer, value_.defaultPath)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PlaylistSectionResponse.Path").append(')')
    }
}
