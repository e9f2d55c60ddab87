/*
 * Reads and writes the reading-level wrapper, a JSON object whose only known key is value and
 * holds a string. Other keys are skipped, a missing value gives a ReadingLevel whose value is
 * null, and toJson writes an object with exactly the one value key.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Language_ReadingLevelJsonAdapter(
    moshi: Moshi,

    ) : JsonAdapter<BizProfileApiModel.Profile.Elements.Language.ReadingLevel>() {

    private val options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(
        reader: JsonReader
    ): BizProfileApiModel.Profile.Elements.Language.ReadingLevel {
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Language.ReadingLevel(value = value)
    }

    override fun toJson(writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Language.ReadingLevel?) {
        // Only a non-null level can be written, so a nullable level field needs the adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value?.value)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BizProfileApiModel.Profile.Elements.Language.ReadingLevel)"
}
