/*
 * Reads and writes PlaylistSectionResponse.LearningRequirementDetail as a JSON object with the
 * keys assignment and id. The nested Assignment goes through its own adapter from Moshi, and id
 * goes through the String adapter. fromJson collects both values before building the object, and
 * toJson writes them in the order assignment, then id.
 */
package com.garrinix.screens.playlist.data.model.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaylistSectionResponse_LearningRequirementDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistSectionResponse.LearningRequirementDetail>() {
    /**
     * selectName returns 0 for assignment and 1 for id, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignment", "id")

    private val assignmentAdapter: JsonAdapter<PlaylistSectionResponse.LearningRequirementDetail.Assignment?> =
        moshi.adapter(PlaylistSectionResponse.LearningRequirementDetail.Assignment::class.java,
            emptySet(), "assignment")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        // Capacity 71 is the exact length: 21 characters of prefix, 49 for the dotted nested class
        // name and 1 parenthesis.
        val result = StringBuilder(71)
        result.append("GeneratedJsonAdapter(").append("PlaylistSectionResponse.LearningRequirementDetail").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): PlaylistSectionResponse.LearningRequirementDetail {
        reader.beginObject()
        var assignment: PlaylistSectionResponse.LearningRequirementDetail.Assignment? = null
        var id: String? = null
        // For example, {"id":"a","extra":1} yields id "a", skips extra through the -1 branch and
        // leaves assignment null.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> assignment = assignmentAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        // endObject closes this object before construction, which leaves the reader at the next
        // token of the enclosing list or object.
        return reader.endObject().let {
            PlaylistSectionResponse.LearningRequirementDetail(assignment = assignment, id = id) }
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistSectionResponse.LearningRequirementDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignment")
        assignmentAdapter.toJson(writer, value_.assignment)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
