/*
 * Converts a person's organization JSON object to Org and back through Moshi, using the string
 * keys id, displayName and name. fromJson matches each key by index against options and reads it
 * with one shared string adapter, so keys may come in any order and unknown ones are skipped.
 * toJson emits the three keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_Person_OrgJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Org>()  {

    /**
     * The order here must match the when branches below: 0 fills id, 1 displayName and 2 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Org {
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three values are passed by position, so the Org constructor's parameter order must
        // stay id, displayName, name; a key that never appeared yields null.
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Org(id, displayName, name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.Org?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.Person.Org)"
    }
}
