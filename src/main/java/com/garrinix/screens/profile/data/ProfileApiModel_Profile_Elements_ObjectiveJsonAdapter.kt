/*
 * Converts Objective values to and from JSON objects carrying long-term and short-term aspiration
 * texts, each paired with a target date. The two text keys go through one String adapter and the
 * two date keys through one ServerDate adapter, both obtained from the same Moshi instance, so the
 * date format is whatever that adapter defines. Unknown keys are skipped and no key is required,
 * so {} reads as an Objective with all four fields null. Writing emits the four keys in the option
 * table's order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_ObjectiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Objective>() {
    /**
     * Indices 0 to 3 here are the branch numbers in fromJson; inserting a key shifts every later
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("longTermAspirations", "longTermAspirationsTargetDate",
            "shortTermAspirations", "shortTermAspirationsTargetDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "longTermAspirations")

    /**
     * This adapter serves both target dates, although the lookup names only
     * longTermAspirationsTargetDate.
     */
    private val serverDateAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.ServerDate> =
        moshi.adapter(ProfileApiModel.Profile.Elements.ServerDate::class.java, emptySet(),
        "longTermAspirationsTargetDate")

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Objective {
        var longTermAspirations: String? = null
        var longTermAspirationsTargetDate: ProfileApiModel.Profile.Elements.ServerDate? = null
        var shortTermAspirations: String? = null
        var shortTermAspirationsTargetDate: ProfileApiModel.Profile.Elements.ServerDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> longTermAspirations = stringAdapter.fromJson(reader)
                1 -> longTermAspirationsTargetDate = serverDateAdapter.fromJson(reader)
                2 -> shortTermAspirations = stringAdapter.fromJson(reader)
                3 -> shortTermAspirationsTargetDate = serverDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Objective(
            longTermAspirations = longTermAspirations,
            longTermAspirationsTargetDate = longTermAspirationsTargetDate,
            shortTermAspirations = shortTermAspirations,
            shortTermAspirationsTargetDate = shortTermAspirationsTargetDate
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProfileApiModel.Profile.Elements.Objective?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, each text followed by its target date, matching the
        // option table.
        writer.name("longTermAspirations")
        stringAdapter.toJson(writer, value.longTermAspirations)
        writer.name("longTermAspirationsTargetDate")
        serverDateAdapter.toJson(writer, value.longTermAspirationsTargetDate)
        writer.name("shortTermAspirations")
        stringAdapter.toJson(writer, value.shortTermAspirations)
        writer.name("shortTermAspirationsTargetDate")
        serverDateAdapter.toJson(writer, value.shortTermAspirationsTargetDate)
        writer.endObject()
    }

    /**
     * 64 = 21 prefix characters + 42 for the type name + 1 parenthesis.
     */
    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Objective").append(')')
        }
}
