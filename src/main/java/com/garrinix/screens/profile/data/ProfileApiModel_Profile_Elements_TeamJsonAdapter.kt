/*
 * Turns a team JSON object into a ProfileApiModel.Profile.Elements.Team and back, with four
 * reporter lists. All four lists go through one list adapter, which is built from the Moshi
 * instance when this adapter is constructed. fromJson walks the object key by key, matches each
 * name against options and hands the value to that list adapter. toJson writes the four keys in a
 * fixed order. No field is required, so this adapter never reports a missing property.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileApiModel_Profile_Elements_TeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Team>() {
    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns in fromJson, so
     * adding or reordering a key means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alternateManagers",
            "alternateReports", "directReports", "positionReports")

    /**
     * One adapter serves all four fields because they share the List<Reporter> type.
     */
    private val reporterListAdapter: JsonAdapter<List<ProfileApiModel.Profile.Elements.Team.Reporter>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
		ProfileApiModel.Profile.Elements.Team.Reporter::class.java), emptySet(), "alternateManagers")

    override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Team {
        // Each list starts as null and stays null if its key never appears, so a partial object
        // still builds a Team.
        var alternateManagers: List<ProfileApiModel.Profile.Elements.Team.Reporter>? = null
        var alternateReports: List<ProfileApiModel.Profile.Elements.Team.Reporter>? = null
        var directReports: List<ProfileApiModel.Profile.Elements.Team.Reporter>? = null
        var positionReports: List<ProfileApiModel.Profile.Elements.Team.Reporter>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is assigned twice, so the last value wins.
            when (reader.selectName(options)) {
                0 -> alternateManagers = reporterListAdapter.fromJson(reader)
                1 -> alternateReports = reporterListAdapter.fromJson(reader)
                2 -> directReports = reporterListAdapter.fromJson(reader)
                3 -> positionReports = reporterListAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name gives -1. Both the name and its whole value, including any
                    // nested object or array, are skipped so the reader stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Team(
            alternateManagers = alternateManagers,
            alternateReports = alternateReports,
            directReports = directReports,
            positionReports = positionReports)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiModel.Profile.Elements.Team?) {
        if (value_ == null) {
            // A null Team throws instead of writing a JSON null; a caller that needs null output
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alternateManagers")
        reporterListAdapter.toJson(writer, value_.alternateManagers)

        writer.name("alternateReports")
        reporterListAdapter.toJson(writer, value_.alternateReports)

        writer.name("directReports")
        reporterListAdapter.toJson(writer, value_.directReports)

        writer.name("positionReports")
        reporterListAdapter.toJson(writer, value_.positionReports)

        writer.endObject()
    }

    /**
     * Capacity 59 is the label's exact length: 21 for "GeneratedJsonAdapter(", 37 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Team").append(')')
    }
}
