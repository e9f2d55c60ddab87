/*
 * Converts a person's custom-value JSON object to and from CustomValue through Moshi. fromJson
 * accepts the keys displayName and value in any order, passes each value to one shared string
 * adapter and drops unknown keys. toJson writes both keys back in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_Person_CustomValueJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.CustomValue>()  {

    /**
     * Indexes in this list are what selectName returns, so 0 means displayName and 1 means value;
     * reordering it without changing the when branches swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "displayName")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.CustomValue {
        var displayName: String? = null

        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key is skipped together with its whole value, nested objects
                    // included, while a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.CustomValue(displayName, value)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.CustomValue?) {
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
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.Person.CustomValue)"
    }
}
