/*
 * Maps ChecklistDetailBean.AssignedByDetails.Assignee to a JSON object with the single key
 * "displayName". fromJson reads that key, skips any other and builds the object after endObject,
 * so {} gives displayName = null; toJson writes the one key back.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistDetailBean_AssignedByDetails_AssigneeJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistDetailBean.AssignedByDetails.Assignee>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * Declared to return a nullable Assignee, yet every path that completes returns a new
     * instance, even for an empty object.
     */
    override fun fromJson(reader: JsonReader): ChecklistDetailBean.AssignedByDetails.Assignee? {
        reader.beginObject()
        var displayName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistDetailBean.AssignedByDetails.Assignee(displayName = displayName)
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.AssignedByDetails.Assignee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChecklistDetailBean.AssignedByDetails.Assignee)"
    }

}
