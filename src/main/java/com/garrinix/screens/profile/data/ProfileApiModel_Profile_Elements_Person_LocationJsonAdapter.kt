/*
 * Reads and writes a person's location JSON object, which carries a single string key,
 * displayName, as Location through Moshi. fromJson ignores every other key and returns
 * Location(null) when displayName is absent or null, for example for an empty object. toJson wraps
 * the one field back in an object.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_Person_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Location>()  {

    private val options: JsonReader.Options = JsonReader.Options.of("displayName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "displayName")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Location {
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here passes through the string adapter as null, while a boolean or
                // object value makes it throw instead of being coerced.
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject checks that the reader is at the closing brace, so it must follow the loop
        // that has consumed every key.
        reader.endObject()
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Location(displayName)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.Person.Location)"
    }
}
