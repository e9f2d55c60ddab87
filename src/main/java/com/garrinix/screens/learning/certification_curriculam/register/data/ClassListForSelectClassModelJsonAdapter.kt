/*
 * Reads and writes ClassListForSelectClassModel as a JSON object by hand, matching the five
 * top-level keys through a prebuilt options table. fromJson keeps one local per field and fills it
 * as each key appears. It skips unknown keys and builds the model once the object closes. toJson
 * writes the same keys in a fixed order. Nested Result items go to a list adapter obtained from
 * Moshi, so the adapters Moshi finds for Result handle the inner objects.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClassListForSelectClassModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel>() {
    /**
     * Each name's position in this list is the number matched in fromJson's when branches.
     * Reordering the names without also changing the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMoreResults", "itemsPerPage", "results",
            "startIndex", "totalResults")
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMoreResults")
    /**
     * One Int adapter serves itemsPerPage, startIndex and totalResults. The boxed Java type lets a
     * JSON null map to a Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "itemsPerPage")
    /**
     * Built from a parameterized List<Result> type, so Moshi looks up the element adapter for
     * Result itself.
     */
    private val listOfResultAdapter: JsonAdapter<List<ClassListForSelectClassModel.Result>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ClassListForSelectClassModel.Result::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(ClassListForSelectClassModel)"

    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel {
        reader.beginObject()
        var hasMoreResults: Boolean? = null
        var itemsPerPage: Int? = null
        var results: List<ClassListForSelectClassModel.Result>? = null
        var startIndex: Int? = null
        var totalResults: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasMoreResults = booleanAdapter.fromJson(reader)
                1 -> itemsPerPage = intAdapter.fromJson(reader)
                2 -> results = listOfResultAdapter.fromJson(reader)
                3 -> startIndex = intAdapter.fromJson(reader)
                4 -> totalResults = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is reached only after every key has been consumed. The returned model holds
        // null for any key the object lacked.
        reader.endObject()
        return ClassListForSelectClassModel(
            hasMoreResults = hasMoreResults,
            itemsPerPage = itemsPerPage,
            results = results,
            startIndex = startIndex,
            totalResults = totalResults
        )
    }

    override fun toJson(writer: JsonWriter, value: ClassListForSelectClassModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMoreResults")
        booleanAdapter.toJson(writer, value.hasMoreResults)
        writer.name("itemsPerPage")
        intAdapter.toJson(writer, value.itemsPerPage)
        writer.name("results")
        listOfResultAdapter.toJson(writer, value.results)
        writer.name("startIndex")
        intAdapter.toJson(writer, value.startIndex)
        writer.name("totalResults")
        intAdapter.toJson(writer, value.totalResults)
        writer.endObject()
    }
}
