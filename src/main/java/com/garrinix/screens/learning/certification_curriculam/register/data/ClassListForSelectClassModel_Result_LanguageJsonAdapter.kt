/*
 * Reads and writes ClassListForSelectClassModel.Result.Language as a JSON object with displayName
 * and id, both strings handled by one shared adapter. Names outside the two options are skipped
 * and absent ones stay null, so an empty object {} gives a Language with both fields null.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClassListForSelectClassModel_Result_LanguageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel.Result.Language>() {
    /**
     * Position matters: index 0 maps to displayName and 1 to id in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "displayName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClassListForSelectClassModel.Result.Language" + ")"
    }

    /**
     * If displayName appears twice, the later value overwrites the earlier one, because each match
     * simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel.Result.Language {
        var displayName: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClassListForSelectClassModel.Result.Language(
                displayName = displayName,
                id = id
                )
    }

    /**
     * Writes both names even when their values are null, leaving null handling to the string
     * adapter and the writer; a null Language itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: ClassListForSelectClassModel.Result.Language?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
