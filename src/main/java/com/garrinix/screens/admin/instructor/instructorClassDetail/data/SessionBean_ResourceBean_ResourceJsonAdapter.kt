/*
 * Reads and writes a Resource as a JSON object with optional displayName and id strings. fromJson
 * collects the two fields by their index in options and builds the Resource only after the object
 * is closed, while toJson writes both names in a fixed order.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionBean_ResourceBean_ResourceJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionBean.ResourceBean.Resource>() {
    /**
     * The index returned by selectName follows this order: 0 is displayName, 1 is id, and -1 is
     * any other name.
     */
    private val options = JsonReader.Options.of("displayName", "id")
    /**
     * One nullable String adapter serves both fields, so a JSON null for either one leaves that
     * field null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): SessionBean.ResourceBean.Resource {
        reader.beginObject()
        var displayName: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader lands on the next name. For
                    // example, {"displayName":"A","x":[1,2],"id":"7"} gives Resource("A","7").
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionBean.ResourceBean.Resource(displayName, id)
    }

    override fun toJson(writer: JsonWriter, value: SessionBean.ResourceBean.Resource?) {
        if (value == null) {
            // A null Resource cannot be written directly; wrapping the adapter with nullSafe
            // writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("SessionBean.ResourceBean.Resource")
                .append(')')
        }
    }
}
