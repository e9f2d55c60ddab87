/*
 * Reads and writes a ProfileStatus as a JSON object with eight keys: two dates and six strings.
 * createdOn and updatedOn share one DateModel adapter, and the remaining six, including pqScore,
 * go through one String adapter, so pqScore is held as text. fromJson accepts the keys in any
 * order and ignores unknown ones. toJson writes all eight back in options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_ProfileStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.ProfileStatus>() {
    /**
     * Each position is the index selectName returns: statusLabel at 5 feeds branch 5. Reordering
     * this list requires reordering the branches and keeping the names in toJson in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdOn", "export", "pqScore",
        "pqScoreLabel", "status", "statusLabel", "updatedBy", "updatedOn")

    /**
     * Used for both createdOn and updatedOn; the createdOn argument only labels Moshi's messages.
     */
    private val dateModelAdapter: JsonAdapter<ProfileApiParser.Values.DateModel> =
            moshi.adapter(ProfileApiParser.Values.DateModel::class.java, emptySet(),
            "createdOn")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "export")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "ProfileApiParser.Values.ProfileStatus" + ')'

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.ProfileStatus {
        reader.beginObject()

        // All eight start null, so the constructor receives null for every key the input omits;
        // duplicate keys overwrite.
        var createdOn: ProfileApiParser.Values.DateModel? = null
        var export: String? = null
        var pqScore: String? = null
        var pqScoreLabel: String? = null
        var status: String? = null
        var statusLabel: String? = null
        var updatedBy: String? = null
        var updatedOn: ProfileApiParser.Values.DateModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> createdOn = this.dateModelAdapter.fromJson(reader)
                1 -> export = this.stringAdapter.fromJson(reader)
                2 -> pqScore = this.stringAdapter.fromJson(reader)
                3 -> pqScoreLabel = this.stringAdapter.fromJson(reader)
                4 -> status = this.stringAdapter.fromJson(reader)
                5 -> statusLabel = this.stringAdapter.fromJson(reader)
                6 -> updatedBy = this.stringAdapter.fromJson(reader)
                7 -> updatedOn = this.dateModelAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because an unmatched name has not been consumed by
                    // selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        // Closing the object here lets an enclosing reader continue at the next token.
        reader.endObject()
        return ProfileApiParser.Values.ProfileStatus(createdOn, export, pqScore, pqScoreLabel,
            status, statusLabel, updatedBy, updatedOn)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.ProfileStatus?) {
        // Null throws here; nullSafe() is how a caller writes a null ProfileStatus.
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All keys are written in this fixed order, with null fields still passed to their
        // adapters.
        writer.beginObject()
        writer.name("createdOn")
        this.dateModelAdapter.toJson(writer, value_.createdOn)
        writer.name("export")
        this.stringAdapter.toJson(writer, value_.export)
        writer.name("pqScore")
        this.stringAdapter.toJson(writer, value_.pqScore)
        writer.name("pqScoreLabel")
        this.stringAdapter.toJson(writer, value_.pqScoreLabel)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("statusLabel")
        this.stringAdapter.toJson(writer, value_.statusLabel)
        writer.name("updatedBy")
        this.stringAdapter.toJson(writer, value_.updatedBy)
        writer.name("updatedOn")
        this.dateModelAdapter.toJson(writer, value_.updatedOn)
        writer.endObject()
    }

}
