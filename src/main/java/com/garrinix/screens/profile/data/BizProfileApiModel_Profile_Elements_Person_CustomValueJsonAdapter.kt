/*
 * Turns a person's custom entry, a JSON object that pairs a displayName label with a string value,
 * into Person.CustomValue and back. Both keys go through one shared String adapter. Keys not in
 * options are skipped, absent keys become null, and a repeated key keeps its last value. toJson
 * writes displayName and then value, and it throws if the whole entry is null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_Person_CustomValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Person.CustomValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "value")

    /**
     * Labelled with "displayName" but used for the value key too.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Person.CustomValue {
        var displayName: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BizProfileApiModel.Profile.Elements.Person.CustomValue(
            displayName = displayName,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BizProfileApiModel.Profile.Elements.Person.CustomValue?
    ) {
        // Throws rather than writing JSON null. Wrap the adapter with nullSafe() where the entry
        // may be missing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value?.displayName)
        writer.name("value")
        stringAdapter.toJson(writer, value?.value)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BizProfileApiModel.Profile.Elements.Person.CustomValue)"
}
