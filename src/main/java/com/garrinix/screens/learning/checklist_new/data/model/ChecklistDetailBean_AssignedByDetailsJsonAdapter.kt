/*
 * Reads and writes ChecklistDetailBean.AssignedByDetails, a two-key object. fromJson hands
 * "assignee" to the Assignee adapter resolved from Moshi and "assignedOn" to the SabaDateMoshi
 * adapter, skips any other key and builds the object after endObject. Neither key is required, so
 * a missing key leaves that property null; for example an object holding only "assignedOn" gives
 * assignee = null. toJson writes both keys in that order.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistDetailBean_AssignedByDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistDetailBean.AssignedByDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("assignee", "assignedOn")
    /**
     * Resolved through Moshi, so nested "assignee" objects are read by whatever adapter Moshi
     * holds for Assignee.
     */
    private val assigneeAdapter: JsonAdapter<ChecklistDetailBean.AssignedByDetails.Assignee?> = moshi.adapter(ChecklistDetailBean.AssignedByDetails.Assignee::class.java, emptySet(), "assignee")
    private val assignedOnAdapter: JsonAdapter<SabaDateMoshi?> = moshi.adapter(SabaDateMoshi::class.java, emptySet(), "assignedOn")

    override fun fromJson(reader: JsonReader): ChecklistDetailBean.AssignedByDetails {
        reader.beginObject()
        var assignee: ChecklistDetailBean.AssignedByDetails.Assignee? = null
        var assignedOn: SabaDateMoshi? = null
        // A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assignee = assigneeAdapter.fromJson(reader)
                }
                1 -> {
                    assignedOn = assignedOnAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after endObject, with no required-property checks.
        return ChecklistDetailBean.AssignedByDetails(assignee = assignee, assignedOn = assignedOn)
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.AssignedByDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignee")
        assigneeAdapter.toJson(writer, value_.assignee)
        writer.name("assignedOn")
        assignedOnAdapter.toJson(writer, value_.assignedOn)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChecklistDetailBean.AssignedByDetails)"
    }

}
