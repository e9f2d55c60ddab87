/*
 * Reads and writes ProfileApiParser.Values.CentraElement with Moshi. The element holds conference
 * call codes, numbers and instructions, an id, a meeting capacity and a display name. fromJson
 * walks the object key by key into locals and constructs the element at the end. toJson writes the
 * same eight keys back in the same order. Only the capacity is numeric; the seven other values
 * share one String adapter.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class ProfileApiParser_Values_CentraElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.CentraElement>() {
    /**
     * The order fixes the indices 0 to 7 used in fromJson's when. The last entry, nickName, feeds
     * displayName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conf_call_access_code",
            "conf_call_alt_number", "conf_call_host_code", "conf_call_instructions",
            "conf_call_number", "id", "meeting_capacity", "nickName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confCallAccessCode")

    /**
     * javaObjectType selects the boxed Integer adapter, so the capacity can be held as Int? and
     * stays null when absent instead of becoming 0.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "meetingCapacity")

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.CentraElement {
        var confCallAccessCode: String? = null
        var confCallAltNumber: String? = null
        var confCallHostCode: String? = null
        var confCallInstructions: String? = null
        var confCallNumber: String? = null
        var id: String? = null
        var meetingCapacity: Int? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> confCallAccessCode = stringAdapter.fromJson(reader)
                1 -> confCallAltNumber = stringAdapter.fromJson(reader)
                2 -> confCallHostCode = stringAdapter.fromJson(reader)
                3 -> confCallInstructions = stringAdapter.fromJson(reader)
                4 -> confCallNumber = stringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader)
                6 -> meetingCapacity = integerAdapter.fromJson(reader)
                // The JSON key nickName lands in displayName, so renaming either side means
                // changing options and toJson together.
                7 -> displayName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the eight keys missing from the input leaves its property null.
        return ProfileApiParser.Values.CentraElement(
                confCallAccessCode = confCallAccessCode,
                confCallAltNumber = confCallAltNumber,
                confCallHostCode = confCallHostCode,
                confCallInstructions = confCallInstructions,
                confCallNumber = confCallNumber,
                id = id,
                meetingCapacity = meetingCapacity,
                displayName = displayName
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.CentraElement?) {
        // Passing a null element throws; a caller that needs a JSON null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conf_call_access_code")
        stringAdapter.toJson(writer, value_.confCallAccessCode)
        writer.name("conf_call_alt_number")
        stringAdapter.toJson(writer, value_.confCallAltNumber)
        writer.name("conf_call_host_code")
        stringAdapter.toJson(writer, value_.confCallHostCode)
        writer.name("conf_call_instructions")
        stringAdapter.toJson(writer, value_.confCallInstructions)
        writer.name("conf_call_number")
        stringAdapter.toJson(writer, value_.confCallNumber)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("meeting_capacity")
        integerAdapter.toJson(writer, value_.meetingCapacity)
        // displayName is written back under nickName, so a read followed by a write keeps the
        // original key.
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact result length: 21 + 37 + 1.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.CentraElement").
          append(')')
    }
}
