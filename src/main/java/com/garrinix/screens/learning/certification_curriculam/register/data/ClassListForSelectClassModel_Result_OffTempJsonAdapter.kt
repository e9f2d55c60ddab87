/*
 * Reads and writes ClassListForSelectClassModel.Result.OffTemp as a JSON object that carries only
 * an id string. Other names are skipped with their values, and a missing id leaves the field null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClassListForSelectClassModel_Result_OffTempJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel.Result.OffTemp>() {
    /**
     * The only option, so index 0 always means id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClassListForSelectClassModel.Result.OffTemp" + ")"
    }

    /**
     * For example {"id":"a1","x":[1,2]} yields id "a1" after the whole array under x is skipped.
     */
    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel.Result.OffTemp {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClassListForSelectClassModel.Result.OffTemp(
                id = id
                )
    }

    /**
     * Throws on null input; otherwise it always writes a one-name object, id, through the string
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ClassListForSelectClassModel.Result.OffTemp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
