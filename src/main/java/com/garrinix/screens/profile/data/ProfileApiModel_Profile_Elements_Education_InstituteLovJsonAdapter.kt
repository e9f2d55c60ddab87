/*
 * Converts a JSON object to and from InstituteLov, carrying one nullable string under "value".
 * Reading goes through a one-entry options table that sorts keys into "value" or unknown, and
 * writing always emits that single key. Reading and writing share one String adapter, which is
 * fetched from Moshi when the class is constructed.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Education.InstituteLov
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_Education_InstituteLovJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstituteLov>() {

    /**
     * A single entry, so selectName yields 0 for "value" and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.Education.InstituteLov"})"
    }

    override fun fromJson(reader: JsonReader): InstituteLov? {
        reader.beginObject()
        // Starts as null and stays null when the object has no "value" key, which produces
        // InstituteLov(value = null).
        var value: String? = null
        // Example: {"a":[1,2],"value":"Y"} first hits "a" (-1), skips the key and its array, then
        // reads "Y" at index 0, giving InstituteLov(value = "Y").
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InstituteLov(
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstituteLov?) {
        // Writing a null InstituteLov throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
