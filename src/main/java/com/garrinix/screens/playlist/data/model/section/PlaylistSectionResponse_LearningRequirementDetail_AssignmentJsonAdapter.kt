/*
 * Reads and writes the one-field assignment object with Moshi; a missing or null id in the input
 * stays null in the result.
 */
package com.garrinix.screens.playlist.data.model.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaylistSectionResponse_LearningRequirementDetail_AssignmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaylistSectionResponse.LearningRequirementDetail.Assignment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PlaylistSectionResponse.LearningRequirementDetail.Assignment {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so case 0 must stay aligned with
            // "id"; -1 marks an unknown key, whose name and value are both skipped so parsing can
            // continue.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaylistSectionResponse.LearningRequirementDetail.Assignment(id)
    }

    /**
     * A null assignment throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistSectionResponse.LearningRequirementDetail.Assignment?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Capacity 82 is the label's exact length: 21 for the prefix, 60 for the type name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(82) {
        append("GeneratedJsonAdapter(").append("PlaylistSectionResponse.LearningRequirementDetail.Assignment")
            .append(')')
    }
}
