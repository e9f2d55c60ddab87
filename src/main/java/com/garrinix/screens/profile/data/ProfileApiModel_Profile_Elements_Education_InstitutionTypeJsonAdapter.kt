/*
 * Reads and writes InstitutionType as a JSON object with a single nullable string under "value".
 * fromJson loops over the object's keys and sorts each one through the options table: it keeps the
 * matching key's string and discards all others. toJson reverses the process with the same String
 * adapter, which is created once from the Moshi instance passed to the constructor.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Education.InstitutionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_Education_InstitutionTypeJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstitutionType>() {

    /**
     * Index 0 here pairs with the "0 ->" branch in fromJson; adding keys means adding branches
     * with matching indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.Education.InstitutionType"})"
    }

    override fun fromJson(reader: JsonReader): InstitutionType? {
        reader.beginObject()
        // Holds the last "value" seen, because a key that appears twice overwrites the earlier
        // read.
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unmatched keys are ignored rather than treated as errors, so extra fields in
                    // the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = this.stringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace so that an outer adapter can continue reading after
        // this object.
        reader.endObject()
        return InstitutionType(
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstitutionType?) {
        // Rejects null input; JSON null output for this type requires the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
