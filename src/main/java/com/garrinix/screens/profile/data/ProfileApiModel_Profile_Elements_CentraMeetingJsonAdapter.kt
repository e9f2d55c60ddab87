/*
 * Converts the CentraMeeting profile element to and from a JSON object with Moshi, mapping seven
 * JSON keys onto differently named properties, for example "nickName" onto displayName and
 * "confAltCallNumber" onto confCallNumber2. fromJson walks the object once, routes each key
 * through the options table to a shared String or Int adapter, and builds the element only after
 * the closing brace. toJson writes the same seven keys back under their JSON names in a fixed
 * order. Both adapters are fetched once from the Moshi instance given to the constructor and serve
 * both directions.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_CentraMeetingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.CentraMeeting>() {
    /**
     * The position of each name here is the branch number in fromJson, so inserting or reordering
     * a key shifts every case after it; position 0, "nickName", lands in displayName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "nickName", "meetingCapacity", "confCallNumber", "confAltCallNumber",
    "confCallAccessCode", "confCallHostCode", "confCallInstructions"
        )

    /**
     * A single String adapter serves all six string fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * javaObjectType requests the boxed Integer adapter, so an absent or null capacity can stay
     * null instead of becoming 0.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "meetingCapacity")

    override fun fromJson(reader: JsonReader):
            ProfileApiModel.Profile.Elements.CentraMeeting {
        // Every local starts null and stays null when its key is absent; a key that appears twice
        // keeps the later value.
        var displayName: String? = null
        var meetingCapacity: Int? = null
        var confCallNumber1: String? = null
        var confCallNumber2: String? = null
        var accessCode: String? = null
        var hostCode: String? = null
        var callInstructions: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> meetingCapacity = integerAdapter.fromJson(reader)
                2 -> confCallNumber1 = stringAdapter.fromJson(reader)
                3 -> confCallNumber2 = stringAdapter.fromJson(reader)
                4 -> accessCode = stringAdapter.fromJson(reader)
                5 -> hostCode = stringAdapter.fromJson(reader)
                6 -> callInstructions = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for names not in options; the name and its whole
                    // value, nested or not, are skipped so the loop resumes on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.CentraMeeting(
                displayName = displayName,
                meetingCapacity = meetingCapacity,
                confCallNumber1 = confCallNumber1,
                confCallNumber2 = confCallNumber2,
                accessCode = accessCode,
                hostCode = hostCode,
                callInstructions = callInstructions
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.CentraMeeting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        stringAdapter.toJson(writer, value.displayName)

        writer.name("meetingCapacity")
        integerAdapter.toJson(writer, value.meetingCapacity)

        writer.name("confCallNumber")
        stringAdapter.toJson(writer, value.confCallNumber1)

        writer.name("confAltCallNumber")
        stringAdapter.toJson(writer, value.confCallNumber2)

        writer.name("confCallAccessCode")
        stringAdapter.toJson(writer, value.accessCode)
        writer.name("confCallHostCode")
        stringAdapter.toJson(writer, value.hostCode)
        writer.name("confCallInstructions")
        stringAdapter.toJson(writer, value.callInstructions)
        writer.endObject()
    }

    /**
     * Capacity 68 is 21 characters for "GeneratedJsonAdapter(", 46 for the type name and 1 for
     * ')', so the builder never has to grow.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.CentraMeeting").append(')') }
}
