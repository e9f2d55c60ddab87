/*
 * Converts BasicDetail between a flat JSON object and its Kotlin form: five name strings plus a
 * job-type value handled by the GenericData adapter. fromJson collects the fields in any key order
 * and builds the object after the closing brace. toJson writes all six keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_BasicDetailJsonAdapter(moshi: Moshi) : JsonAdapter<Values.BasicDetail>() {
    /**
     * The when branches depend on these positions. The JSON key "jobtype_id", index 5, is what
     * fills the jobTypeID property, and toJson writes the same key back so the field round-trips.
     */
    private val optionsp: JsonReader.Options = JsonReader.Options.of("fname", "fullname", "lname", "mname", "username", "jobtype_id")

    /**
     * One string adapter serves all five name fields, since they share the same type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fname")

    private val genericDataAdapter: JsonAdapter<Values.GenericData?> = moshi.adapter(Values.GenericData::class.java, emptySet(), "jobTypeID")

    override fun fromJson(reader: JsonReader): Values.BasicDetail {
        reader.beginObject()
        var fname: String? = null
        var fullname: String? = null
        var lname: String? = null
        var mname: String? = null
        var username: String? = null
        var jobTypeID: Values.GenericData? = null
        // Unknown keys are skipped, missing keys leave their field null, and a repeated key keeps
        // its last value.
        while (reader.hasNext()) {
            when (reader.selectName(optionsp)) {
                -1 -> {
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name and its value are
                    // both skipped here.
                    reader.skipValue()
                }
                0 -> fname = stringAdapter.fromJson(reader)
                1 -> fullname = stringAdapter.fromJson(reader)
                2 -> lname = stringAdapter.fromJson(reader)
                3 -> mname = stringAdapter.fromJson(reader)
                4 -> username = stringAdapter.fromJson(reader)
                5 -> jobTypeID = genericDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Values.BasicDetail(fname, fullname, lname, mname, username, jobTypeID)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiParser.Values.BasicDetail)"
    }

    /**
     * A null BasicDetail throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Values.BasicDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fname")
        stringAdapter.toJson(writer, value_.fname)
        writer.name("fullname")
        stringAdapter.toJson(writer, value_.fullname)
        writer.name("lname")
        stringAdapter.toJson(writer, value_.lname)
        writer.name("mname")
        stringAdapter.toJson(writer, value_.mname)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("jobtype_id")
        genericDataAdapter.toJson(writer, value_.jobTypeID)
        writer.endObject()
    }
}
