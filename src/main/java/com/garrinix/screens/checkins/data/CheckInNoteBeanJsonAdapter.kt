/*
 * Converts check-in notes between JSON objects and CheckInNoteBean values through Moshi. fromJson
 * collects the four keys in any order and skips unknown ones. It builds the bean after the object
 * is closed: noteId, title and canEdit are required, and description may be null or absent. toJson
 * writes the four keys in a fixed order.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInNoteBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInNoteBean>() {

    /**
     * The list order sets the index selectName reports, which must match the when branches in
     * fromJson; "description" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "noteId", "title", "description", "canEdit",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "noteId")
    /**
     * This is a separate String adapter typed as nullable, used for description only, so a JSON
     * null there is accepted.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canEdit")

    override fun fromJson(reader: JsonReader): CheckInNoteBean {
        reader.beginObject()
        var noteId: String? = null
        var title: String? = null
        var description: String? = null
        var canEdit: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> noteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteId", "noteId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // No null check here: an explicit null and a missing key both leave description
                // null.
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> canEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit", "canEdit", reader)
            }
        }

        // The required-field checks come after endObject, so an object lacking "title" is read to
        // its end and then fails on the title argument.
        reader.endObject()
        return CheckInNoteBean(
            noteId = noteId ?: throw Util.missingProperty("noteId", "noteId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            canEdit = canEdit ?: throw Util.missingProperty("canEdit", "canEdit", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInNoteBean?) {
        // A null bean is rejected outright; wrap the adapter with nullSafe() to write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("noteId")
        stringAdapter.toJson(writer, value.noteId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("canEdit")
        booleanAdapter.toJson(writer, value.canEdit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckInNoteBean)"
}
