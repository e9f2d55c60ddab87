/*
 * Reads and writes PathTrackResponseNew as a JSON object with the single key learningModules,
 * passing its value to the LearningModule adapter from Moshi. Other keys are skipped on read, and
 * toJson names only that one key.
 */
package com.garrinix.screens.playlist.data.model.playlistitem

import com.garrinix.screens.playlist.data.model.common.LearningModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PathTrackResponseNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathTrackResponseNew>() {
    /**
     * selectName returns 0 for learningModules and -1 for any other name, and these values drive
     * the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("learningModules")

    private val learningModuleAdapter: JsonAdapter<LearningModule?> =
        moshi.adapter(LearningModule::class.java, emptySet(), "learningModules")

    override fun toString(): String {
        // Capacity 42 matches the result: 21 characters of prefix, 20 of the class name and 1
        // parenthesis.
        val result = StringBuilder(42)
        result.append("GeneratedJsonAdapter(").append("PathTrackResponseNew").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): PathTrackResponseNew {
        reader.beginObject()
        var learningModules: LearningModule? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> learningModules = learningModuleAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        // endObject consumes the closing brace before the value is built. If a key appears twice,
        // the last value read is kept, and a missing key leaves null.
        return reader.endObject().let { PathTrackResponseNew(learningModules = learningModules) }
    }

    override fun toJson(writer: JsonWriter, value_: PathTrackResponseNew?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learningModules")
        learningModuleAdapter.toJson(writer, value_.learningModules)
        writer.endObject()
    }
}
