/*
 * Maps a person's direct-manager JSON object, with the string keys id, displayName and name, to
 * DirectManager and back through Moshi. fromJson reads the keys in whatever order they arrive,
 * keeps the last value seen for each and leaves absent ones null. toJson writes all three in the
 * order id, displayName, name.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_Person_DirectManagerJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.DirectManager>()  {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "name")

    /**
     * One string adapter serves all three keys; the field name passed to Moshi labels the lookup,
     * yet the adapter is reused for displayName and name too.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.DirectManager {
        var id: String? = null

        var displayName: String? = null

        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unrecognized key and skipValue
                    // its value, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.DirectManager(id, displayName, name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.DirectManager?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field reaches the nested adapter as null, and with Moshi's default writer
        // settings its key is then left out of the output instead of being written as null.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.Person.DirectManager)"
    }
}
