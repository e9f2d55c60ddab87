/*
 * Reads a learning event's display name and id from a JSON object and writes them back. Both are
 * required strings that share one adapter. A JSON null fails inside the loop with unexpectedNull,
 * a missing key fails after it with missingProperty, and unknown keys are skipped.
 */
package com.garrinix.screens.learning.catalog_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogLearningModel_LearningModel_LearningEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogLearningModel.LearningModel.LearningEvent>() {
    private val options = JsonReader.Options.of("displayName", "id")
    /**
     * The same adapter reads and writes both displayName and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): CatalogLearningModel.LearningModel.LearningEvent {
        reader.beginObject()
        var localDisplayName: String? = null
        var localId: String? = null

        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localDisplayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                1 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )
            }
        }

        reader.endObject()
        return CatalogLearningModel.LearningModel.LearningEvent(
            (localDisplayName ?: throw Util.missingProperty(
                "displayName",
                "displayName", reader
            )),
            localId ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CatalogLearningModel.LearningModel.LearningEvent?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes displayName and then id, the same keys that fromJson expects.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 70 is 21 prefix characters, plus the 48-character nested type name, plus the closing
        // parenthesis.
        val sb = StringBuilder(70)
        sb.append("GeneratedJsonAdapter(").append("CatalogLearningModel.LearningModel.LearningEvent")
        sb.append(')')
        return sb.toString()
    }
}
