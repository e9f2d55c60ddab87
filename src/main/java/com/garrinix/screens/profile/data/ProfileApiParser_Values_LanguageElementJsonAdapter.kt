/*
 * Reads and writes a LanguageElement as a JSON object with six keys. id and notes go through one
 * shared String adapter, while language and the three level keys go through one GenericData
 * adapter. fromJson fills nullable locals from whichever keys are present and builds the element
 * once the object closes. toJson emits all six keys in the options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_LanguageElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.LanguageElement>() {
    /**
     * Indexes 0 to 5 follow this order: reading_level at position 3 lands in readingLevel, so the
     * list and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "notes",
        "reading_level", "speaking_level", "writing_level")

    /**
     * Shared by id and notes; the id argument only labels Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData> =
            moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(),
            "language")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "ProfileApiParser.Values.LanguageElement" + ')'

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.LanguageElement {
        reader.beginObject()

        // Keys absent from the input leave their field null, and a repeated key overwrites its
        // earlier value.
        var id: String? = null
        var language: ProfileApiParser.Values.GenericData? = null
        var notes: String? = null
        var readingLevel: ProfileApiParser.Values.GenericData? = null
        var speakingLevel: ProfileApiParser.Values.GenericData? = null
        var writingLevel: ProfileApiParser.Values.GenericData? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> language = this.genericDataAdapter.fromJson(reader)
                2 -> notes = this.stringAdapter.fromJson(reader)
                3 -> readingLevel = this.genericDataAdapter.fromJson(reader)
                4 -> speakingLevel = this.genericDataAdapter.fromJson(reader)
                5 -> writingLevel = this.genericDataAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, hence skipName before
                    // skipValue. Unknown keys are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        return ProfileApiParser.Values.LanguageElement(id, language, notes, readingLevel,
            speakingLevel, writingLevel)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.LanguageElement?) {
        // Null is rejected here; wrapping the adapter with nullSafe() is how a caller writes a
        // null element.
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written even when null, with its value handled by that field's adapter.
        // The read order of the input is not preserved.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("language")
        this.genericDataAdapter.toJson(writer, value_.language)
        writer.name("notes")
        this.stringAdapter.toJson(writer, value_.notes)
        writer.name("reading_level")
        this.genericDataAdapter.toJson(writer, value_.readingLevel)
        writer.name("speaking_level")
        this.genericDataAdapter.toJson(writer, value_.speakingLevel)
        writer.name("writing_level")
        this.genericDataAdapter.toJson(writer, value_.writingLevel)
        writer.endObject()
    }

}
