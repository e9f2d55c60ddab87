/*
 * Reads and writes the CoreProfile element, which holds an objective string and a list of external
 * sites. fromJson matches each key against a two-entry options table, decodes the list through a
 * List<ExternalSite> adapter and skips anything else. toJson writes both keys in the same order.
 * Each nested site is handled by the ExternalSite adapter that Moshi resolves for the list's
 * element type.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileApiModel_Profile_Elements_CoreProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.CoreProfile>() {
    /**
     * Index 0 is "objective" and index 1 is "externalSites", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objective", "externalSites")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "objective")

    /**
     * Types.newParameterizedType builds the List<ExternalSite> type so that Moshi can supply an
     * element adapter that decodes each array entry.
     */
    private val externalSitesAdapter:
            JsonAdapter<List<ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite::class.java), emptySet(),
            "externalSites")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.CoreProfile {
        // Both fields stay null when their keys are missing, so an empty object yields a
        // CoreProfile with no objective and no sites.
        var objective : String? = null
        var externalSites :
        List<ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> objective = stringAdapter.fromJson(reader)
                1 -> externalSites = externalSitesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed along with their entire value, which keeps later
                    // keys readable.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.CoreProfile(
                objective = objective,
                externalSites = externalSites
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.CoreProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objective")
        stringAdapter.toJson(writer, value.objective)

        writer.name("externalSites")
        externalSitesAdapter.toJson(writer, value.externalSites)

        writer.endObject()
    }

    /**
     * 66 = 21 for the prefix + 44 for "ProfileApiModel.Profile.Elements.CoreProfile" + 1 for ')'.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.CoreProfile").append(')') }
}
