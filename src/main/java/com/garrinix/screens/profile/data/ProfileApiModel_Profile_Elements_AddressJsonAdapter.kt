/*
 * Converts a single Address between JSON and the model, renaming the short keys "addr1", "addr2"
 * and "addr3" to address1, address2 and address3; the other five keys keep their names. All eight
 * values are strings handled by one nullable String adapter. fromJson fills locals by option index
 * and skips unknown keys, and toJson writes the eight keys back in the same order, so a read
 * followed by a write keeps the JSON key names.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModel_Profile_Elements_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Address>() {
    /**
     * The order fixes the indices: 0 to 2 are the addr keys, 3 is addressString and 7 is zip, and
     * the when in fromJson must follow the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addr1", "addr2", "addr3",
            "addressString", "city", "state", "country", "zip")

    /**
     * Shared by all eight string fields; the "address1" argument names the first property for the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "address1")

    /**
     * 62 is 21 for the prefix, 40 for the type name and one for the closing parenthesis.
     */
    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Address").append(')')
        }

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Address {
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
            when (reader.selectName(this.options)) {
                // The key "addr1" arrives as index 0 and lands in address1, so
                // {"addr1":"A","city":"B"} yields address1 "A", city "B" and the other six fields
                // null.
                0 -> address1 = this.stringAdapter.fromJson(reader)
                1 -> address2 = this.stringAdapter.fromJson(reader)
                2 -> address3 = this.stringAdapter.fromJson(reader)
                3 -> addressString = this.stringAdapter.fromJson(reader)
                4 -> city = this.stringAdapter.fromJson(reader)
                5 -> state = this.stringAdapter.fromJson(reader)
                6 -> country = this.stringAdapter.fromJson(reader)
                7 -> zip = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Address(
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

    /**
     * A null Address throws instead of becoming JSON null; wrapping the adapter with nullSafe()
     * allows a null value.
     */
    public override fun toJson(writer: JsonWriter, `value`: ProfileApiModel.Profile.Elements.Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addr1")
        this.stringAdapter.toJson(writer, value.address1)
        writer.name("addr2")
        this.stringAdapter.toJson(writer, value.address2)
        writer.name("addr3")
        this.stringAdapter.toJson(writer, value.address3)
        writer.name("addressString")
        this.stringAdapter.toJson(writer, value.addressString)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)
        writer.name("zip")
        this.stringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }
}
