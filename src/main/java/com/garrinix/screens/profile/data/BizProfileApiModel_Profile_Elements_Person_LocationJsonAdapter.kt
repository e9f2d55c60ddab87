/*
 * Serializes and parses a person's location, a JSON object from which only the displayName string
 * is kept. Any other keys are skipped, and an object without displayName yields a Location whose
 * displayName is null. Writing produces an object holding just that one key and rejects a null
 * location.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Person_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Person.Location>() {

    /**
     * Only displayName is matched, so selectName gives 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Person.Location {
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Person.Location(
            displayName = displayName
        )
    }

    override fun toJson(
        writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Person.Location?
    ) {
        // A null location is rejected here, so nullable use goes through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value?.displayName)
        writer.endObject()
    }

    /**
     * 73 is the exact length of the text built here: 21 characters of prefix, 51 of type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(")
            .append("BizProfileApiModel.Profile.Elements.Person.Location")
            .append(')')
    }
}
