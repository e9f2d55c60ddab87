/*
 * Handles MajorLov, a JSON object with one nullable string under "value". The options table picks
 * out that key while reading; the loop skips every other key together with its value, and the
 * result is built only after the closing brace. Writing emits the one key through the same String
 * adapter, which Moshi provides when the class is constructed.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Education.MajorLov
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ProfileApiModel_Profile_Elements_Education_MajorLovJsonAdapter(moshi: Moshi) :
        JsonAdapter<MajorLov>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Built once and reused for every call to fromJson and toJson on this instance.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProfileApiModel.Profile.Elements.Education.MajorLov"})"
    }

    override fun fromJson(reader: JsonReader): MajorLov? {
        reader.beginObject()
        var value: String? = null
        // Ends when hasNext reports the object's closing brace; an empty object {} skips the loop
        // and returns MajorLov(value = null).
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any JSON value at this key goes to the String adapter, so how a non-string is
                // handled depends on that adapter.
                0 -> value = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MajorLov(
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: MajorLov?) {
        // Null is refused here; use the nullSafe wrapper when JSON null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
