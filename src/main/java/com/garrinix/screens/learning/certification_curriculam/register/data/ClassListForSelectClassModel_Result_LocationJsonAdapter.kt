/*
 * Converts ClassListForSelectClassModel.Result.Location to and from a JSON object whose only
 * recognized name is displayName. Every other name is skipped together with its value, including
 * nested objects or arrays, so only displayName survives a round trip.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClassListForSelectClassModel_Result_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel.Result.Location>() {
    /**
     * With a single option, selectName can only return 0 for displayName or -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "displayName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClassListForSelectClassModel.Result.Location" + ")"
    }

    /**
     * Reading {}, or an object with only unknown names, still succeeds and returns a Location
     * whose displayName is null.
     */
    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel.Result.Location {
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClassListForSelectClassModel.Result.Location(
                displayName = displayName
                )
    }

    /**
     * The output always holds exactly one name, displayName; a null Location throws instead of
     * being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ClassListForSelectClassModel.Result.Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
