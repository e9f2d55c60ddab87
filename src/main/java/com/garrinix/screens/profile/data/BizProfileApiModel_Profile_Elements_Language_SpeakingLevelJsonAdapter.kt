/*
 * Carries the speaking-level wrapper between JSON and SpeakingLevel. The object has a single
 * string key named value. fromJson ignores other keys, keeps the last value if value appears
 * twice, and gives null when it is absent. toJson writes the one key back.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Language_SpeakingLevelJsonAdapter(
    moshi: Moshi,

    ) : JsonAdapter<BizProfileApiModel.Profile.Elements.Language.SpeakingLevel>() {

    /**
     * With one name, selectName can only give 0 for value or -1 for anything else.
     */
    private val options =
        JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(
        reader: JsonReader
    ): BizProfileApiModel.Profile.Elements.Language.SpeakingLevel {

        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // The key is not part of the model, so its name and whole value are skipped to
                    // keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Language.SpeakingLevel(
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BizProfileApiModel.Profile.Elements.Language.SpeakingLevel?
    ) {
        // Writing a null SpeakingLevel throws here instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value?.value)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BizProfileApiModel.Profile.Elements.Language.SpeakingLevel)"
}
