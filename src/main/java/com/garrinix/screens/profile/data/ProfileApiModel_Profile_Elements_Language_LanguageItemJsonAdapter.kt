/*
 * Reads and writes LanguageItem values as JSON objects with the keys id, displayName and name, and
 * one String adapter serves all three. Unmatched keys are skipped and none of the three is
 * required, so {} reads as an item with every field null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_Language_LanguageItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Language.LanguageItem>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the branch
     * numbers 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Language.LanguageItem {
        var id: String? = null
        var displayName: String? = null
        var name: String? = null
        reader.beginObject()
        // A repeated key is assigned again, so its last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Language.LanguageItem(
            id = id,
            displayName = displayName,
            name = name
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: ProfileApiModel.Profile.Elements.Language.LanguageItem?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even for a null field; the null goes through the String adapter,
        // and the writer's serializeNulls setting decides whether it appears as null or is left
        // out.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 76 is the exact length: 21 prefix characters, 54 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(76) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Language.LanguageItem").append(')')
        }
}
