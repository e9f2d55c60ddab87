/*
 * Reads and writes PathTrackResponse as a JSON object with the single key learningModules. The
 * list goes to a List<LearningModule> adapter, which is fetched from Moshi once at construction.
 * fromJson matches each key against the options table and skips unknown keys; toJson writes the
 * one key back.
 */
package com.garrinix.screens.playlist.data.model.playlistitem

import com.garrinix.screens.playlist.data.model.common.LearningModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PathTrackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathTrackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("learningModules")

    /**
     * newParameterizedType keeps the LearningModule element type, which List::class.java alone
     * would lose.
     */
    private val listOfLearningModuleAdapter: JsonAdapter<List<LearningModule>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LearningModule::class.java), emptySet(), "learningModules")

    override fun toString(): String {
        // Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the class
        // name and 1 parenthesis.
        val result = StringBuilder(39)
        result.append("GeneratedJsonAdapter(").append("PathTrackResponse").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): PathTrackResponse {
        reader.beginObject()
        var learningModules: List<LearningModule>? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, so that the next hasNext call
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> learningModules = listOfLearningModuleAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        return reader.endObject().let { PathTrackResponse(learningModules = learningModules) }
    }

    override fun toJson(writer: JsonWriter, value_: PathTrackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learningModules")
        listOfLearningModuleAdapter.toJson(writer, value_.learningModules)
        writer.endObject()
    }
}
