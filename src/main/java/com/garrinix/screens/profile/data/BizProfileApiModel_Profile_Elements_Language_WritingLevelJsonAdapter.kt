/*
 * Handles the writing-level wrapper, an object with one string key called value, in both
 * directions. Unmatched keys are skipped, an absent value becomes null, and a repeated value keeps
 * its last occurrence. Serializing writes exactly that one key and throws on a null level.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Language_WritingLevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Language.WritingLevel>() {

    private val options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(
        reader: JsonReader
    ): BizProfileApiModel.Profile.Elements.Language.WritingLevel {
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // A key other than value is consumed along with its value, nested content
                    // included, so parsing stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Language.WritingLevel(value = value)
    }

    override fun toJson(writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Language.WritingLevel?) {
        if (value == null) {
            // A null level has no JSON form through this adapter alone, and nullSafe() supplies
            // one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value?.value)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BizProfileApiModel.Profile.Elements.Language.WritingLevel)"
}
