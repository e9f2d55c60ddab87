/*
 * Maps the LanmeDex element between JSON and its model: a plain description string plus a nested
 * JobType object. fromJson dispatches each key by its index in a two-name options table, hands
 * "jobType" to the JobType adapter Moshi resolves, and discards other keys. toJson writes
 * description first, then jobType.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes a LanmeDex. Both fields are optional, so an object with neither key
 * yields one with both fields null.
 */
class ProfileApiModel_Profile_Elements_LanmeDexJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.LanmeDex>() {
    /**
     * "description" is 0 and "jobType" is 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "jobType")

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The JobType object is decoded by whatever adapter Moshi returns for that class, such as the
     * JobType adapter declared alongside this one.
     */
    private val jobTypeAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.LanmeDex.JobType?> =
        moshi.adapter(
            ProfileApiModel.Profile.Elements.LanmeDex.JobType::class.java,
            emptySet(), "jobType"
        )

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.LanmeDex {
        // Both locals start null, so the model built below carries null for any key not present.
        var description: String? = null
        var jobType: ProfileApiModel.Profile.Elements.LanmeDex.JobType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                1 -> jobType = jobTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised names and their values are both consumed so that reading
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.LanmeDex(
            description = description,
            jobType = jobType
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.LanmeDex?) {
        // Writing null directly throws. Wrap the adapter with nullSafe() wherever a null
        // LanmeDex can occur.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order, description then jobType, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)

        writer.name("jobType")
        jobTypeAdapter.toJson(writer, value.jobType)

        writer.endObject()
    }

    /**
     * The capacity argument is only the builder's initial size; the returned text is the same
     * whatever it is.
     */
    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.LanmeDex").append(')') }
}
