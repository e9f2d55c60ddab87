/*
 * Converts a business contact to and from JSON with Moshi, for
 * ProfileApiParser.Values.BusinessContact. Reading matches each key against a fixed option table
 * and fills one local per property. The object is built only after the closing brace is consumed.
 * Writing emits all thirteen keys in the same order. The nested location and time zone values go
 * through whatever adapter Moshi supplies for GenericData, so their format is defined there.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class ProfileApiParser_Values_BusinessContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.BusinessContact>() {
    /**
     * A key's position in this list is the index selectName returns, and the when branches in
     * fromJson depend on it. Inserting a key anywhere but at the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addr1", "addr2", "addr3",
            "city", "country", "email", "fax", "homephone", "location_id", "state", "timezone_id",
            "workphone", "zip")

    /**
     * Looked up once and shared by all eleven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "addr1")

    /**
     * Shared by location_id and timezone_id, whose values are nested objects rather than strings.
     */
    private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData> =
            moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(), "locationId")

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.BusinessContact {
        var addr1: String? = null
        var addr2: String? = null
        var addr3: String? = null
        var city: String? = null
        var country: String? = null
        var email: String? = null
        var fax: String? = null
        var homephone: String? = null
        var locationId: ProfileApiParser.Values.GenericData? = null
        var state: String? = null
        var timezoneId: ProfileApiParser.Values.GenericData? = null
        var workphone: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not listed in options, selectName returns -1, and the -1 branch skips both
            // the name and its whole value, however deeply nested. A key that appears twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> addr1 = stringAdapter.fromJson(reader)
                1 -> addr2 = stringAdapter.fromJson(reader)
                2 -> addr3 = stringAdapter.fromJson(reader)
                3 -> city = stringAdapter.fromJson(reader)
                4 -> country = stringAdapter.fromJson(reader)
                5 -> email = stringAdapter.fromJson(reader)
                6 -> fax = stringAdapter.fromJson(reader)
                7 -> homephone = stringAdapter.fromJson(reader)
                // The JSON key location_id maps to locationId only through options and the name
                // written in toJson, so a rename must touch both.
                8 -> locationId = genericDataAdapter.fromJson(reader)
                9 -> state = stringAdapter.fromJson(reader)
                10 -> timezoneId = genericDataAdapter.fromJson(reader)
                11 -> workphone = stringAdapter.fromJson(reader)
                12 -> zip = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its property null, so {} yields a contact with all
        // thirteen properties null.
        return ProfileApiParser.Values.BusinessContact(
                addr1 = addr1,
                addr2 = addr2,
                addr3 = addr3,
                city = city,
                country = country,
                email = email,
                fax = fax,
                homephone = homephone,
                locationId = locationId,
                state = state,
                timezoneId = timezoneId,
                workphone = workphone,
                zip = zip
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.BusinessContact?) {
        // A null contact cannot be written as an object here; a caller that needs a JSON null
        // wraps this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether such a pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("addr1")
        stringAdapter.toJson(writer, value_.addr1)
        writer.name("addr2")
        stringAdapter.toJson(writer, value_.addr2)
        writer.name("addr3")
        stringAdapter.toJson(writer, value_.addr3)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("fax")
        stringAdapter.toJson(writer, value_.fax)
        writer.name("homephone")
        stringAdapter.toJson(writer, value_.homephone)
        writer.name("location_id")
        genericDataAdapter.toJson(writer, value_.locationId)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("timezone_id")
        genericDataAdapter.toJson(writer, value_.timezoneId)
        writer.name("workphone")
        stringAdapter.toJson(writer, value_.workphone)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }

    /**
     * The capacity 61 is the exact length of the result: 21 for the prefix, 39 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.BusinessContact").
          append(')')
    }
}
