/*
 * Converts the top-level response object to and from JSON, handing the "results" array to a Moshi
 * list adapter for Result, which delegates each element to the Result adapter. Unknown keys are
 * skipped. The model is built only after the object ends, so a missing or null "results" throws.
 */
package com.garrinix.screens.workspace.share.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for SharePersonApiModel
 */
class SharePersonApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SharePersonApiModel>() {
    private val options = JsonReader.Options.of("results")
    /**
     * The list type is built at runtime with Types because List<Result> loses its element type to
     * erasure.
     */
    private val listOfResultAdapter =
        moshi.adapter<List<SharePersonApiModel.Result>>(Types.newParameterizedType(List::class.java, SharePersonApiModel.Result::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): SharePersonApiModel {
        reader.beginObject()
        var results: List<SharePersonApiModel.Result>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only a JSON null fails.
                0 -> results = listOfResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
            }
        }
        reader.endObject()
        return SharePersonApiModel(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SharePersonApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("results")
        listOfResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("SharePersonApiModel").append(')').toString()
}
