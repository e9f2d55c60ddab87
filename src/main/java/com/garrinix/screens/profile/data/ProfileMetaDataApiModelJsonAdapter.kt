/*
 * Maps profile metadata JSON, with top-level keys ProfileFunctions and CoreProfile, to a
 * ProfileMetaDataApiModel and back. Each key's value is a list handed to its own list adapter,
 * which uses whatever element adapters the Moshi instance provides. Unlike the team adapters, both
 * properties are required. fromJson fails at once on an explicit null, and fails again after the
 * object if either key never appeared.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileMetaDataApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileMetaDataApiModel>() {
    /**
     * These capitalized JSON names differ from the Kotlin property names; index 0 is
     * ProfileFunctions and 1 is CoreProfile.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProfileFunctions",
            "CoreProfile")

    private val profileFunctionsAdapter: JsonAdapter<List<ProfileMetaDataApiModel.ElementInfo>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
		ProfileMetaDataApiModel.ElementInfo::class.java), emptySet(), "profileFunctions")

    private val coreProfileAdapter: JsonAdapter<List<ProfileMetaDataApiModel.CoreProfileItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        ProfileMetaDataApiModel.CoreProfileItem::class.java), emptySet(), "coreProfile")

    override fun fromJson(reader: JsonReader): ProfileMetaDataApiModel {
        var profileFunctions: List<ProfileMetaDataApiModel.ElementInfo>? = null
        var coreProfile: List<ProfileMetaDataApiModel.CoreProfileItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once through unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> profileFunctions = profileFunctionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("profileFunctions", "ProfileFunctions", reader)

                1 -> coreProfile = coreProfileAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("coreProfile", "CoreProfile", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject. For example, {"ProfileFunctions": []} is read in
        // full, and then missingProperty reports coreProfile. When both keys are absent,
        // profileFunctions is checked first and is the one reported.
        return ProfileMetaDataApiModel(profileFunctions ?: throw Util.missingProperty(
            "profileFunctions", "ProfileFunctions", reader), coreProfile ?:
                throw Util.missingProperty("coreProfile", "CoreProfile", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProfileMetaDataApiModel?) {
        if (value_ == null) {
            // Null input throws instead of writing a JSON null; use nullSafe() for nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ProfileFunctions")
        // Writing uses the same capitalized names that fromJson matches, so the output parses back
        // with this adapter.
        profileFunctionsAdapter.toJson(writer, value_.profileFunctions)

        writer.name("CoreProfile")
        coreProfileAdapter.toJson(writer, value_.coreProfile)

        writer.endObject()
    }

    /**
     * Capacity 45 is 21 for "GeneratedJsonAdapter(", 23 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProfileMetaDataApiModel").append(')') }
}
