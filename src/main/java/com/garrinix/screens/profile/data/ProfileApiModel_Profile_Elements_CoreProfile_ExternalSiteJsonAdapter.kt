/*
 * Converts one ExternalSite entry of a CoreProfile between JSON and its model, handling three
 * string keys: "id", "type" and "url". A single nullable String adapter reads and writes all
 * three. fromJson leaves missing keys null and skips unknown ones, and toJson always emits the
 * three keys in the same order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_CoreProfile_ExternalSiteJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite>() {
    /**
     * Indices 0, 1 and 2 here pair with the id, type and url branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite {
        var id: String? = null
        var type: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each key simply overwrites its local, so duplicate keys keep the last value
                // seen.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the value as well as the name matters when an unexpected key holds
                    // an object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite(
                id = id,
                type = type,
                url = url
        )
    }

    override fun toJson(writer: JsonWriter,
            value:
            ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    /**
     * 79 = 21 + 57 characters of the nested type name + 1.
     */
    override fun toString(): String = buildString(79) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite").append(')') }
}
