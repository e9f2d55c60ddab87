/*
 * Moves the address object between JSON and BizProfileApiModel.Profile.Elements.Address, reading
 * and writing eight string fields through one shared String adapter. fromJson matches each key
 * against options by index, keeps the last value when a key repeats, skips keys it doesn't know,
 * and leaves absent keys null. toJson writes all eight keys in the order of options and refuses a
 * null address.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModel_Profile_Elements_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BizProfileApiModel.Profile.Elements.Address>() {
    /**
     * Each name's position is the index the when in fromJson branches on, so inserting or
     * reordering a name means shifting those branches too. The JSON keys addr1 to addr3 feed the
     * properties address1 to address3, so the names differ between JSON and model.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addr1", "addr2", "addr3",
        "addressString", "city", "state", "country", "zip")

    /**
     * This one adapter reads and writes all eight fields. The "address1" argument only labels the
     * lookup and does not tie the adapter to that field.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "address1")

    override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements.Address {
        var address1: String? = null
        var address2: String? = null
        var address3: String? = null
        var addressString: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var zip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address1 = stringAdapter.fromJson(reader)
                1 -> address2 = stringAdapter.fromJson(reader)
                2 -> address3 = stringAdapter.fromJson(reader)
                3 -> addressString = stringAdapter.fromJson(reader)
                4 -> city = stringAdapter.fromJson(reader)
                5 -> state = stringAdapter.fromJson(reader)
                6 -> country = stringAdapter.fromJson(reader)
                7 -> zip = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BizProfileApiModel.Profile.Elements.Address(
            address1 = address1,
            address2 = address2,
            address3 = address3,
            addressString = addressString,
            city = city,
            state = state,
            country = country,
            zip = zip
        )
    }

    override fun toJson(writer: JsonWriter, value: BizProfileApiModel.Profile.Elements.Address?) {
        // A null address throws here instead of producing JSON null, so callers that may hold null
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addr1")
        stringAdapter.toJson(writer, value?.address1)
        writer.name("addr2")
        stringAdapter.toJson(writer, value?.address2)
        writer.name("addr3")
        stringAdapter.toJson(writer, value?.address3)
        writer.name("addressString")
        stringAdapter.toJson(writer, value?.addressString)
        writer.name("city")
        stringAdapter.toJson(writer, value?.city)
        writer.name("state")
        stringAdapter.toJson(writer, value?.state)
        writer.name("country")
        stringAdapter.toJson(writer, value?.country)
        writer.name("zip")
        stringAdapter.toJson(writer, value?.zip)
        writer.endObject()
    }

    /**
     * 65 is the exact length of the result: 21 characters of prefix, 43 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile.Elements.Address")
            .append(')')
    }
}
