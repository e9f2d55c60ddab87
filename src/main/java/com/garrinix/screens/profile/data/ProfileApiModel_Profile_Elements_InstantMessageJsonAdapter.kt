/*
 * Converts an InstantMessage to and from a JSON object with the keys imType, imAlias and
 * isPreferred, using Moshi. fromJson reads imType through the adapter Moshi resolves for the
 * nested ImType type, imAlias as a String and isPreferred as a boxed Boolean, then builds the
 * model. toJson writes the three keys in that same order. The order of the options table must
 * match the when indices.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_InstantMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileApiModel.Profile.Elements.InstantMessage>() {
    /**
     * The indices 0, 1 and 2 of this table are what selectName returns for these keys.
     */
    private val options = JsonReader.Options.of("imType", "imAlias", "isPreferred")

    private val imTypeAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.InstantMessage.ImType> =
            moshi.adapter(ProfileApiModel.Profile.Elements.InstantMessage.ImType::class.java,
            emptySet(), "imType")

    private val imAliasAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "imAlias")

    /**
     * Boolean::class.javaObjectType requests the adapter for the boxed java.lang.Boolean rather
     * than primitive boolean. A JSON null therefore reads as null instead of failing, which
     * matches the nullable local below.
     */
    private val isPreferredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPreferred")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.InstantMessage {
        // All three fields start null, so a missing key gives null in the model. A repeated key
        // keeps its last value.
        var imType: ProfileApiModel.Profile.Elements.InstantMessage.ImType? = null
        var imAlias: String? = null
        var isPreferred: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imType = imTypeAdapter.fromJson(reader)
                1 -> imAlias = imAliasAdapter.fromJson(reader)
                2 -> isPreferred = isPreferredAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // When a key is unmatched, its name and value are both skipped so that the
                    // loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.InstantMessage(
		imType
		, imAlias
		, isPreferred
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.InstantMessage?) {
        // A null message is refused. Wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, each paired with its own adapter from construction.
        writer.beginObject()
        writer.name("imType")
        imTypeAdapter.toJson(writer, value.imType)
        writer.name("imAlias")
        imAliasAdapter.toJson(writer, value.imAlias)
        writer.name("isPreferred")
        isPreferredAdapter.toJson(writer, value.isPreferred)
        writer.endObject()
    }

    override fun toString(): String {
        // 69 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 47 for the type
        // name and 1 for ")".
        return buildString(69) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.InstantMessage").append(')')
        }
    }
}
