/*
 * Reads and writes AnnouncementsBean as a JSON object, sending all four fields through one shared
 * string adapter. Reading matches each key by its position in a fixed name list. Writing always
 * emits the four names in the same order.
 */
package com.garrinix.screens.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnnouncementsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementsBean>() {

    /**
     * selectName returns a name's position in this list, so the order here must match the branch
     * numbers in fromJson; for example, "teamName" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultMessage",
        "description",
        "teamName",
        "showDefaultMessage"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "defaultMessage"
    )

    override fun fromJson(reader: JsonReader): AnnouncementsBean {
        reader.beginObject()
        var defaultMessage: String? = null
        var description: String? = null
        var teamName: String? = null
        var showDefaultMessage: String? = null
        // Keys may arrive in any order. A missing key leaves its field null, and a repeated key
        // overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> defaultMessage = stringAdapter.fromJson(reader)

                1 -> description = stringAdapter.fromJson(reader)

                2 -> teamName = stringAdapter.fromJson(reader)

                3 -> showDefaultMessage = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, even a nested object, so
                    // the next loop step starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnnouncementsBean(
            defaultMessage = defaultMessage,
            description = description,
            teamName = teamName,
            showDefaultMessage = showDefaultMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: AnnouncementsBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultMessage")
        stringAdapter.toJson(writer, value.defaultMessage)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("teamName")
        stringAdapter.toJson(writer, value.teamName)
        writer.name("showDefaultMessage")
        stringAdapter.toJson(writer, value.showDefaultMessage)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of "GeneratedJsonAdapter(AnnouncementsBean)", so the buffer never
        // grows.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("AnnouncementsBean").append(')')
        }
    }
}
