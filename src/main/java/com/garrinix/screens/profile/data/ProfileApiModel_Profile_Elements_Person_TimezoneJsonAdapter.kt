/*
 * Turns a person's time-zone JSON object into Timezone and back through Moshi, handling the two
 * string keys displayName and value. fromJson reads both with one string adapter and ignores other
 * keys. toJson needs a non-null Timezone and writes displayName, then value.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_Person_TimezoneJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Timezone>()  {

    /**
     * Matching through prebuilt Options lets selectName compare key bytes without building a
     * String for each key; an index of -1 means no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "displayName")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Timezone {
        var displayName: String? = null

        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                // value is stored as text even when the JSON holds a number, since the string
                // adapter reads numbers as their text, but a boolean here makes it throw.
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Timezone(displayName, value)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Timezone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.Person.Timezone)"
    }
}
