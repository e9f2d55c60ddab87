/*
 * Streams ReviewScoreModel to and from JSON. Reading opens the object, matches each name against a
 * one-entry option table, and hands the nested value to a RestReviewScore adapter fetched from
 * Moshi. Any other key is skipped. Reading fails if the key is missing or null, and writing
 * rejects a null model.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewScoreModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewScoreModel>() {
    /**
     * selectName returns 0 for "RestReviewScore" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RestReviewScore")

    /**
     * Looked up once per adapter instance, so every nested read and write reuses the same
     * delegate.
     */
    private val restReviewScoreAdapter: JsonAdapter<RestReviewScore> =
        moshi.adapter(RestReviewScore::class.java, emptySet(), "restReviewScore")

    override fun fromJson(reader: JsonReader): ReviewScoreModel {
        reader.beginObject()
        var restReviewScore: RestReviewScore? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull at once. A repeated key simply overwrites
                // the earlier value, so the last one wins.
                0 -> restReviewScore = restReviewScoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "restReviewScore",
                    "RestReviewScore", reader
                )
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewScoreModel(
            restReviewScore = restReviewScore ?: throw Util.missingProperty("restReviewScore",
                "RestReviewScore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewScoreModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RestReviewScore")
        // The written object always contains exactly this one key.
        restReviewScoreAdapter.toJson(writer, value_.restReviewScore)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReviewScoreModel)"
}
