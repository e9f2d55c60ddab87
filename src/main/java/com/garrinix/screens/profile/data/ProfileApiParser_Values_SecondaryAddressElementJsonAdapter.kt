/*
 * Converts a SecondaryAddressElement to and from a JSON object with seven string keys: three
 * address lines plus city, country, state and zip. All seven values pass through one String
 * adapter. fromJson gathers them into nullable locals in any key order and skips unknown keys.
 * toJson writes them back in the order of the options list.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_SecondaryAddressElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.SecondaryAddressElement>() {
    /**
     * Index example: city is at position 3 and so fills city in branch 3. Names must match
     * exactly, so a key such as Zip returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addr1", "addr2", "addr3",
        "city", "country", "state", "zip")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "addr1")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "ProfileApiParser.Values.SecondaryAddressElement" + ')'

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.SecondaryAddressElement {
        reader.beginObject()

        // An omitted key leaves its field null; if a key repeats, the last value wins.
        var addr1: String? = null
        var addr2: String? = null
        var addr3: String? = null
        var city: String? = null
        var country: String? = null
        var state: String? = null
        var zip: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> addr1 = this.stringAdapter.fromJson(reader)
                1 -> addr2 = this.stringAdapter.fromJson(reader)
                2 -> addr3 = this.stringAdapter.fromJson(reader)
                3 -> city = this.stringAdapter.fromJson(reader)
                4 -> country = this.stringAdapter.fromJson(reader)
                5 -> state = this.stringAdapter.fromJson(reader)
                6 -> zip = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name was left unread by selectName, so it and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        return ProfileApiParser.Values.SecondaryAddressElement(addr1, addr2, addr3, city, country,
            state, zip)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.SecondaryAddressElement?) {
        // A null element throws instead of being written; wrapping with nullSafe() allows null.
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written under its JSON name even when null, with null values handled by
        // the String adapter.
        writer.beginObject()
        writer.name("addr1")
        this.stringAdapter.toJson(writer, value_.addr1)
        writer.name("addr2")
        this.stringAdapter.toJson(writer, value_.addr2)
        writer.name("addr3")
        this.stringAdapter.toJson(writer, value_.addr3)
        writer.name("city")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        this.stringAdapter.toJson(writer, value_.country)
        writer.name("state")
        this.stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        this.stringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }

}
