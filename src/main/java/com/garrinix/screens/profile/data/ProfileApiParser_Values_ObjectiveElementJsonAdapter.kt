/*
 * Maps an ObjectiveElement to and from a JSON object holding two aspiration texts and a target
 * date for each. Both texts use one shared String adapter and both dates use one DateModel
 * adapter, so the JSON layout of a date is decided entirely by that adapter. fromJson collects
 * values in any key order, skipping unknown keys, and constructs the element after endObject.
 * toJson writes the four keys back in options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_ObjectiveElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.ObjectiveElement>() {
    /**
     * Index example: shortTermAspirationsTargetDate is at position 3 and so is handled by branch
     * 3. Names are matched exactly, including case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("longTermAspirations",
        "longTermAspirationsTargetDate", "shortTermAspirations",
        "shortTermAspirationsTargetDate")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "longTermAspirations")

    /**
     * The long-term and short-term target dates share this adapter.
     */
    private val dateModelAdapter: JsonAdapter<ProfileApiParser.Values.DateModel> =
            moshi.adapter(ProfileApiParser.Values.DateModel::class.java, emptySet(),
            "longTermAspirationsTargetDate")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "ProfileApiParser.Values.ObjectiveElement" + ')'

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.ObjectiveElement {
        reader.beginObject()

        // Each local stays null unless its key appears; a later duplicate key replaces an earlier
        // value.
        var longTermAspirations: String? = null
        var longTermAspirationsTargetDate: ProfileApiParser.Values.DateModel? = null
        var shortTermAspirations: String? = null
        var shortTermAspirationsTargetDate: ProfileApiParser.Values.DateModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> longTermAspirations = this.stringAdapter.fromJson(reader)
                1 -> longTermAspirationsTargetDate = this.dateModelAdapter.fromJson(reader)
                2 -> shortTermAspirations = this.stringAdapter.fromJson(reader)
                3 -> shortTermAspirationsTargetDate = this.dateModelAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        return ProfileApiParser.Values.ObjectiveElement(longTermAspirations,
            longTermAspirationsTargetDate, shortTermAspirations, shortTermAspirationsTargetDate)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.ObjectiveElement?) {
        // A null element throws instead of being written; nullSafe() is the wrapper that allows
        // null.
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Output key order is fixed by these calls, and null fields are still handed to their
        // adapters.
        writer.beginObject()
        writer.name("longTermAspirations")
        this.stringAdapter.toJson(writer, value_.longTermAspirations)
        writer.name("longTermAspirationsTargetDate")
        this.dateModelAdapter.toJson(writer, value_.longTermAspirationsTargetDate)
        writer.name("shortTermAspirations")
        this.stringAdapter.toJson(writer, value_.shortTermAspirations)
        writer.name("shortTermAspirationsTargetDate")
        this.dateModelAdapter.toJson(writer, value_.shortTermAspirationsTargetDate)
        writer.endObject()
    }

}
