/*
 * Reads and writes the object that holds the class list under the "results" key. The array is
 * handed to a List adapter, which decodes each element as an InstructorClassBean. Any other key is
 * skipped, so a response with extra fields still parses.
 */
package com.garrinix.screens.admin.instructor.instructorClassList.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstructorClassBeanParentJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstructorClassBeanParent>() {
    private val options = JsonReader.Options.of("results")
    /**
     * Building a List type parameterized with InstructorClassBean makes moshi resolve the element
     * adapter from it.
     */
    private val resultsAdapter = moshi.adapter<List<InstructorClassBean>>(
        Types.newParameterizedType(
            List::class.java,
            InstructorClassBean::class.java
        ), emptySet(), "results"
    )

    override fun fromJson(reader: JsonReader): InstructorClassBeanParent {
        reader.beginObject()
        var results: List<InstructorClassBean>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If results appears more than once, the later value wins.
                0 -> results = resultsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing results key gives a parent whose results is null, not an empty list.
        return InstructorClassBeanParent(results)
    }

    override fun toJson(writer: JsonWriter, value: InstructorClassBeanParent?) {
        if (value == null) {
            // Wrapping the adapter with nullSafe() makes it write a JSON null instead of throwing.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("InstructorClassBeanParent")
                .append(')')
        }
    }
}
