/*
 * Converts an OnlinePerson to and from a JSON object with four string-valued keys spelled in upper
 * case. All four use the same String adapter. fromJson gathers the values into nullable locals,
 * and toJson writes them back under the same upper-case names, so a written object reads back with
 * the same keys.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_OnlinePersonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.OnlinePerson>() {
    /**
     * Names match exactly: a key BLOG returns 0 and fills blog, but a lower-case blog returns -1,
     * is skipped, and leaves the field null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BLOG", "FACEBOOK", "LINKEDIN",
        "OTHER")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "blog")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "ProfileApiParser.Values.OnlinePerson" + ')'

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.OnlinePerson {
        reader.beginObject()

        // Missing keys stay null; a repeated key keeps its last value.
        var blog: String? = null
        var facebook: String? = null
        var linkedIn: String? = null
        var other: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> blog = this.stringAdapter.fromJson(reader)
                1 -> facebook = this.stringAdapter.fromJson(reader)
                2 -> linkedIn = this.stringAdapter.fromJson(reader)
                3 -> other = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still unread at this point, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        return ProfileApiParser.Values.OnlinePerson(blog, facebook, linkedIn, other)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.OnlinePerson?) {
        // Null input is rejected; callers that need null go through nullSafe().
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("BLOG")
        this.stringAdapter.toJson(writer, value_.blog)
        writer.name("FACEBOOK")
        this.stringAdapter.toJson(writer, value_.facebook)
        writer.name("LINKEDIN")
        this.stringAdapter.toJson(writer, value_.linkedIn)
        writer.name("OTHER")
        this.stringAdapter.toJson(writer, value_.other)
        writer.endObject()
    }

}
