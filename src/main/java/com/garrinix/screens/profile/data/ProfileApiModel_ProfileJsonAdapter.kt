/*
 * Maps ProfileApiModel.Profile to a JSON object whose single recognised key, "elements", is
 * delegated to the Moshi adapter for Profile.Elements; every other key is skipped.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elements")

    private val elementsAdapter: JsonAdapter<ProfileApiModel.Profile.Elements?>
            = moshi.adapter<ProfileApiModel.Profile.Elements?>(ProfileApiModel.Profile.Elements::class.java,
            emptySet(), "elements")

    /**
     * 45 is 21 prefix characters plus 23 for the type name plus one for the parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile").append(')')
        }

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile {
        var elements: ProfileApiModel.Profile.Elements? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> elements = this.elementsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so that the enclosing adapter can go on to its own
        // next key.
        reader.endObject()
        return ProfileApiModel.Profile(
            elements = elements
        )
    }

    /**
     * A null Profile is rejected here rather than written as JSON null, so a caller that may pass
     * null has to use the nullSafe() wrapper the message names.
     */
    public override fun toJson(writer: JsonWriter, `value`: ProfileApiModel.Profile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        this.elementsAdapter.toJson(writer, value.elements)
        writer.endObject()
    }
}
