/*
 * Reads and writes one person entry as a JSON object with personId, personName and pictureURL
 * string members, all optional. One Moshi String adapter serves all three members. The options
 * table fixes which index each name maps to in fromJson, and toJson writes the names in that same
 * order.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalDataModel_PersonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalDataModel.PersonData>() {
    public override fun fromJson(reader: JsonReader): AdditionalDataModel.PersonData {
        var personId: String? = null
        var personName: String? = null
        var pictureURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 is personId, 1 is personName and 2 is
            // pictureURL. A member that appears twice keeps its last value, and an absent member
            // stays null, so {"personName":"A"} yields PersonData(null, "A", null).
            when (reader.selectName(options)) {
                0 -> personId = stringAdapter.fromJson(reader)
                1 -> personName = stringAdapter.fromJson(reader)
                2 -> pictureURL = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdditionalDataModel.PersonData(
            personId = personId,
            personName = personName,
            pictureURL = pictureURL
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalDataModel.PersonData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written. Whether a null value appears as JSON null or is
        // dropped together with its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("personId")
        stringAdapter.toJson(writer, value_.personId)
        writer.name("personName")
        stringAdapter.toJson(writer, value_.personName)
        writer.name("pictureURL")
        stringAdapter.toJson(writer, value_.pictureURL)
        writer.endObject()
    }

    /**
     * 52 is the length of the resulting text: 21 + 30 + 1 characters.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AdditionalDataModel.PersonData").append(')')
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("personId", "personName", "pictureURL")

    /**
     * The last argument names the property for Moshi's error reporting and is not a JSON key. The
     * same adapter reads and writes all three members.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "personId")
}
