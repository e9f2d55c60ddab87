/*
 * Converts a single LanmeDex entry between JSON and ProfileACLModel.LanmeDexElement.LanmeDex. Four
 * string fields share one String adapter, and sectionDetail uses a Section adapter, so each entry
 * can carry its own section header besides the one on its enclosing element. fromJson fills local
 * variables in any key order, and toJson writes all five keys in the options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileACLModel_LanmeDexElement_LanmeDexJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileACLModel.LanmeDexElement.LanmeDex>() {
    /**
     * sectionDetail sits at index 2 among the strings, so branch 2 must use sectionDetailAdapter
     * rather than the String adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "displayName",
            "sectionDetail",
            "id",
            "jobTypeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> =  moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

    /**
     * Absent keys stay null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProfileACLModel.LanmeDexElement.LanmeDex {
        reader.beginObject()
        var description: String? = null
        var displayName: String? = null
        var sectionDetail: ProfileApiParser.Section? = null
        var id: String? = null
        var jobTypeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> description = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                2 -> sectionDetail = sectionDetailAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader)
                4 -> jobTypeId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well moves the reader past any nested content to the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Positional arguments: this order must match the LanmeDex constructor.
        return ProfileACLModel.LanmeDexElement.LanmeDex(description,displayName,sectionDetail,id,jobTypeId)
    }

    /**
     * Null input throws; a non-null entry becomes one object with all five keys.
     */
    override fun toJson(writer: JsonWriter, value: ProfileACLModel.LanmeDexElement.LanmeDex?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("sectionDetail")
        sectionDetailAdapter.toJson(writer, value.sectionDetail)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("jobTypeId")
        stringAdapter.toJson(writer, value.jobTypeId)
        writer.endObject()
    }

    /**
     * Readable label for logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileACLModel.LanmeDexElement.LanmeDex)"
}
